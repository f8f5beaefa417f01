package com.pelvano.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * String-only order fields; all default to empty and change only through the JSON constructor.
 */
public final class OrderParams {
	
	private String  orderId      = "";
	private String  merchantId   = "";
	private String  merchantPsw  = "";
	private String  appId        = "";
	private String  appVersion   = "";
	private String  appName      = "";
	private String  payPointNum  = "";
	private String  price        = "";
	private String  productName  = "";
	private String  orderDesc    = "";
	private String  cpChannelId  = "";
	private String  sdkChannelId = "";
	private String  payType      = "";
	private String  gameType     = "";
	private String  showUiKey    = "";
	private String  ex           = "";
	
	public OrderParams() {
	
	}

	/**
	 * Null, empty or mOrderId-less input keeps every default.
	 */
	public OrderParams(String orderInfo) {
		if (orderInfo != null && !orderInfo.equals("")) {
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject(orderInfo);
				if( !jsonObject.has("mOrderId")){
					return;
				}
				// getString throws on the first missing key; fields read before it keep their new
				// values.
				this.orderId      = jsonObject.getString("mOrderId");
				this.merchantId   = jsonObject.getString("mMerchantId");
				// Serialized by toString like every other field.
				this.merchantPsw  = jsonObject.getString("mMerchantPsw");
				this.appId        = jsonObject.getString("mAppId");
				this.appVersion   = jsonObject.getString("mAppVersion");
				this.appName      = jsonObject.getString("mAppName");
				this.payPointNum  = jsonObject.getString("mPayPointNum");
				// Price is kept as text, not a number.
				this.price        = jsonObject.getString("mPrice");
				this.productName  = jsonObject.getString("mProductName");
				this.orderDesc    = jsonObject.getString("mOrderDesc");
				this.cpChannelId  = jsonObject.getString("mCpChannelId");
				this.sdkChannelId = jsonObject.getString("mSdkChannelId");
				this.payType      = jsonObject.getString("mPayType");
				this.gameType     = jsonObject.getString("mGameType");
				// JSON key is "mShowUIKey" with capital UI, unlike the field name.
				this.showUiKey    = jsonObject.getString("mShowUIKey");
				this.ex           = jsonObject.getString("mEx");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public final String toString() {
		// Same key names as the constructor, so round-tripping keeps every field.
		JSONObject json = new JSONObject();
		try {
			json.put("mOrderId", 	   this.orderId      	);
			json.put("mMerchantId",    this.merchantId   	);
			json.put("mMerchantPsw",   this.merchantPsw  	);
			json.put("mAppId",         this.appId        	);
			json.put("mAppVersion",    this.appVersion   	);
			json.put("mAppName",       this.appName      	);
			json.put("mPayPointNum",   this.payPointNum  	);
			json.put("mPrice", 		   this.price        	);
			json.put("mProductName",   this.productName  	);
			json.put("mOrderDesc",     this.orderDesc    	);
			json.put("mCpChannelId",   this.cpChannelId  	);
			json.put("mSdkChannelId",  this.sdkChannelId 	);
			json.put("mPayType",       this.payType      	);
			json.put("mGameType",      this.gameType     	);
			json.put("mShowUIKey",     this.showUiKey    	);
			json.put("mEx", 		   this.ex 		    	);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
