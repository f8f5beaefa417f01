/*
 * Forwards each lifecycle, back-press, key-down and activity-result callback of this activity to
 * the PluginLoader singleton, passing the activity itself. On the way up (create, start, resume),
 * the platform super call runs first. On the way down (pause, stop, destroy), the loader runs
 * before super. This way the loader's handlers always run while the activity's platform state is
 * in place.
 */
package com.pelvano.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.pelvano.loader.PluginLoader;

public class PelvaNoActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginLoader.getInstance(this).dispatchCreate(savedInstanceState, this);
	}

	@Override
	protected void onDestroy() {
		PluginLoader.getInstance(this).dispatchDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		PluginLoader.getInstance(this).dispatchStart(this);
	}

	@Override
	protected void onStop() {
		PluginLoader.getInstance(this).dispatchStop(this);
		super.onStop();
	}

	@Override
	protected void onPause() {
		PluginLoader.getInstance(this).dispatchPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PluginLoader.getInstance(this).dispatchResume(this);
	}

	@Override
	public void onBackPressed() {
		// Default back handling runs only when the loader returns true. A false return swallows
		// the press.
		if (PluginLoader.getInstance(this).dispatchBackPressed(this)) {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The loader gets the first chance at every key. The platform handles the key only when
		// the loader returns false.
		boolean result = PluginLoader.getInstance(this).dispatchKeyDown(keyCode, event,
				this);
		if (!result) {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super.onActivityResult is not called, so results reach only the loader.
		PluginLoader.getInstance(this).dispatchActivityResult(requestCode,
				resultCode, data, this);
	}
}
