/*
 * Keeps one process-wide instance holding a PayConfig. The config is cached in memory and
 * persisted as a string under "appinfo" in the private "cggameprf" preferences file. getPayConfig
 * builds it from storage on first use, and setPayConfig replaces both the cached and the stored
 * copy.
 */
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
	private PayConfig payConfig = null;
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
		// The config is built only once. When nothing is stored yet, PayConfig receives an empty
		// string. Later calls return the same object until setPayConfig replaces it.
		if (payConfig == null) {
			payConfig = new PayConfig(prefs.getString("appinfo", ""));
		}

		return payConfig;
	}
	
	/**
	 * 存储业务参数信息
	 */
	public final void setPayConfig(PayConfig payConfig) {
		this.payConfig = payConfig;
		editor.putString("appinfo", payConfig.toString());
		// commit writes synchronously, so the stored value is in place before this method returns.
		editor.commit();
	}

}
