// Stand-in for the old WeChat SDK (libammsdk, not served): no WeChat app to talk to.
package com.tencent.mm.sdk.openapi;

public class IWXAPI {
    public void registerApp(java.lang.String s) {}
    public int getWXAppSupportAPI() { return 0; }
    public void sendReq(com.tencent.mm.sdk.modelpay.PayReq payReq) {}
}
