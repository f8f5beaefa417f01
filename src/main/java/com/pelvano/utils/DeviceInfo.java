package com.pelvano.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 设备与应用信息，随更新请求上报
 */
public final class DeviceInfo {
	public String imsi = "";
	public String imei = "";
	public String appName;
	public String packageId;
	public String packageName;
	public String product = Build.PRODUCT;

	public DeviceInfo(Context context) {
		ApplicationInfo app = context.getApplicationInfo();
		this.packageName = context.getPackageName();
		this.packageId = String.valueOf(app.uid);
		this.appName = String.valueOf(app.loadLabel(context.getPackageManager()));
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			this.imsi = tm.getSubscriberId();
			this.imei = tm.getDeviceId();
		} catch (Exception e) {
			// Without READ_PHONE_STATE the ids stay empty.
			Logger.log("DeviceInfo " + e);
		}
	}
}
