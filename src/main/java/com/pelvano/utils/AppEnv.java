package com.pelvano.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.pelvano.sdk.PayConfig;

/**
 * 全局参数存储
 * 
 * 
 */
public final class AppEnv {
	private static AppEnv instance = null;
	private PayConfig appInfo = null;
	private SharedPreferences prefs;
	private Editor editor;

	public static synchronized AppEnv getInstance(Context context) {
		if (instance == null) {
			instance = new AppEnv(context);
		}
		return instance;
	}

	private AppEnv(Context context) {
		super();
		prefs = context.getSharedPreferences("cggameprf", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * 获取业务参数信息
	 * 
	 * @return
	 */
	public final PayConfig getPayConfig() {
		if (appInfo == null) {
			String more = prefs.getString("appinfo", "");
			appInfo = new PayConfig(more);
		}

		return appInfo;
	}
	
	/**
	 * 存储业务参数信息
	 */
	public final void setPayConfig(PayConfig appInfo) {
		this.appInfo = appInfo;
		editor.putString("appinfo", appInfo.toString());
		editor.commit();
	}

}
