package com.pelvano.plugin;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import com.pelvano.sdk.PelvaNoCallbackListener;
import com.pelvano.sdk.PelvaNoOrderInfo;
import com.pelvano.sdk.PelvaNoStatusCode;
import com.pelvano.utils.Logger;

/**
 * STAND-IN for the downloaded pay plugin, which is billing code that can't be had here. The build
 * packs it into target/pay-plugin.apk (a jar, not on the class path) for the update server
 * stand-in to serve; PluginLoader loads it as it would the real plugin. It takes no payment: every
 * order is answered unpaid, and each lifecycle entry only logs what it receives.
 */
public class PluginEntry {
	public void init(Context context) {
		log("init " + context.getPackageName());
	}

	public void pay(Context context, PelvaNoOrderInfo order, PelvaNoCallbackListener listener) {
		log("pay " + order.getChargeId() + " " + order.getChargePrice());
		listener.setErrorResult("unpaid: billing stand-in");
		listener.callback(PelvaNoStatusCode.CG_PAY_STATUS_CODE_FAILED, order);
	}

	public void onCreate(Bundle savedInstanceState, Activity activity) {
		log("onCreate " + activity.getLocalClassName());
	}

	public void onStart(Activity activity) {
		log("onStart");
	}

	public void onResume(Activity activity) {
		log("onResume");
	}

	public void onPause(Activity activity) {
		log("onPause");
	}

	public void onStop(Activity activity) {
		log("onStop");
	}

	public void onDestroy(Activity activity) {
		log("onDestroy");
	}

	public boolean onBackPressed(Activity activity) {
		log("onBackPressed");
		return true;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event, Activity activity) {
		log("onKeyDown " + keyCode);
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		log("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onServiceCreate(Service service) {
		log("onServiceCreate");
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		log("onStartCommand " + startId);
		return Service.START_NOT_STICKY;
	}

	public IBinder onBind(Intent intent) {
		log("onBind");
		return null;
	}

	public boolean onUnbind(Intent intent) {
		log("onUnbind");
		return false;
	}

	public void onRebind(Intent intent) {
		log("onRebind");
	}

	public void onServiceDestroy() {
		log("onServiceDestroy");
	}

	public void onReceive(BroadcastReceiver receiver, Context context, Intent intent) {
		log("onReceive " + intent.getAction());
	}

	private static void log(String msg) {
		Logger.log("plugin: " + msg);
	}
}
