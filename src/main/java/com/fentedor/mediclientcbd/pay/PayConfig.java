/*
 * Payment constants: the WeChat app id registered by AppRegister, and the Alipay result status
 * strings that Alipay.doPay compares against PayResult's status to choose a callback.
 */
package com.fentedor.mediclientcbd.pay;

public class PayConfig {

    /** 微信应用ID */
    public static final String WX_APPID = "YOUR_WX_APPID";

    /** 支付SDK回调标识 */
    public static final int SDK_PAY_FLAG = 1;
    /** 支付成功 */
    public static final String PAY_OK = "9000";
    /** 支付处理中 */
    public static final String PAY_PROCESSING = "8000";
    /** 支付失败 */
    public static final String PAY_FAILURE = "4000";
    /** 支付取消 */
    public static final String PAY_CANCLE = "6001";
    /** 网络错误 */
    public static final String PAY_NETWORK_ERROR = "6002";
}
