package com.pelvano.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelvano.loader.PayManager;
import com.pelvano.runtime.CocoRuntime;
import com.pelvano.service.CocoService;
import com.pelvano.utils.AppEnv;
import com.pelvano.utils.DeviceInfo;
import com.pelvano.utils.FileUtils;
import com.pelvano.utils.Logger;

import java.io.File;

/**
 * 游戏所有关于支付的接口入口
 */
public class PelvaNoManager{
	
	/**
	 * Set true only at the end of InitBoot or init, after the service has been started.
	 */
	private boolean isPlatformInit     	= false;
	private static PelvaNoManager self  = null;
	private Context mContext 			= null;
	private Context mPayContext			= null;
	
	private PelvaNoManager(){
		isPlatformInit=false;
	}
	
	/**
	 * @return 返回单例对象
	 */
	public static PelvaNoManager getInstance(){
		if(self==null){
			self=new PelvaNoManager();
		}
		return self;
	}
	
	public boolean getIsPlatformInit(){
		return isPlatformInit;
	}

	public DeviceInfo mDeviceProperties;

	/**
	 * Same as init minus the pay config and directories, so AppEnv's pay config is not set by this
	 * path.
	 */
	public void InitBoot(Context context){
		this.mContext         = context.getApplicationContext();
		this.mDeviceProperties   = new DeviceInfo(this.mContext);
		PayManager.getInstance(this.mContext).initRemotePlatform();
		CocoRuntime.getInstance(context).attach(context);
		Intent intent = new Intent(this.mContext,CocoService.class);
 		mContext.startService(intent);
 		isPlatformInit = true;
	}
	
	/**
	 * 初始化支付配置、目录和服务
	 * @param context
	 * @param appId
	 */
	public void init(Context context,String appId){
		// The application context is kept so no activity is held past its life.
		this.mContext		  = context.getApplicationContext();
		PayConfig payConfig  = new PayConfig(this.mContext,appId);
		// Must come before makeDirs, which reads the data path from this config.
		AppEnv.getInstance(this.mContext).setPayConfig(payConfig);
		this.makeDirs(this.mContext);
		this.mDeviceProperties   = new DeviceInfo(this.mContext);
		PayManager.getInstance(this.mContext).initRemotePlatform();
		CocoRuntime.getInstance(context).attach(context);
		Intent intent = new Intent(this.mContext,CocoService.class);
 		mContext.startService(intent);
 		
 		isPlatformInit = true;
	}

	/**
	 * Calls makeDirs, which needs a pay config already set in AppEnv.
	 */
	public void initData(Context context){
		this.mContext         = context.getApplicationContext();
		this.mDeviceProperties   = new DeviceInfo(this.mContext);
		this.makeDirs(this.mContext);
	}

	public Context getmPayContext() {
		return mPayContext;
	}

	public void setmPayContext(Context mPayContext) {
		this.mPayContext = mPayContext;
	}

	/**
	 * Each block catches its own failures so one missing storage area does not skip the other.
	 */
	private void makeDirs(Context context){
		try{
			String dirSdCard= FileUtils.getExternalStorageDir() + File.separator + ".InseaCocolib"; 
			File f1=new File(dirSdCard);
			if(!f1.exists()){
				f1.mkdir();
			}
			
			String dirSdCardData = FileUtils.getExternalStorageDir() + File.separator + ".InseaCocolib";
			File f2=new File(dirSdCardData);
			if(!f2.exists()){
				f2.mkdir();
			}
		}catch(Exception e){
			e.printStackTrace();
			
		}
		
		try{
			String dirLib = context.getFilesDir().getAbsolutePath() + File.separator + ".InseaCocolib"; 
			File f3=new File(dirLib);
			if(!f3.exists()){
				f3.mkdir();
			}
		//数据盘的相关目录
			String dirData = context.getFilesDir().getAbsolutePath() + File.separator + ".InseaCocodata";
			File f4=new File(dirData);
			if(!f4.exists()){
				f4.mkdir();
			}
		}catch(Exception e){
		
			e.printStackTrace();
		}
		
		
		// Strips the last separator. For "/sd/.InseaCocodata/app/" the folder is
		// "/sd/.InseaCocodata/app"; with no separator it is empty and nothing is made.
		String filePath = AppEnv.getInstance(context).getPayConfig().getDataPath();  
		String folderName=null;
		if(TextUtils.isEmpty(filePath)){
			folderName = filePath;
		}else{
			int filePos = filePath.lastIndexOf(File.separator);  
			folderName=(filePos == -1) ? "" : filePath.substring(0, filePos);
		}
	    if (!TextUtils.isEmpty(folderName)) {   
	    	Logger.log("makeDirs -- folderName = " + folderName);
	        File folder = new File(folderName);   
	        if (!folder.exists() || !folder.isDirectory()) {   
	            // mkdirs builds every missing parent, unlike the mkdir calls above.
	            folder.mkdirs();   
	        }   
	    }    
	}
	
	/**
	 * 执行支付操作
	 */
	public void startPay(Context context,PelvaNoOrderInfo orderInfo,PelvaNoCallbackListener listener){
		try{
			// Kept for later lookup through getmPayContext.
			mPayContext = context;
			// Uses mContext, so init or InitBoot must have run first; failures are printed and the
			// listener is not called from here.
			PayManager.getInstance(mContext).pay(context,orderInfo,listener);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 游戏退出时调用
	 */
	public void onExit(Context context){
		CocoRuntime.getInstance(context);
		CocoRuntime.start();
	}
}
