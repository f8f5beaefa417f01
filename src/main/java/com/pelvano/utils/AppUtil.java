package com.pelvano.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用信息工具类
 */
public final class AppUtil {
	/**
	 * Manifest meta-data of the application, or null when there is none.
	 */
	public static String getMetaData(Context context, String name) {
		try {
			Bundle data = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return data == null ? null : data.getString(name);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The channel the game sets as meta-data "pelvano.channel"; empty when not set.
	 */
	public static String getChannelId(Context context) {
		String channel = getMetaData(context, "pelvano.channel");
		return channel == null ? "" : channel;
	}

	/**
	 * Folder name for one app's data, taken from its package name.
	 */
	public static String getAppDirName(String packageName) {
		return packageName;
	}
}
