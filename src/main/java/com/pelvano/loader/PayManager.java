package com.pelvano.loader;

import android.content.Context;

import com.pelvano.sdk.PelvaNoCallbackListener;
import com.pelvano.sdk.PelvaNoOrderInfo;
import com.pelvano.sdk.PelvaNoStatusCode;

/**
 * Hands orders to the pay plugin that PluginLoader loads.
 */
public final class PayManager {
	private static PayManager instance = null;
	private final PluginLoader loader;

	private PayManager(Context context) {
		this.loader = PluginLoader.getInstance(context);
	}

	public static synchronized PayManager getInstance(Context context) {
		if (instance == null) {
			instance = new PayManager(context);
		}
		return instance;
	}

	/**
	 * Loads the downloaded pay plugin, when there is one.
	 */
	public final void initRemotePlatform() {
		loader.load();
	}

	/**
	 * With no plugin loaded the listener hears CG_PAY_STATUS_CODE_PLATFORM_INIT_ERROR.
	 */
	public final void pay(Context context, PelvaNoOrderInfo orderInfo, PelvaNoCallbackListener listener) {
		if (loader.entry == null) {
			listener.callback(PelvaNoStatusCode.CG_PAY_STATUS_CODE_PLATFORM_INIT_ERROR, orderInfo);
			return;
		}
		loader.call(null, "pay", new Class<?>[] { Context.class, PelvaNoOrderInfo.class, PelvaNoCallbackListener.class },
				context, orderInfo, listener);
	}
}
