package com.pelvano.runtime;

import android.content.Context;

import com.pelvano.loader.PluginLoader;

/**
 * 支付项目组件
 */
public final class CocoRuntime {
	/**
	 * Holds the first instance ever built; later calls to getInstance ignore their context
	 * argument.
	 */
	private static CocoRuntime instance = null;

	private MessageHandler handler = null;
	private Context context = null;
	private CocoRuntime(Context context){
		this.context = context;
	}

	/**
	 * Synchronized so two threads cannot each build an instance.
	 */
	public synchronized static CocoRuntime getInstance(Context context){
		if(instance == null)
			instance = new CocoRuntime(context);
		return instance;
	}

	/**
	 * The loader gets the stored context, while initThirdParty gets the caller's context.
	 */
	public final void attach(Context context){
			PluginLoader.getInstance(this.context).initThirdParty(context);
	}

	public static void start() {
	}

	public static int getVersion() {
		return 1;
	}

	public static void stop() {
	}

	public static void pause() {
	}

	public static void resume() {
	}

}
