package com.pelvano.sdk;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付所需的订单信息
 */
public class PelvaNoOrderInfo implements Serializable {
	/**
	 * Keep fixed so serialized orders still read back after changes.
	 */
	private static final long serialVersionUID = 4636005515784204645L;
	private String   propsName ;//		道具名称
	private String   chargeId ;//		支付订单号
	private int      chargePrice     ;//	充值金额
	private String   ordertime ;//		订单时间
	private String   exData ;//			透传参数
	private String   bakChargeId ;//	第三方订单号
	
	/**
	 * Bad JSON is printed and leaves every field null, ordertime included.
	 */
	public PelvaNoOrderInfo(String jsonStr){
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonStr);
			
			this.propsName  = jsonObject.optString("propsName", "");
			// Always the local creation time; any ordertime in the JSON is ignored.
			this.ordertime = new Timestamp(new Date().getTime()).toString();
			this.chargeId   = jsonObject.optString("chargeId", "");
			// Missing or non-numeric prices become 0.
			this.chargePrice       = jsonObject.optInt("chargePrice", 0);
			this.exData     = jsonObject.optString("exData", "");
			this.bakChargeId   = jsonObject.optString("bakChargeId", "");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public String getPropsName() {
		return propsName;
	}

	public String getBakChargeId() {
		return bakChargeId;
	}

	public void setBakChargeId(String bakChargeId) {
		this.bakChargeId = bakChargeId;
	}


	public void setPropsName(String propsName) {
		this.propsName = propsName;
	}

	public String getChargeId() {
		return chargeId;
	}

	public void setChargeId(String chargeId) {
		this.chargeId = chargeId;
	}

	public int getChargePrice() {
		return chargePrice;
	}

	public void setChargePrice(int chargePrice) {
		this.chargePrice = chargePrice;
	}

	public String getExData() {
		return exData;
	}

	public void setExData(String exData) {
		this.exData = exData;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}
	@Override
	public final String toString() {
		try{
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("propsName", this.propsName);
			jsonObj.put("ordertime",     this.ordertime);
			jsonObj.put("chargeId",  this.chargeId);
			jsonObj.put("chargePrice",       this.chargePrice);
			jsonObj.put("exData",   this.exData);
			jsonObj.put("bakChargeId",    this.bakChargeId);
			return jsonObj.toString();
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
	}
}
