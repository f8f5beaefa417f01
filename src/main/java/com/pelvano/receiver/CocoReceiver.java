package com.pelvano.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelvano.loader.PluginLoader;
import com.pelvano.sdk.PelvaNoManager;
import com.pelvano.utils.NetworkUtil;

public class CocoReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		
		// Any broadcast can trigger platform setup if the app has not called init yet; failures
		// are printed and the broadcast still goes on.
		if(!PelvaNoManager.getInstance().getIsPlatformInit()){
			try{
				PelvaNoManager.getInstance().InitBoot(context);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		// Boot completion needs nothing beyond the init above.
		if(action.equals(Intent.ACTION_BOOT_COMPLETED)) {
		} else if(action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Updates are only checked when connectivity changes to an available network.
			if (NetworkUtil.isNetworkAvailable(context.getApplicationContext())) {
				PluginLoader.getInstance(context).checkUpdate();
			}
		} 
		
		// Every broadcast, whatever its action, is also passed on to the loader.
		PluginLoader.getInstance(context).dispatchReceive(this, context, intent);
	}
}
