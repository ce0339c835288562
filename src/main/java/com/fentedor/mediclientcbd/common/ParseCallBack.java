/*
 * Base HTTP callback that turns a response's business code into a result. Code 2000 saves a
 * transformed token from the response header as a common request header, then returns the body as
 * a String or parsed JSON. Code 2 logs the user out and opens the H5 login page, listed codes
 * return null quietly, and any other code shows its message as a toast. A null code also gives
 * null.
 */
package com.fentedor.mediclientcbd.common;

import android.text.TextUtils;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.params.ParamsHeaders;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.Base64Util;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;

import okhttp3.Response;

public abstract class ParseCallBack<T> extends RequestCallBack<T> {

	@Override
	public T parseNetworkResponse(final ResponseCode code, final Response response) throws Exception {
		T t = null;
		if (null != code) {
			switch (code.getCode()) {

				case 2000:
					getTokenInHeader(response);
					if (!TextUtils.isEmpty(code.getResponse())) {
						// The inherited type field picks the result: String returns the raw body,
						// and any other non-null type is parsed from the JSON. An empty body
						// yields null.
						if (type == String.class) {
							t = (T) code.getResponse();
						} else if (type != null) {
							t = JsonUtil.parseObject(code.getResponseStr(), type);
						}
					}
					break;
				// These codes return null without a message or any other action.
				case 3000:
				case 3001:
				case 3003:
				case 3006:
				case 3007:
				case 4002:
					break;
				case 2:
					// 登录失效：退出并跳转登录页
					ToastUtil.showMessage(code.getMsg());
					Utils.exitApp(ClientApp.getApp());
					Utils.gotoH5Login(ClientApp.getApp());
					break;
				default:
					// Logging and the toast run through OkHttpManager's delivery executor rather
					// than on the parsing thread.
					OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
						@Override
						public void run() {
							MaxLog.e("TAG",response.networkResponse().toString() + "<<<<<<<>>>>>" + code.getMsg());
							ToastUtil.showMessage(code.getMsg());
						}
					});
					break;
			}

		}
		return t;
	}

	/**
	 * The token is Base64-decoded, reversed, re-encoded and escaped before being sent on every
	 * later request. For example, a header holding the Base64 of "abc" becomes the Base64 of
	 * "cba".
	 */
	private void getTokenInHeader(Response response) {
		String header = response.header("token");
		if (!StringUtil.isEmpty(header)) {
			byte[] decode = Base64Util.decode(header);
			String encodeToken = new String(decode);
			encodeToken = new StringBuilder(encodeToken).reverse().toString();
			byte[] encode = Base64Util.encode(encodeToken);
			encodeToken = new String(encode);
			encodeToken = encodeHeadInfo(encodeToken);
			OkHttpManager okHttpManager = OkHttpManager.getInstance();
			ParamsHeaders headers = okHttpManager.getCommonHeaders();
			headers.put("X-Fentedor-Token", encodeToken);
			okHttpManager.addCommonHeaders(headers);
		}
	}

	/**
	 * 对headinfo中的非ACSII字符进行unicode编码
	 *
	 * @param info
	 * @return
	 */
	private static String encodeHeadInfo(String info) {

		StringBuffer sb = new StringBuffer();

		int len = info.length();

		for (int i = 0; i < len; i++) {
			char c = info.charAt(i);

			if (c > 31 && c < 127) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}

		return sb.toString();
	}
}
