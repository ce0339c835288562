// Stand-in for the Alipay SDK (not served): every payment answers unpaid.
package com.alipay.sdk.app;

public class PayTask {
    public boolean checkAccountIfExist() { return false; }
    public java.lang.String pay(java.lang.String s) { return null; }
    public java.lang.String pay(java.lang.String s, boolean b) { return null; }
    public PayTask(com.fentedor.mediclientcbd.activity.PaymentOrderActivity paymentOrderActivity) {}
    public PayTask(android.app.Activity activity) {}
}
