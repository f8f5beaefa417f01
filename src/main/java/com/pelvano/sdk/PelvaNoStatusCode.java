package com.pelvano.sdk;

/**
 * 调用SDK时的状态码定义
 */
public class PelvaNoStatusCode {

	/** 缺省返回值 */
	public static final int CG_PAY_STATUS_CODE_SUCCEED = 0;
	
	/** 支付失败 **/
	public static final int CG_PAY_STATUS_CODE_FAILED = 1000;
	
	/** 参数不对 */
	public static final int CG_PAY_STATUS_CODE_PARAM_ERROR = 1001;
	
	/** 返回码表示上网失败*/
	public static final int CG_PAY_STATUS_CODE_NET_ERROR = 1002;
	
	/** 返回码表示未知错误*/
	public static final int CG_PAY_STATUS_CODE_UNKNOW_ERROR = 1003;
	
	/** 返回码表示无网络*/
	public static final int CG_PAY_STATUS_CODE_NETWORK_EXCEPTION = 1004;
	
	/** 返回码表示无需更新*/
	public static final int CG_PAY_STATUS_CODE_NO_UPDATE = 1005;
    
    /** 返回码表示平台初始化失败*/
	public static final int CG_PAY_STATUS_CODE_PLATFORM_INIT_ERROR = 1006;
    
    /** 返回码表示 没有渠道通道 */
    public static final int CG_PAY_STATUS_CODE_NO_CHANNEL = 1007;
    
    /** 返回码表示 没有渠道下通道类型 */
    public static final int CG_PAY_STATUS_CODE_PAY_OTHER = 1008;  
   
    /** 返回码表示取消订单 */
    public static final int CG_PAY_STATUS_CODE_CANCEL = 1009; 
    /** 服务器的返回值*/
	public static final int CG_PAY_STATUS_CODE_SERVER_ERROR = 1010;
    /** 短信支付错误*/
    public static final int CG_PAY_STATUS_CODE_SMS_ERROR = 1011;
    /** LinkId 错误 */
    public static final int CG_PAY_STATUS_CODE_LINKID_ERROR = 1012;

    /**
     * 返回码表示支付间隔时间过短
     */
    public static final int CG_PAY_STATUS_CODE_SHORT_INTERVAL = 1013;
    
    /** JY 支付失败 */
    public static final int 									CG_PAY_STATUS_CODE_JY_FAIL = 1100;
	/** JY SDK 未初始化 */
	public static final int 									CG_PAY_STATUS_CODE_JY_SDK_NOT_INITIALIZED = 1101;
	/** JY 登录网络错误 */
	public static final int 									CG_PAY_STATUS_CODE_JY_NETWORK_ERROR = 1102;
	/** JY 其他错误 */
	public static final int 									CG_PAY_STATUS_CODE_JY_UNKOWN_ERROR = 1103;
	/** JY 用户取消登录 */
	public static final int 									CG_PAY_STATUS_CODE_JY_LOGIN_CANCELED = 1104;
	/** JY 用户取消支付 */
	public static final int 									CG_PAY_STATUS_CODE_JY_PAY_CANCELED = 1105;
	/**
	 * JY 用户未登记
	 * */
	public static final int 									CG_PAY_STATUS_CODE_JY_USER_NOT_REGISTERED = 1106;
	/**
	 * JY 第三方支付渠道失败
	 */
	public static final int 									CG_PAY_STATUS_CODE_JY_THIRD_FAILURE = 1107;
	/** JY 第三方支付渠道失败，第三方应用没有安装 */
	public static final int 									CG_PAY_STATUS_CODE_JY_THIRD_NOT_INSTALLED_FAILURE = 1108;
	
	
	/** LETU 计费结果失败 */
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED = 1200;
	/**
	 * The codes from 1201 to 1206 refine the LETU failure at 1200, one code per failure cause.
	 */
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED_LAODER = 1201;
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED_NOINIT = 1202;
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED_HANDLER = 1203;
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED_ORDER = 1204;
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED_PARAM = 1205;
	public static final int									CG_PAY_STATUS_CODE_LETU_PAY_RESULT_FAILED_WORKING = 1206;

}
