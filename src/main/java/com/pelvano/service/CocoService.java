/*
 * Relays this service's bind, unbind, rebind, start-command, create and destroy callbacks to the
 * PluginLoader singleton, which is fetched with the service as its context. The service's own work
 * is in onCreate. It initializes PelvaNoManager data, registers a ScreenReceiver for screen on/off
 * broadcasts, and only then dispatches the create call. onDestroy unregisters that receiver before
 * dispatching the destroy call.
 */
package com.pelvano.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.pelvano.loader.PluginLoader;
import com.pelvano.sdk.PelvaNoManager;

public class CocoService extends Service {

	/**
	 * Kept in a field so that onDestroy can unregister the same receiver. It stays null until
	 * onCreate assigns it.
	 */
	BroadcastReceiver screenReceiver = null;

	@Override
	public IBinder onBind(Intent intent) {
		return PluginLoader.getInstance(this).dispatchServiceBind(intent);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return PluginLoader.getInstance(this).dispatchServiceUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		PluginLoader.getInstance(this).dispatchServiceRebind(intent);
	}

	@Override
	public void onCreate() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// initData runs before the receiver is registered and before the loader sees the create
		// call.
		PelvaNoManager.getInstance().initData(this);

		screenReceiver = new ScreenReceiver(this);
		registerReceiver(screenReceiver, filter);
		PluginLoader.getInstance(this).dispatchServiceCreate(this);
	}

	@Override
	public void onDestroy() {
		// The null check skips unregistering when no receiver was ever assigned.
		if (screenReceiver != null)
			unregisterReceiver(screenReceiver);
		PluginLoader.getInstance(this).dispatchServiceDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The loader's return value becomes the restart mode the system applies to this service.
		return PluginLoader.getInstance(this).dispatchStartCommand(intent,
				flags, startId);
	}

}
