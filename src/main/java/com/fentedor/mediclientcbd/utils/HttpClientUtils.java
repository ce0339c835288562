/*
 * Singleton around one loopj AsyncHttpClient with 30-second timeouts and a persistent cookie
 * store. Each get, post or upload call first checks the network, then takes the next request id
 * and may show one shared loading dialog before sending. The response is classified with
 * JsonUtils.isSuccess, and the outcome is posted to the HttpRequestCallBack on the main thread
 * through sendCallBack. The caller's activity is kept in mContext to host the dialogs and is
 * cleared when they close, so every request method sets it first. The id counter, the id map and
 * both dialog fields are shared by all requests.
 */
package com.fentedor.mediclientcbd.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.config.AppConfig;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import common.dialog.LoadViewDialog;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.client.CookieStore;
import cz.msebera.android.httpclient.cookie.Cookie;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: HttpClientUtils
 * @Description: 封装Httpclient
 */
public class HttpClientUtils
{

	/**
	 * Created lazily by the synchronized getInstance, so every caller shares the same client,
	 * counter and dialogs.
	 */
	private static HttpClientUtils instance;
	private AsyncHttpClient client;
	/**
	 * 30000 ms is applied both as the socket timeout and as the connect timeout.
	 */
	private static final int DEFAULT_TIMEOUT = 30000;
	/**
	 * Bound to the main looper so callbacks reach callers on the UI thread.
	 */
	private Handler mDelivery;
	/**
	 * The activity from the latest request call; it hosts the loading dialog and the network tip
	 * and is set to null when either one is dismissed.
	 */
	private Activity mContext;
	/**
	 * One instance serves every request in flight; whichever request with loading on finishes
	 * first dismisses it and sets it to null.
	 */
	private LoadViewDialog loadViewDialog;
	/**
	 * Non-null while a network tip is showing; the request methods then skip opening another one.
	 */
	private MustDialog dialog;
	private CookieStore cookieStore;
	/**
	 * A second client with none of the timeouts, user agent or cookie store set in the
	 * constructor; only httpRBlGet uses it.
	 */
	private AsyncHttpClient rBICliet = new AsyncHttpClient();

	/**
	 * Maps each in-flight request id to the client; entries are added before sending and removed
	 * in onFinish.
	 */
	private SparseArray<AsyncHttpClient> sa = new SparseArray<AsyncHttpClient>();

	/**
	 * Next request id to hand out; the first one issued is 1.
	 */
	private int index = 1;
	/**
	 * Once index exceeds this, it restarts at 0. After id 65534 is issued, index becomes 65535 >
	 * 65534, so the next id issued is 0.
	 */
	private final int DEAFULT_MAX = 65534;

	private HttpClientUtils()
	{
		client = new AsyncHttpClient();
		client.setTimeout(DEFAULT_TIMEOUT);
		client.setConnectTimeout(DEFAULT_TIMEOUT);
		client.setUserAgent(Utils.getUserAgent());
		mDelivery = new Handler(Looper.getMainLooper());
		// Cookies are stored against the application context, so they persist across restarts
		// until clearCookie wipes them.
		cookieStore = new PersistentCookieStore(ClientApp.getApp());
		client.setCookieStore(cookieStore);
	}

	public static synchronized HttpClientUtils getInstance()
	{
		if (instance == null)
		{
			instance = new HttpClientUtils();
		}
		return instance;
	}

	public AsyncHttpClient getClient()
	{
		return client;
	}


