package com.fentedor.mediclientcbd.util;

/**
 * The outcome of a payment started through AppUtils.pay: success, and the payment service's
 * answer.
 */
public interface PayListenner {

    void payResult(boolean success, Object data);
}
