package com.fentedor.mediclientcbd.pay.alipay;

/**
 * Alipay outcomes, always delivered on the thread that called doPay.
 */
public interface AlipayResultCallBack {

    /**
     * 成功
     */
    void onSuccess();

    /** 支付宝处理中走更新订单订单 */
    void onDeling();

    /**
     * 出错
     *
     * @param code
     * @param msg
     */
    void onError(String code, String msg);

    /**
     * 取消支付
     */
    void onCancel();

}