	/**
	 * Returns -1 without sending when the network is off; otherwise returns the id that is later
	 * passed to the callback.
	 */
	public int httpPost(final Activity context, final String url, final RequestParams params,
			final boolean isLoading, final HttpRequestCallBack httpRequestCallBack)
	{
		mContext = context;
		if (NetUtils.isOpenNetwork() == false)
		{
			if (dialog == null)
			{
				ShowTipsDialog(R.string.network_anomaly);
			}
			return -1;
		}

		if (index > DEAFULT_MAX)
		{
			index = 0;
		}

		if (isLoading)
		{
			startDialog();
		}
		LogUtils.i("TAG", url + "?" + params.toString());
		final int requestId = index;
		index++;

		sa.append(requestId, client);

		// AppConfig.getRequestUrl turns the given path into the full address; the raw url is kept
		// only for logging.
		client.post(AppConfig.getRequestUrl(url), params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				getHeadres(headers, url);
				// A success with a null body posts no callback at all.
				if (response != null)
				{
					String result = new String(response);
					LogUtils.i("TAG", result);
					// HTTP success alone is not enough: the body is passed either way, with
					// isSuccess deciding the flag.
					if (JsonUtils.isSuccess(result))
					{
						sendCallBack(true, result, requestId, httpRequestCallBack);
					} else
					{
						sendCallBack(false, result, requestId, httpRequestCallBack);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
					Throwable e)
			{
				getHeadres(headers, url);
				if (errorResponse != null)
				{
					LogUtils.e("TAG", "===" + new String(errorResponse));
				}
				// Transport failures always report false with an empty string, which lets callers
				// tell them apart from a server-side error body.
				sendCallBack(false, "", requestId, httpRequestCallBack);
			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				// Runs after success or failure, so the id entry and the dialog are always cleaned
				// up.
				sa.remove(requestId);
				if (isLoading)
				{
					stopDialog();
				}
			}

		});


		return requestId;
	}

	/**
	 * Unlike the boolean form, always shows the loading dialog, labelled resid, and always stops
	 * it in onFinish.
	 */
	public int httpPost(final Activity context, final String url, final RequestParams params,
			final int resid, final HttpRequestCallBack httpRequestCallBack)
	{
		mContext = context;
		if (NetUtils.isOpenNetwork() == false)
		{
			if (dialog == null)
			{
				ShowTipsDialog(R.string.network_anomaly);
			}
			return -1;
		}
		if (index > DEAFULT_MAX)
		{
			index = 0;
		}
		LogUtils.i("TAG", url + "?" + params.toString());
		final int requestId = index;
		index++;
		// resid only takes effect if no loading dialog exists yet; a dialog already showing keeps
		// its own text.
		startDialog(resid);
		sa.append(requestId, client);

		client.post(AppConfig.getRequestUrl(url), params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				getHeadres(headers, url);
				if (response != null)
				{
					String result = new String(response);
					LogUtils.i("TAG", result);
					if (JsonUtils.isSuccess(result))
					{
						sendCallBack(true, result, requestId, httpRequestCallBack);
					} else
					{
						sendCallBack(false, result, requestId, httpRequestCallBack);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
					Throwable e)
			{

				getHeadres(headers, url);
				if (errorResponse != null)
				{
					LogUtils.e("TAG", "===" + new String(errorResponse));
				}
				sendCallBack(false, "", requestId, httpRequestCallBack);

			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				stopDialog();
				sa.remove(requestId);
			}

		});
		return requestId;
	}

	/**
	 * HTTP的GET请求
	 */
	public int httpGet(final Activity context, final String url, final RequestParams params,
			final boolean isLoading, final HttpRequestCallBack httpRequestCallBack)
	{
		// GET counterpart of the boolean httpPost; loopj sends params as the query string rather
		// than as a body.
		mContext = context;
		if (NetUtils.isOpenNetwork() == false)
		{
			if (dialog == null)
			{
				ShowTipsDialog(R.string.network_anomaly);
			}
			return -1;
		}
		if (index > DEAFULT_MAX)
		{
			index = 0;
		}

		if (isLoading)
		{
			startDialog();
		}
		LogUtils.i("TAG", url + "?" + params.toString());
		final int requestId = index;

		index++;
		sa.append(requestId, client);

		client.get(AppConfig.getRequestUrl(url), params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				getHeadres(headers, url);
				if (response != null)
				{
					String result = new String(response);
					LogUtils.i("TAG", result.toString());
					if (JsonUtils.isSuccess(result))
					{
						sendCallBack(true, result, requestId, httpRequestCallBack);
					} else
					{
						// Logs the rejected body together with the url.
						LogUtils.e("aaaaaaaaaaaa", "===" + result + "----" + url);
						sendCallBack(false, result, requestId, httpRequestCallBack);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
					Throwable e)
			{

				getHeadres(headers, url);
				if (errorResponse != null)
				{
					LogUtils.e("TAG", "===" + new String(errorResponse));
				}
				sendCallBack(false, "", requestId, httpRequestCallBack);

			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				sa.remove(requestId);
				if (isLoading)
				{
					stopDialog();
				}
			}

		});
		return requestId;
	}

