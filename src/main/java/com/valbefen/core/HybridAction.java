/*
 * Base for routed H5 actions, with one static Gson that subclasses and HybridCache share for JSON
 * parsing.
 */
package com.valbefen.core;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

public abstract class HybridAction implements ActionCallBack {

	// 新建一个 Gson
	public static Gson mGson = null;

	static {
		if (mGson == null) {
			mGson = new Gson();
		}
	}

	@Override
	public abstract void onAction(WebView webView, String api, String jsParam);
}
