package com.fentedor.mediclientcbd.pay.wxpay;

/**
 * WeChat payment outcomes. onError carries the numeric error code.
 */
public interface WXPayResultCallBack {

    /**
     * 成功
     */
    void onSuccess();

    /**
     * 出错
     * 
     * @param errorCode
     *            错误码
     */
    void onError(int errorCode);

    /**
     * 取消支付
     */
    void onCancel();
}
