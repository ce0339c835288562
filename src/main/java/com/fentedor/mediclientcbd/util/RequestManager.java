package com.fentedor.mediclientcbd.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentedor.mediclientcbd.config.AppConfig;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.concurrent.atomic.AtomicInteger;

import cz.msebera.android.httpclient.Header;

/**
 * Sends form POST requests of the older screens and hands the answer to an ApiResponseListener
 * on the main thread. Each request gets a new positive id; -1 means it was not sent (no network).
 */
public class RequestManager {

    private static final int TIMEOUT = 20 * 1000;

    private static RequestManager instance;

    private final AsyncHttpClient client = new AsyncHttpClient();
    private final AtomicInteger nextId = new AtomicInteger(1);

    private RequestManager() {
        client.setTimeout(TIMEOUT);
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public int sendRequest(Context context, String url, RequestParams params, final ApiResponseListener listener) {
        if (!isNetworkConnected(context)) {
            return -1;
        }
        // The cookies the sign-in answer set go along: the store of the client that signed in,
        // asked each time, so a sign-in after this client's first request counts.
        client.setCookieStore(HttpClientUtils.getInstance().getCookieStore());
        final int requestId = nextId.getAndIncrement();
        client.post(context, AppConfig.getRequestUrl(url), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (listener != null) {
                    listener.onRequestResult(responseString, true, requestId);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (listener != null) {
                    listener.onRequestResult(responseString != null ? responseString : String.valueOf(throwable), false, requestId);
                }
            }
        });
        return requestId;
    }

    /**
     * Same as sendRequest.
     */
    public int request(Context context, String url, RequestParams params, ApiResponseListener listener) {
        return sendRequest(context, url, params, listener);
    }

    private static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
