package com.zallalio.common.pay.wechat;

import android.content.Context;

/**
 * The fields of one WeChat payment request (from the server's prepay answer) and its result
 * listener; built with Builder and sent by WeChatPay.doPay.
 */
public class WeChatPayParam {

    public interface OnWechatPayListener {
        void onPaySuccess(int errCode);

        void onPayFailure(int errCode);
    }

    private final Context context;
    private final String appId;
    private final String partnerId;
    private final String prepayId;
    private final String packageValue;
    private final String nonceStr;
    private final String timeStamp;
    private final String sign;
    private final OnWechatPayListener onWechatPayListener;

    private WeChatPayParam(Builder b) {
        context = b.context;
        appId = b.appId;
        partnerId = b.partnerId;
        prepayId = b.prepayId;
        packageValue = b.packageValue;
        nonceStr = b.nonceStr;
        timeStamp = b.timeStamp;
        sign = b.sign;
        onWechatPayListener = b.onWechatPayListener;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    /** Null unless set; WeChatPay then sends "Sign=WXPay". */
    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public OnWechatPayListener getOnWechatPayListener() {
        return onWechatPayListener;
    }

    public static class Builder {
        private Context context;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;
        private OnWechatPayListener onWechatPayListener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public Builder setOnWechatPayListener(OnWechatPayListener listener) {
            this.onWechatPayListener = listener;
            return this;
        }

        public WeChatPayParam build() {
            return new WeChatPayParam(this);
        }
    }
}
