// Stand-in for the old WeChat SDK (libammsdk, not served): no WeChat app to talk to.
package com.tencent.mm.sdk.modelpay;

public class PayReq {
    public java.lang.String appId;
    public java.lang.String partnerId;
    public java.lang.String prepayId;
    public java.lang.Object /*FIXME*/ nonceStr;
    public java.lang.Object /*FIXME*/ timeStamp;
    public java.lang.Object /*FIXME*/ packageValue;
    public java.lang.Object /*FIXME*/ sign;
    public java.lang.String extData;
}
