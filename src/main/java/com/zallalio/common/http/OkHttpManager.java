package com.zallalio.common.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zallalio.common.http.cookie.store.PersistentCookieStore;
import com.zallalio.common.http.params.ParamsHeaders;
import com.zallalio.common.http.util.HttpsUtils;
import com.zallalio.common.log.MaxLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Holds the app's OkHttpClient, the base address, the headers sent with every request and the
 * main-thread executor that callbacks run on. init(app, baseUrl) runs once at start-up.
 */
public class OkHttpManager {

    private static final int TIME_OUT = 10;
    private static final int READ_TIME_OUT = 30;

    private static Application sContext;
    private static String sBaseUrl;
    private static volatile OkHttpManager sInstance;

    private OkHttpClient mClient;
    private final ParamsHeaders mCommonHeaders = new ParamsHeaders();
    private final Executor mDelivery;
    /** Each tag's number at its last cancelTag; calls are numbered from the same count when sent. */
    private final Map<Object, Long> mCancelled = new HashMap<>();
    private long mCount;

    private OkHttpManager() {
        Handler handler = new Handler(Looper.getMainLooper());
        mDelivery = handler::post;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        if (sContext != null) {
            final PersistentCookieStore store = new PersistentCookieStore(sContext);
            builder.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    store.add(url, cookies);
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return store.get(url);
                }
            });
        }
        mClient = builder.build();
    }

    public static void init(Application app, String baseUrl) {
        sContext = app;
        sBaseUrl = baseUrl;
        MaxLog.d("OkHttpManager", "base url: " + baseUrl);
    }

    public static OkHttpManager getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpManager.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpManager();
                }
            }
        }
        return sInstance;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("OkHttpManager.init(app, baseUrl) has not been called");
        }
        return sContext;
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** Runs on the main thread. */
    public Executor getDelivery() {
        return mDelivery;
    }

    /** Logs each request's method, address and answer status. */
    public OkHttpManager debug(boolean isDebug) {
        if (isDebug) {
            mClient = mClient.newBuilder().addInterceptor(chain -> {
                okhttp3.Request request = chain.request();
                okhttp3.Response response = chain.proceed(request);
                MaxLog.d("OkHttp", request.method() + " " + request.url() + " -> " + response.code());
                return response;
            }).build();
        }
        return this;
    }

    /** Uses factory (e.g. from HttpsUtils.getSocketFactory) for HTTPS. */
    public OkHttpManager setCertificates(SSLSocketFactory factory) {
        X509TrustManager trustManager = HttpsUtils.getTrustManager(factory);
        if (trustManager != null) {
            mClient = mClient.newBuilder().sslSocketFactory(factory, trustManager).build();
        } else {
            MaxLog.e("OkHttpManager", "no trust manager known for the socket factory; not set");
        }
        return this;
    }

    /** Merges headers into the common headers (same name replaces). */
    public OkHttpManager addCommonHeaders(ParamsHeaders headers) {
        synchronized (mCommonHeaders) {
            if (headers != mCommonHeaders) {
                mCommonHeaders.put(headers);
            }
        }
        return this;
    }

    /** The live common headers; changes to it apply to later requests. */
    public ParamsHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    /** The number of a call sent now, for isCancelled. */
    public synchronized long nextCount() {
        return ++mCount;
    }

    /** Whether tag was cancelled after the call numbered sent was sent. */
    public synchronized boolean isCancelled(Object tag, long sent) {
        Long at = tag == null ? null : mCancelled.get(tag);
        return at != null && at > sent;
    }

    /** Cancels the requests sent with tag so far, also those whose answer is already on its way. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        synchronized (this) {
            mCancelled.put(tag, ++mCount);
        }
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** A separate client for file downloads, with longer read time and no cookies. */
    public static OkHttpClient getDownloadInstance() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
    }
}