	/**
	 * HTTP的GET请求
	 */
	public int httpGet(final Activity context, final String url, final RequestParams params,
			final int resid, final HttpRequestCallBack httpRequestCallBack)
	{
		// GET counterpart of the resid httpPost, so the dialog is always shown and then stopped.
		mContext = context;
		if (NetUtils.isOpenNetwork() == false)
		{
			if (dialog == null)
			{
				ShowTipsDialog(R.string.network_anomaly);
			}
			return -1;
		}
		if (index > DEAFULT_MAX)
		{
			index = 0;
		}
		LogUtils.i("TAG", url + "?" + params.toString());
		final int requestId = index;
		index++;
		startDialog(resid);
		sa.append(requestId, client);
		client.get(AppConfig.getRequestUrl(url), params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onStart()
			{
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] response)
			{
				getHeadres(headers, url);
				if (response != null)
				{
					String result = new String(response);
					LogUtils.i("TAG", result);
					if (JsonUtils.isSuccess(result))
					{
						sendCallBack(true, result, requestId, httpRequestCallBack);
					} else
					{
						sendCallBack(false, result, requestId, httpRequestCallBack);
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
					Throwable e)
			{

				getHeadres(headers, url);
				if (errorResponse != null)
				{
					LogUtils.e("TAG", "===" + new String(errorResponse));
				}
				sendCallBack(false, "", requestId, httpRequestCallBack);

			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				stopDialog();
				sa.remove(requestId);
			}

		});
		return requestId;
	}

