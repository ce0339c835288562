/*
 * Runs an Alipay payment off the calling thread and reports the outcome to an AlipayResultCallBack
 * on the thread that called doPay. The constructor builds the PayTask from the context, which must
 * be an Activity or the cast fails. doPay hands the stored order params to PayTask.pay on a new
 * thread, wraps the returned string in PayResult, and posts the status handling back through a
 * Handler.
 */
package com.fentedor.mediclientcbd.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.fentedor.mediclientcbd.pay.PayConfig;
import com.fentedor.mediclientcbd.pay.PayResult;
import com.fentedor.mediclientcbd.utils.StringUtils;

/**
 * 支付工具类
 */
public class Alipay {

    private String mParams;

    private PayTask mPayTask;

    private AlipayResultCallBack mCallBack;

    public Alipay(Context context, String params,
                  AlipayResultCallBack callback) {
        mParams = params;
        mCallBack = callback;
        mPayTask = new PayTask((Activity) context);
    }

    public void doPay() {
        // Created before the worker thread starts so that it binds to the caller's Looper; calling
        // doPay from a thread without a Looper throws here.
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks until the payment flow ends, which is why it runs on its own thread.
                String result = mPayTask.pay(mParams, true);
                final PayResult pay_result = new PayResult(result);
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (null != mCallBack) {
                            if (pay_result == null) {
                                mCallBack.onError("-1", "网络连接错误");
                            } else {
                                String resultStatus = pay_result.getResultStatus();
                                // An empty status is reported as error "-1" with a network
                                // message.
                                if (StringUtils.isEmpty(resultStatus)) {
                                    mCallBack.onError("-1", "网络连接错误");
                                } else {
                                    // Each known code triggers one callback: for example, "6001"
                                    // calls onCancel and "4000" calls onError("4000", ...). A
                                    // non-empty status that matches none of the five PayConfig
                                    // codes triggers no callback.
                                    if (PayConfig.PAY_OK.equals(resultStatus))
                                        mCallBack.onSuccess();
                                    if (PayConfig.PAY_PROCESSING
                                            .equals(resultStatus)) {
                                        mCallBack.onDeling();
                                    }
                                    if (PayConfig.PAY_FAILURE.equals(resultStatus))
                                        mCallBack.onError(resultStatus, "支付失败");
                                    if (PayConfig.PAY_CANCLE.equals(resultStatus))
                                        mCallBack.onCancel();
                                    if (PayConfig.PAY_NETWORK_ERROR.equals(resultStatus)) {
                                        mCallBack.onError(resultStatus, "网络连接错误");
                                    }
                                }
                            }

                        }
                    }
                });
            }
        }).start();
    }
}
