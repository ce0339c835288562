package com.zallalio.common.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One Alipay payment of an order string signed by the server. send() runs the SDK's payment off
 * the main thread and reports the outcome on it: resultStatus 9000 is a success, anything else a
 * failure (with the SDK's whole answer).
 */
public class AliPayReq {

    public interface OnAliPayListener {
        void onPaySuccess(String result);

        void onPayFailure(String result);
    }

    private static final String PAY_OK = "9000";
    private static final Pattern STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    private final Activity mActivity;
    private final String mOrderInfo;
    private OnAliPayListener mListener;

    public AliPayReq(Activity activity, String orderInfo) {
        mActivity = activity;
        mOrderInfo = orderInfo;
    }

    public void setOnAliPayListener(OnAliPayListener listener) {
        mListener = listener;
    }

    public void send() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final String result = new PayTask(mActivity).pay(mOrderInfo, true);
            Matcher m = STATUS.matcher(result == null ? "" : result);
            final boolean ok = m.find() && PAY_OK.equals(m.group(1));
            main.post(() -> {
                if (mListener == null) return;
                if (ok) {
                    mListener.onPaySuccess(result);
                } else {
                    mListener.onPayFailure(result);
                }
            });
        }).start();
    }
}
