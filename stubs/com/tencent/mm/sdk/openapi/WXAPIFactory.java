// Stand-in for the old WeChat SDK (libammsdk, not served): no WeChat app to talk to.
package com.tencent.mm.sdk.openapi;

public class WXAPIFactory {
    public static java.lang.Object /*FIXME*/ createWXAPI(com.fentedor.mediclientcbd.activity.PaymentOrderActivity paymentOrderActivity, java.lang.Object /*FIXME*/ o) { return null; }
    public static com.tencent.mm.sdk.openapi.IWXAPI createWXAPI(android.content.Context context, java.lang.Object /*FIXME*/ o) { return null; }
}
