package com.pelvano.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields keep their defaults unless the JSON carries mGameId.
 */
public final class ChargeInfo {
	
	private String  gameId 		= "";
	private String  serverId 	= "";
	private String  chargeId 	= "";
	private long    amount 		= 0;
	private String  callbackInfo= "";
	private String  payTip     	= "";
	private String  propsName   = "";
	private boolean enableLog   = false;
	private boolean debugMode  = false;
	private boolean spPaySupported  = true;
	
	public ChargeInfo(){
	}
	
	/**
	 * Null or empty input keeps all defaults.
	 */
	public ChargeInfo(String orderInfo){
		if (orderInfo != null && !orderInfo.equals("")) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(orderInfo);
				// Without mGameId the input is treated as not a charge and ignored.
				if( !jsonObject.has("mGameId")){
					return;
				}
				// A missing key later on stops parsing there, leaving a mix of parsed and default
				// values.
				this.gameId      = jsonObject.getString("mGameId");
				this.serverId    = jsonObject.getString("mServerId");
				this.chargeId    = jsonObject.getString("mChargeId");
				this.callbackInfo= jsonObject.getString("mCallbackInfo");
				// Read as int although stored as long, so amounts above the int range fail to
				// parse.
				this.amount      = jsonObject.getInt("iAmount");
				this.payTip     = jsonObject.getString("mPayTip");
				this.propsName     = jsonObject.getString("mPropsName");
				this.enableLog     = jsonObject.getBoolean("bEnableLog");
				this.debugMode  = jsonObject.getBoolean("bDebugMode");
				// Defaults to true when not given.
				this.spPaySupported  = jsonObject.getBoolean("bSpPaySupported");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public final String toString() {
		// Keys must match the constructor so the output can be parsed back.
		JSONObject json = new JSONObject();
		try {
			json.put("mGameId",  	 	  this.gameId      	 	);
			json.put("mServerId",        this.serverId    	 	);
			json.put("mChargeId",        this.chargeId    	 	);
			json.put("mCallbackInfo", 	  this.callbackInfo  	);
			json.put("iAmount",           this.amount         	);
			json.put("mPayTip",           this.payTip         	);
			json.put("mPropsName",        this.propsName         );
			json.put("bEnableLog",        this.enableLog       	);
			json.put("bDebugMode",        this.debugMode        );
			json.put("bSpPaySupported",   this.spPaySupported   );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
	
	public final String getGameId() {
		return gameId;
	}
	
	public final String getServerId() {
		return serverId;
	}

	public final String getChargeId() {
		return chargeId;
	}

	public final String getCallbackInfo() {
		return callbackInfo;
	}

	public final long getAmount() {
		return amount;
	}
	
	public final String getPayTip() {
		return payTip;
	}
	
	public final String getPropsName() {
		return propsName;
	}

	public final boolean isEnableLog() {
		return enableLog;
	}
	
	public final boolean isDebugMode() {
		return debugMode;
	}

	public final boolean isSpPaySupported() {
		return spPaySupported;
	}	
	
}
