/*
 * Receives the reply the WeChat app sends after a payment started by WeChatPay.doPay, lets the
 * shared IWXAPI decode the intent and call back onResp, forwards the response to WeChatPay and
 * closes. When no IWXAPI exists yet, the screen simply finishes.
 */
package com.zallalio.common.pay.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import fentedor.com.common.R;

public class WXPayCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wxpay_callback);

        // getWXApi stays null until WeChatPay.doPay has run, so without it nothing can decode the
        // intent.
        if (WeChatPay.getInstance().getWXApi() != null) {
            WeChatPay.getInstance().getWXApi().handleIntent(getIntent(), this);
        }else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the reply being handled.
        setIntent(intent);
        if (WeChatPay.getInstance().getWXApi() != null) {
            WeChatPay.getInstance().getWXApi().handleIntent(intent,this);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WeChatPay.getInstance().onResp(baseResp);
        // Closes once the result is passed on, so the screen only lives for one reply.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
