package com.valbefen.core;

import com.tencent.smtt.sdk.WebView;

public interface ActionCallBack {
	/**
	 * 描述：H5路由方法
	 * 
	 * @param webView
	 * @param api
	 * @param jsParam
	 */
	abstract void onAction(WebView webView, String api, String jsParam);
}
