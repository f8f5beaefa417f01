package com.pelvano.loader;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import com.pelvano.net.JsonPostTask;
import com.pelvano.net.ResultCallback;
import com.pelvano.net.UpdateInfo;
import com.pelvano.net.UpdateProtocol;
import com.pelvano.utils.AppUtil;
import com.pelvano.utils.Logger;
import com.plugin.download.DownloadListener;
import com.plugin.download.DownloadManager;

import java.io.File;

import dalvik.system.DexClassLoader;

/**
 * Loads the downloaded pay plugin and hands it the lifecycle of the proxy components. The plugin
 * apk holds ENTRY_CLASS, with a public no-argument constructor and public methods named as the
 * calls below (init, pay, onCreate, onBind, onReceive...); a call the plugin lacks, or any call
 * while no plugin is loaded, gets the default behaviour.
 */
public final class PluginLoader {
	static final String ENTRY_CLASS = "com.pelvano.plugin.PluginEntry";
	private static final Class<?>[] ACTIVITY = { Activity.class };
	private static final Class<?>[] INTENT = { Intent.class };

	private static PluginLoader instance = null;
	private final Context context;
	private final SharedPreferences prefs;
	volatile Object entry = null;

	private PluginLoader(Context context) {
		this.context = context.getApplicationContext();
		this.prefs = this.context.getSharedPreferences("pelvano_plugin", Context.MODE_PRIVATE);
	}

	public static synchronized PluginLoader getInstance(Context context) {
		if (instance == null) {
			instance = new PluginLoader(context);
		}
		return instance;
	}

	/**
	 * The plugin apk, relative to the files dir.
	 */
	public static String getApkPath(Context context) {
		return ".InseaCocolib" + File.separator + "pay.apk";
	}

	private File apkFile() {
		return new File(context.getFilesDir(), getApkPath(context));
	}

	public final String getPluginVersion() {
		return prefs.getString("version", "0");
	}

	/**
	 * Loads the plugin apk when none is loaded yet; false when there is none to load.
	 */
	final synchronized boolean load() {
		File apk = apkFile();
		if (entry != null || !apk.exists()) {
			return entry != null;
		}
		try {
			ClassLoader loader = new DexClassLoader(apk.getAbsolutePath(),
					context.getDir("dex", Context.MODE_PRIVATE).getAbsolutePath(), null,
					PluginLoader.class.getClassLoader());
			entry = loader.loadClass(ENTRY_CLASS).getConstructor().newInstance();
			Logger.log("plugin loaded, version " + getPluginVersion());
		} catch (Throwable e) {
			Logger.log("plugin load failed " + e);
		}
		return entry != null;
	}

	/**
	 * The plugin's method name with these types, or fallback when it cannot be called.
	 */
	final Object call(Object fallback, String name, Class<?>[] types, Object... args) {
		Object plugin = entry;
		if (plugin == null) {
			return fallback;
		}
		try {
			return plugin.getClass().getMethod(name, types).invoke(plugin, args);
		} catch (NoSuchMethodException e) {
			return fallback;
		} catch (Exception e) {
			Logger.log("plugin " + name + " failed " + e.getCause());
			return fallback;
		}
	}

	public final void initThirdParty(Context context) {
		call(null, "init", new Class<?>[] { Context.class }, context);
	}

	/**
	 * Asks the update server at meta-data pelvano.update_url; a newer plugin is downloaded beside
	 * the one in place and replaces it only when its md5 matches.
	 */
	public final void checkUpdate() {
		String url = AppUtil.getMetaData(context, "pelvano.update_url");
		if (url == null) {
			Logger.log("checkUpdate: no pelvano.update_url");
			return;
		}
		new JsonPostTask(url, UpdateProtocol.buildParams(context), new ResultCallback() {
			@Override
			public void onResult(int code, String data) {
				UpdateInfo info = code == 0 ? UpdateProtocol.parseUpdateInfo(data) : null;
				Logger.log("checkUpdate " + code + " " + data);
				if (info != null && info.status == 0 && info.needUpdate == 1) {
					download(info);
				}
			}
		}).execute();
	}

	private void download(final UpdateInfo info) {
		final File apk = apkFile();
		final File part = new File(apk.getPath() + ".part");
		part.getParentFile().mkdirs();
		DownloadManager.getInstance().download(info.url, part.getPath(), info.md5, new DownloadListener() {
			@Override
			public void onComplete() {
				if (part.renameTo(apk)) {
					prefs.edit().putString("version", info.versionNum).commit();
					entry = null;
					if (load()) {
						initThirdParty(context);
					}
				}
			}

			@Override
			public void onError() {
				part.delete();
			}
		});
	}

	public final void dispatchCreate(Bundle savedInstanceState, Activity activity) {
		call(null, "onCreate", new Class<?>[] { Bundle.class, Activity.class }, savedInstanceState, activity);
	}

	public final void dispatchDestroy(Activity activity) {
		call(null, "onDestroy", ACTIVITY, activity);
	}

	public final void dispatchStart(Activity activity) {
		call(null, "onStart", ACTIVITY, activity);
	}

	public final void dispatchStop(Activity activity) {
		call(null, "onStop", ACTIVITY, activity);
	}

	public final void dispatchPause(Activity activity) {
		call(null, "onPause", ACTIVITY, activity);
	}

	public final void dispatchResume(Activity activity) {
		call(null, "onResume", ACTIVITY, activity);
	}

	/**
	 * True when the activity's own back handling should go on.
	 */
	public final boolean dispatchBackPressed(Activity activity) {
		return (Boolean) call(true, "onBackPressed", ACTIVITY, activity);
	}

	/**
	 * True when the plugin handled the key.
	 */
	public final boolean dispatchKeyDown(int keyCode, KeyEvent event, Activity activity) {
		return (Boolean) call(false, "onKeyDown", new Class<?>[] { int.class, KeyEvent.class, Activity.class },
				keyCode, event, activity);
	}

	public final void dispatchActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		call(null, "onActivityResult", new Class<?>[] { int.class, int.class, Intent.class, Activity.class },
				requestCode, resultCode, data, activity);
	}

	public final IBinder dispatchServiceBind(Intent intent) {
		return (IBinder) call(null, "onBind", INTENT, intent);
	}

	public final boolean dispatchServiceUnbind(Intent intent) {
		return (Boolean) call(false, "onUnbind", INTENT, intent);
	}

	public final void dispatchServiceRebind(Intent intent) {
		call(null, "onRebind", INTENT, intent);
	}

	public final void dispatchServiceCreate(Service service) {
		call(null, "onServiceCreate", new Class<?>[] { Service.class }, service);
	}

	public final void dispatchServiceDestroy() {
		call(null, "onServiceDestroy", new Class<?>[0]);
	}

	public final int dispatchStartCommand(Intent intent, int flags, int startId) {
		return (Integer) call(Service.START_STICKY, "onStartCommand", new Class<?>[] { Intent.class, int.class, int.class },
				intent, flags, startId);
	}

	public final void dispatchReceive(BroadcastReceiver receiver, Context context, Intent intent) {
		call(null, "onReceive", new Class<?>[] { BroadcastReceiver.class, Context.class, Intent.class },
				receiver, context, intent);
	}
}
