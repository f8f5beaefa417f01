package com.pelvano.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelvano.utils.AppUtil;
import com.pelvano.utils.FileUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built from a context at init, or back from the JSON form made by toString.
 */
public final class PayConfig {
	
	private Context context;
	private String appId;
	private String appKey="";
	private String channelId;
	private String shellVersion;
	private String libPath;
	private String dataPath;
	private String versionName;
	private String versionNumber;
	private String packageName;
	
	@Override
	public final String toString() {
		// Keys here must match those read by the string constructor.
		JSONObject json = new JSONObject();
		try {
			json.put("appId",appId);
			json.put("appKey", appKey);
			json.put("channelId",channelId);
			json.put("shellVersion",shellVersion);
			json.put("libPath",libPath);
			json.put("dataPath",dataPath);
			json.put("versionName",versionName);
			json.put("versionNumber",versionNumber);
			json.put("packageName",packageName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	/**
	 * getString throws on the first missing key, so every field after it stays unset while the
	 * ones before keep their values.
	 */
	public PayConfig(String config){
		try {
			JSONObject json = new JSONObject(config);
			appId=json.getString("appId");
			appKey=json.getString("appKey");
			channelId=json.getString("channelId");
			shellVersion=json.getString("shellVersion");
			libPath=json.getString("libPath");
			dataPath=json.getString("dataPath");
			versionName=json.getString("versionName");
			versionNumber=json.getString("versionNumber");
			packageName=json.getString("packageName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public PayConfig(Context context,String appId){

		this.context = context;
		this.appId = appId;
		this.channelId = AppUtil.getChannelId(this.context);
		// Fixed here, not read from the package.
		this.shellVersion="1.0.0";
		PackageManager pMgr = this.context.getPackageManager();
	    this.packageName	= this.context.getPackageName();
	    String sdLibDir = FileUtils.getExternalStorageDir();
		// Uses external storage when available, else internal files. Example: "/sd" gives
		// "/sd/.InseaCocolib/".
		this.libPath 		= ((sdLibDir!=null)?sdLibDir+ File.separator+".InseaCocolib":this.context.getFilesDir().getAbsolutePath() + File.separator+".InseaCocolib")+File.separator;
		String sdDataDir = FileUtils.getExternalStorageDir();
		// Per-app folder under the data root, ending in a separator, e.g.
		// "/sd/.InseaCocodata/<dir>/".
		this.dataPath=((sdDataDir!=null)?sdDataDir+ File.separator+".InseaCocodata": this.context.getFilesDir().getAbsolutePath() + File.separator+".InseaCocodata")+File.separator+AppUtil.getAppDirName(this.packageName)+File.separator;
		
	
		try{
			PackageInfo pInfo = pMgr.getPackageInfo(this.context.getPackageName(), 0);
			this.versionName = pInfo.versionName;
			// versionCode is turned into a string, e.g. 3 becomes "3".
			this.versionNumber = pInfo.versionCode + "";
		}catch(Exception e){
			
			e.printStackTrace();
		}
		
	}

	public final String getAppId() {
		return appId;
	}

	public final String getLibPath() {
		return libPath;
	}

	public final String getDataPath() {
		return dataPath;
	}

	public final String getPackageName() {
		return packageName;
	}
	
}
