/*
 * Process-wide holder of OkHttp configuration. A lazily created singleton wraps a client builder
 * preloaded with a persistent cookie jar, the platform hostname verifier and fixed timeouts, and
 * its fluent setters keep adding to that builder. Static init stores the Application and an
 * optional base URL that HttpUtil prefixes to paths; getContext fails until init has run. Request
 * builders come from the static get and post factories, and execute hands a built call to
 * OkHttpResponse, which posts results through the platform callback executor. getOkHttpClient
 * builds a new client from the builder on every call, so a setting reaches only clients built
 * after it is made.
 */
package com.fentedor.maxim.http;

import android.app.Application;
import android.content.Context;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.cookie.CookieJarImpl;
import com.fentedor.maxim.http.cookie.store.PersistentCookieStore;
import com.fentedor.maxim.http.interceptor.LoggerInterceptor;
import com.fentedor.maxim.http.params.GetRequest;
import com.fentedor.maxim.http.params.ParamsHeaders;
import com.fentedor.maxim.http.params.Platform;
import com.fentedor.maxim.http.params.PostRequest;
import com.fentedor.maxim.http.params.RequestParams;

import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import okio.Buffer;

/**
 * <pre>
 *     desc   : OkHttp封装类
 * </pre>
 */
public class OkHttpManager {

    /**
     * Set only by the two-argument init; it stays null otherwise, and HttpUtil then uses paths
     * unchanged.
     */
    private static String baseUrl;
    private OkHttpClient mOkHttpClient;
    /**
     * Every configuration method writes here, and clients are produced from it on demand.
     */
    private OkHttpClient.Builder okHttpClientBuilder;
    private Platform mPlatform;//适配不同平台，用于切换线程
    private RequestParams mCommonParams;
    private ParamsHeaders mCommonHeaders;
    private CookieJarImpl cookieJar;
    private static Application context;
    /**
     * Seconds: 10 for connecting and 30 for reading and writing, used by both the singleton's
     * builder and getDownloadInstance.
     */
    private static final int TIME_OUT = 10;//超时时间
    private static final int READ_TIME_OUT = 30;


    /**
     * volatile so that the double-checked creation in initClient publishes a fully constructed
     * instance to other threads.
     */
    private static volatile OkHttpManager mInstance;

    private OkHttpManager(OkHttpClient okHttpClient) {
        // A null client, which getInstance always passes, means a default OkHttpClient.
        if (okHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
        } else {
            mOkHttpClient = okHttpClient;
        }
        // newBuilder copies the client's settings; everything below changes only the builder,
        // never mOkHttpClient itself.
        okHttpClientBuilder = mOkHttpClient.newBuilder();

        //cookie enabled
        cookieJar = new CookieJarImpl(new PersistentCookieStore());
        okHttpClientBuilder.cookieJar(cookieJar);

        // 使用默认的HttpsURLConnection里面提供的主机名验证器(HostnameVerifier)
        okHttpClientBuilder.hostnameVerifier(new DefaultHostnameVerifier());

        // 设置超时
        okHttpClientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(READ_TIME_OUT, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS);

        //other configurations
        mPlatform = Platform.get();
    }

