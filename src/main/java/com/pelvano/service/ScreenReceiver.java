package com.pelvano.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvano.loader.PluginLoader;

/**
 * Registered by CocoService for SCREEN_ON/OFF, which only a running receiver can hear; passes
 * them to the plugin.
 */
final class ScreenReceiver extends BroadcastReceiver {
	private final Service service;

	ScreenReceiver(Service service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		PluginLoader.getInstance(service).dispatchReceive(this, context, intent);
	}
}
