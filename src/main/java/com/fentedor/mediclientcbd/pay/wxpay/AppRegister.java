/*
 * Registers the app's WeChat app id with the WeChat SDK each time this receiver gets a broadcast.
 * The intent's content is ignored, and a fresh IWXAPI is created on every call.
 */
package com.fentedor.mediclientcbd.pay.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentedor.mediclientcbd.pay.PayConfig;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver{
    
    public AppRegister() {
    	super();
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		final IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp(PayConfig.WX_APPID);
	}
}
