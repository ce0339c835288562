// Stand-in for the old WeChat SDK (libammsdk, not served): a payment request; IWXAPI hands it on to the served
// WeChat OpenSDK.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
