/*
 * Broadcast receiver that, on every intent it receives, creates a WeChat API instance for the
 * receiving context and registers the app id with it; the intent's action and extras are never
 * read.
 */
package com.fentedor.mediclientcbd.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {

		//将该APP注册到微信
		final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
		wxapi.registerApp("YOUR_WX_APP_ID");
		

	}

}