	/**
	 * 上传文件的请求
	 */
	public int uploadFile(final Activity context, final File file,
			final RequestParams params, final String url, final boolean isLoading,
			final HttpRequestCallBack httpRequestCallBack)
	{
		// Returns -1 when offline; otherwise returns an id even if the file check below fails.
		mContext = context;
		if (NetUtils.isOpenNetwork() == false)
		{
			if (dialog == null)
			{
				ShowTipsDialog(R.string.network_anomaly);
			}
			return -1;
		}
		if (index > DEAFULT_MAX)
		{
			index = 0;
		}
		final int requestId = index;
		index++;
		sa.append(requestId, client);

		// A missing or zero-length file only shows a toast; no request, dialog or callback
		// follows.
		if (file.exists() && file.length() > 0)
		{
			if (isLoading)
			{
				// R.string.uploading shows only if no loading dialog exists yet.
				startDialog(R.string.uploading);
			}
			try
			{
				// The file is sent as the multipart part "file"; if it cannot be opened, a toast
				// shows and the request is still posted without it.
				params.put("file", file);
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
				ToastUtil.showMessage("文件不存在");
			}
			LogUtils.i("TAG", url + "?" + params.toString());
			client.post(AppConfig.getRequestUrl(url), params, new AsyncHttpResponseHandler()
			{

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] response)
				{
					if (isLoading)
					{
						// The success toast depends only on HTTP success; it shows before the JSON
						// check and even when the body is null.
						ToastUtil.showMessage(R.string.uploa_success);
					}

					if (response != null)
					{
						String result = new String(response);
						LogUtils.i("TAG", result);
						if (JsonUtils.isSuccess(result))
						{
							sendCallBack(true, result, requestId, httpRequestCallBack);
						} else
						{
							sendCallBack(false, result, requestId, httpRequestCallBack);
						}
					}

				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] errorResponse,
						Throwable throwable)
				{
					if (isLoading)
					{
						ToastUtil.showMessage(R.string.uploa_failure);
					}
					sendCallBack(false, "", requestId, httpRequestCallBack);
					if (errorResponse != null)
					{
						LogUtils.e("TAG", "===" + new String(errorResponse));
					}

				}

				@Override
				public void onFinish()
				{
					super.onFinish();
					if (isLoading)
					{
						stopDialog();
					}
					sa.remove(requestId);
				}

			});
		} else
		{
			ToastUtil.showMessage("文件不存在");
		}
		return requestId;
	}

	/**
	 * 区分请求回调在主线程调用
	 * 
	 * @param isSuccess
	 * @param result
	 * @param callBack
	 */
	private void sendCallBack(final boolean isSuccess, final String result, final int id,
			final HttpRequestCallBack callBack)
	{
		// Hops to the main thread and skips a null callback; the id lets callers with several
		// requests match each result to its request.
		mDelivery.post(new Runnable()
		{

			@Override
			public void run()
			{
				if (callBack != null)
				{
					callBack.onSuccess(isSuccess, result, id);
				}

			}
		});
	}

	/** The store the sign-in answer's cookies went to; the app's other loopj client sends them too. */
	public CookieStore getCookieStore()
	{
		return cookieStore;
	}

	/**
	 * 清除cookie
	 */
	public void clearCookie(Context mContext)
	{
		// clear() on a new PersistentCookieStore also wipes the persisted cookies, and the emptied
		// store then replaces the client's (and the one getCookieStore hands on).
		cookieStore = new PersistentCookieStore(mContext.getApplicationContext());
		cookieStore.clear();
		client.setCookieStore(cookieStore);
		// Logs name=value for any cookies the new store still holds after the clear.
		List<Cookie> cookies = cookieStore.getCookies();
		StringBuilder sb = new StringBuilder();
		for (Cookie cookie : cookies)
		{
			sb.append(cookie.getName() + "=" + cookie.getValue() + ";");
		}
		LogUtils.i("TAG", "clear cookies" + sb.toString());
	}

	/**
	 * 启动加载框
	 */
	protected void startDialog(int resid)
	{
		// The dialog is built on mContext, so a request method must set mContext before calling
		// this; an exception from show is printed and swallowed, so the request still goes ahead.
		if (loadViewDialog == null)
		{
			loadViewDialog = new LoadViewDialog(mContext);
			loadViewDialog.setTvLoading(resid);
		}
		try
		{
			loadViewDialog.show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 启动加载框
	 */
	protected void startDialog()
	{
		if (loadViewDialog == null)
		{
			loadViewDialog = new LoadViewDialog(mContext);
			loadViewDialog.setTvLoading(R.string.loading);
		}
		try
		{
			loadViewDialog.show();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 停止加载框
	 */
	protected void stopDialog()
	{
		// Does nothing when no dialog exists; otherwise it also drops the activity reference.
		if (loadViewDialog != null)
		{
			loadViewDialog.dismiss();
			loadViewDialog = null;
			mContext = null;
		}
	}

	// 网络连接异常提示
	public void ShowTipsDialog(int message)
	{
		try
		{
			// Hosted on the mContext just set by the calling request method.
			dialog = new MustDialog(mContext);
			dialog.setVisibleIvCancel(true);
			dialog.setMessage(message);
			dialog.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Confirming clears the tip field, so the next offline request can show a new
					// tip.
					dialog.dismiss();
					mContext = null;
					HttpClientUtils.this.dialog = null;
				}
			});
			// isScreenLocked is true while the keyguard does not hide the app. A tip that cannot
			// show is dropped, so the next offline request can show it.
			if (Utils.isScreenLocked(mContext))
			{
				dialog.show();
			} else
			{
				dialog = null;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Fire-and-forget: no network check, id, dialog or callback, and the response is ignored
	 * either way.
	 */
	public void httpRBlGet(String url, RequestParams params)
	{
		rBICliet.get(AppConfig.getRequestUrl(url), params, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(int i, Header[] headers, byte[] bytes)
			{
			}

			@Override
			public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable)
			{
			}
		});
	}

	/**
	 * A null or empty map gives empty params; null entries are skipped and the values are passed
	 * to put as they are.
	 */
	private static RequestParams getRequestParams(Map<String, Object> map)
	{
		RequestParams params = new RequestParams();
		if (map != null && !map.isEmpty())
		{
			for (Map.Entry<String, Object> entry : map.entrySet())
			{
				if (entry != null)
				{
					params.put(entry.getKey(), entry.getValue());
				}
			}
		}
		return params;
	}

	/**
	 * The headers argument is not read; the method opens the persisted store on the app context
	 * and logs url followed by each cookie name.
	 */
	private void getHeadres(Header[] headers, String url)
	{
		CookieStore cookieStore = new PersistentCookieStore(ClientApp.getApp());
		List<Cookie> cookies = cookieStore.getCookies();
		StringBuilder sb = new StringBuilder();
		for (Cookie cookie : cookies)
		{
			// 只输出cookie名，不输出值
			sb.append(cookie.getName() + ";");
		}
		LogUtils.e("aaaaa", url + sb.toString());
	}
}
