package com.pelvano.utils;

import android.util.Log;

/**
 * 日志输出
 */
public final class Logger {
	public static void log(String msg) {
		Log.d("PelvaNo", msg);
	}
}
