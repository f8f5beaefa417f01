package com.pelvano.sdk;

/**
 * @description 支付回调接口
 */

public abstract class PelvaNoCallbackListener {
	/**
	 * Only set, never cleared; once destroyed a listener stays destroyed.
	 */
	private boolean destory = false;
	private String errorResult;
	private Object extraData;
	
	public boolean isDestory() {
		return destory;
	}
	public void destory() {
		destory = true;
	}
	public String getErrorResult() {
		return errorResult;
	}
	public void setErrorResult(String errorResult) {
		this.errorResult = errorResult;
	}
	public Object getExtraData() {
		return extraData;
	} 
	public void setExtraData(Object extraData) {
		this.extraData = extraData;
	} 
	/**
	 * status is one of the codes in PelvaNoStatusCode.
	 */
	public abstract void callback(int status,PelvaNoOrderInfo orderinfo);
}
