package com.pelvano.net;

import android.content.Context;

import com.pelvano.loader.PluginLoader;
import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.utils.AppEnv;
import com.pelvano.utils.DeviceInfo;
import com.pelvano.utils.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateProtocol {

    public static JSONObject buildParams(Context context) {
        DeviceInfo deviceInfo = PelvaNoManager.getInstance().mDeviceProperties;
        AppEnv.getInstance(context).getPayConfig();
        String md5 = FileUtils.getFileMd5(new File(context.getFilesDir().getAbsolutePath() + File.separator + PluginLoader.getApkPath(context)));

        String userId = "";
        byte[] id = FileUtils.readBytes(FileUtils.getFilePath("userid.cfg", "/entity"));
        if (id != null && id.length != 0) {
            userId = new String(id);
        }

        JSONObject params = new JSONObject();
        try {
            params.put("channelCode", "100000");
            params.put("md5", md5);
            params.put("version", PluginLoader.getInstance(context).getPluginVersion());
            params.put("imsi", deviceInfo.imsi);
            params.put("imei", deviceInfo.imei);
            params.put("appId", AppEnv.getInstance(context).getPayConfig().getAppId());
            params.put("appName", deviceInfo.appName);
            params.put("packageId", deviceInfo.packageId);
            params.put("packageName", deviceInfo.packageName);
            params.put("userId", userId);
            params.put("product", deviceInfo.product);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }
    /**
     * status : 状态
     * msg : 状态消息
     * bUpdate : 是否更新
     * versionNum : 版本号
     * url : 下载url
     * md5 : 期望md5
     */
    public static UpdateInfo parseUpdateInfo(String body) {
        UpdateInfo info = new UpdateInfo();
        try {
            JSONObject json = new JSONObject(body);
            info.status = json.getInt("status");
            info.msg = json.getString("msg");
            if (info.status == 0) {
                info.needUpdate = json.getInt("bUpdate");
                info.versionNum = json.getString("versionNum");
                info.url = json.getString("url");
                info.md5 = json.getString("md5");
            }
        } catch (JSONException e) {
        }
        return info;
    }
}