    /**
     * 初始化client
     * @param okHttpClient
     * @return
     */
    private static OkHttpManager initClient(OkHttpClient okHttpClient) {
        // The unsynchronized test skips the lock once an instance exists, and the inner test stops
        // two threads that both saw null from creating two; the argument matters only on first
        // creation.
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    /**
     * 单利模式
     * @return
     */
    public static OkHttpManager getInstance() {
        return initClient(null);
    }

    /**
     * OkHttpResponse runs every result callback on this executor instead of on OkHttp's thread.
     */
    public Executor getDelivery() {//回调的线程切换
        return mPlatform.defaultCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        // Clients built from one builder use its dispatcher, cookie jar and whatever settings it
        // held at build time.
        return okHttpClientBuilder.build();
    }


    /***-------------------------------------------基础请求--------------------------------------------------------------------*/

    public static GetRequest get() {
        return new GetRequest();
    }

    public static PostRequest post() {
        return new PostRequest();
    }

    /***-------------------------------------------全局参数设置--------------------------------------------------------------------*/

    /**
     * 全局添加参数
     * @param commonParams
     * @return
     */
    public OkHttpManager addCommonParams(RequestParams commonParams) {
        // Created lazily on the first add, so getCommonParams returns null until then; later calls
        // merge into the same object through put.
        if (mCommonParams == null) {
            mCommonParams = new RequestParams();
        }
        mCommonParams.put(commonParams);
        return this;
    }

    /**
     * 全局添加请求头
     * @param commonHeaders
     * @return
     */
    public OkHttpManager addCommonHeaders(ParamsHeaders commonHeaders) {
        // Same lazy creation as the common params: null until the first add, merged through put
        // afterwards.
        if (mCommonHeaders == null) {
            mCommonHeaders = new ParamsHeaders();
        }
        mCommonHeaders.put(commonHeaders);
        return this;
    }

    public RequestParams getCommonParams() {
        return mCommonParams;
    }

    public ParamsHeaders getCommonHeaders() {
        return mCommonHeaders;
    }

    /***-------------------------------------------全局初始化--------------------------------------------------------------------*/

    /**
     * 在Application中初始化
     *
     * @param app
     */
    public static void init(Application app) {
        // Stores the Application only; a base URL set earlier is kept.
        context = app;
    }

    /**
     * BaseUrl
     * @param app
     * @param baseurl
     */
    public static void init(Application app,String baseurl){
        context = app;
        baseUrl = baseurl;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static Context getContext() {
        // Throws IllegalStateException when neither init overload has run.
        if (context == null) {
            throw new IllegalStateException("请先在全局Application中调用 OkHttpManager.init(context) 初始化！");
        }
        return context;
    }

    /***-------------------------------------------开启调试日志--------------------------------------------------------------------*/

    /**
     * 是否打印调试日志
     * @param isDebug
     * @return
     */
    public OkHttpManager debug(boolean isDebug) {
        // Each call appends one more LoggerInterceptor carrying the flag; the Stetho network
        // interceptor is added only when the flag is true.
        okHttpClientBuilder.addInterceptor(new LoggerInterceptor(isDebug));
        if (isDebug) {
            okHttpClientBuilder.addNetworkInterceptor(new StethoInterceptor());// 添加日志监控的自定义拦截器。
        }
        return this;
    }

    /**
     * 主机名验证
     */
    public class DefaultHostnameVerifier implements HostnameVerifier {

        /**
         * Delegates to the JVM-wide default verifier of HttpsURLConnection, so hostname checks
         * match that class's.
         */
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * 自定义主机名验证器
     * @param hostnameVerifier
     * @return
     */
    public OkHttpManager setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        // Replaces the default verifier for clients built afterwards.
        okHttpClientBuilder.hostnameVerifier(hostnameVerifier);
        return this;
    }

    /**
     * 使用InputStream自定义证书HTTPS
     *
     * @param certificates 证书输入流(streamArray)
     * @return
     */
    public OkHttpManager setCertificates(InputStream... certificates) {
        // The streams go to Https.getSslSocketFactory with null for the other two arguments, and
        // the resulting factory is set on the builder.
        okHttpClientBuilder
                .sslSocketFactory(Https.getSslSocketFactory(certificates, null, null));
        return this;
    }

    /**
     * 使用String自定义证书HTTPS
     *
     * @param certificates
     * @return
     */
    public OkHttpManager setCertificates(String... certificates) {
        // Each string becomes an in-memory stream of its UTF-8 bytes; an empty argument list
        // changes nothing.
        InputStream[] inputStreams = new InputStream[certificates.length];
        for (int i = 0; i < certificates.length; i++) {
            //以指定的编码将给定String写入这个缓冲区，并将结果字节附加到这个缓冲区。
            inputStreams[i] = new Buffer().writeUtf8(certificates[i]).inputStream();
        }
        if (inputStreams.length > 0) {
            // Passing the InputStream array selects the InputStream overload.
            setCertificates(inputStreams);
        }
        return this;
    }

    /**
     * 添加cookie支持
     * @param cookieJar
     */
    public void setCookieJar(CookieJarImpl cookieJar) {
        // A null jar is ignored. Only the builder changes; the cookieJar field, which
        // removeAllCookie clears, still refers to the persistent jar made in the constructor.
        if (cookieJar != null) {
            okHttpClientBuilder.cookieJar(cookieJar);
        }
    }

    /**
     * 取消Cookie
     */
    public void removeAllCookie() {
        if (cookieJar != null) {
            cookieJar.getCookieStore().removeAllCookie();
        }
    }

    /***-------------------------------------------取消部分或全部请求--------------------------------------------------------------------*/
    /**
     * 取消Tag的请求
     * @param tag
     */
    public void cancelTag(Object tag) {
        // tag must not be null. Queued calls are checked before running ones, and any call whose
        // request tag equals tag is cancelled; the dispatcher is the builder's, so calls from
        // earlier-built clients are found.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static OkHttpClient getDownloadInstance(){
        // A separate client that takes nothing from the singleton's builder: no cookie jar,
        // logging and Stetho always on, no retry after a connection failure, and redirects
        // followed, including between HTTP and HTTPS.
        OkHttpClient build = new OkHttpClient().newBuilder()
                .addNetworkInterceptor(new StethoInterceptor())// 添加日志监控的自定义拦截器。
                .addInterceptor(new LoggerInterceptor(true))
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followRedirects(true)
                .followSslRedirects(true)
                .build();
        return build;
    }


    public <T> void execute(RequestCall requestCall,RequestCallBack<T> callback){
        // Starts the call asynchronously; results arrive through callback on the delivery
        // executor.
        OkHttpResponse response = new OkHttpResponse<T>(requestCall,callback);
        response.executeOkHttp();
    }

    public static void setmInstance(OkHttpManager mInstance) {
        // Replaces the singleton outright, bypassing initClient, so later getInstance calls return
        // this value.
        OkHttpManager.mInstance = mInstance;
    }

    public static OkHttpManager getmInstance() {
        // Unlike getInstance, this never creates the singleton and returns null before the first
        // creation.
        return mInstance;
    }
}
