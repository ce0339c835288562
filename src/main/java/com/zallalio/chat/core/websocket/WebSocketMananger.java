/*
 * Keeps one process-wide OkHttp WebSocket alive and forwards its traffic. connect stores the URL,
 * headers and client, and connectServer opens the socket; OkHttp then reports back through onOpen,
 * onMessage, onClosing and onFailure. An abnormal close, a failure or a refused send calls
 * reconnect, which posts a ReconnectRunnable to the main-thread handler; that runnable calls
 * connectServer again. After the first open, a connectivity receiver and a foreground listener are
 * registered, and both feed reconnectServer. logout sets isManualClose to stop reconnects, closes
 * and cancels the socket, and undoes those registrations.
 */
package com.zallalio.chat.core.websocket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;


import com.zallalio.chat.core.callback.ForegroundCallbacks;
import com.zallalio.chat.core.callback.ForegroundListener;
import com.zallalio.chat.core.callback.OnReceiveMessageCallback;
import com.zallalio.chat.core.receiver.ConnectChangeReceiver;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.util.NetworkUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Process-wide WebSocket owner and OkHttp listener. mCurrentStatus is -1 disconnected, 0
 * connecting or 1 open; setting -1 also cancels and drops mWebSocket, which is assigned in
 * connectServer; callbacks from any other socket are ignored.
 */
public class WebSocketMananger extends WebSocketListener {
    private static String TAG = "TAG";
    private volatile int                 mCurrentStatus;//当前连接的状态 -1断开 0连接中 1已连接
    private        Application           mApplication;
    private static WebSocketMananger     mInstance;
    /**
     * Main-looper handler: reconnect runs, listener registration and every callback to
     * mReceiveMessageCallback run on the UI thread.
     */
    private        Handler               mHandler;               //主线程用来执行重连
    private        ReconnectRunnable     mReconnectRunnable;     //重连任务
    private        String                wsUrl;                  //服务端websocket连接地址
    private        HashMap<String,String> parmes;
    private        OkHttpClient          mOkHttpClient;
    private        Request               mRequest;
    private volatile WebSocket           mWebSocket;
    private        Context               mContext;                     //全局上下文
    private        OnReceiveMessageCallback     mReceiveMessageCallback;
    private        ConnectChangeReceiver receiver;
    /**
     * Attempts since the last open. It is reset by onOpen and logout, and when reconnect finds no
     * network.
     */
    private        int                   mReconnectCount;        //记录重连次数

    /**
     * Attempts 1 to 20 wait minInterval (3 s), and from the 21st on they wait maxInterval (20 s).
     */
    private long   minInterval       = 3000;                //重连的最小时长
    private long   maxInterval       = 20000;               //重连的最大时长

    private static final int DEFAULT_READ_TIME_OUT  = 30;   //webSocket的默认读超时 单位秒
    private static final int DEFAULT_WRITE_TIME_OUT = 30;   //webSocket的默认写超时 单位秒
    /**
     * Set by logout and cleared by connect; while true, reconnect schedules nothing.
     */
    private boolean isManualClose;                          //是否手动关闭
    private boolean isRegisiter = false;                    //是否已注册app状态监听

    private WebSocketMananger() {
        mCurrentStatus = -1;
        mReconnectCount = 0;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 创建OkHttpClient
     * @return OkHttpClient
     */
    private OkHttpClient buildOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .pingInterval(10, TimeUnit.SECONDS) //设置 PING 帧发送间隔
                .retryOnConnectionFailure(true)     //设置进行连接失败重试
                .writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)    //设置写的超时时间
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)      //设置读取超时时间
                .build();
        return okHttpClient;
    }

    /**
     * 创建request请求，并添加自定义请求头
     */
    private Request buildRequest(String url, Headers headers) {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .build();
        return request;
    }

    /**
     * 获取headers
     */
    private Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();
        if (parmes != null && !parmes.isEmpty()) {
            for (Map.Entry<String, String> entry : parmes.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Lazily creates the single instance, locking only on first use.
     */
    public static WebSocketMananger getInstance() {
        if (mInstance == null) {
            synchronized (WebSocketMananger.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketMananger();
                }
            }
        }
        return mInstance;
    }

    /**
     * 建立websocket连接
     * @param wsUrl 服务端websocket地址
     * @param parmes 自定义请求头信息
     * @param okHttpClient 自定义的OkHttpClient
     */

    public void connect(String wsUrl,HashMap<String,String> parmes,OkHttpClient okHttpClient){
        // The headers map is kept by reference, so the clear in logout empties the caller's map
        // too.
        this.wsUrl = wsUrl;
        this.parmes = parmes;
        this.mOkHttpClient = okHttpClient;
        // Re-enables reconnecting after an earlier logout.
        this.isManualClose = false;
        MaxLog.d(TAG,"建立ws连接");
        getInstance().connectServer(wsUrl);//连接服务器
    }

    /**
     * 构造WebSocket并连接服务器
     */
    public synchronized void connectServer(String wsUrl) {
        // Synchronized on the same monitor as the OkHttp callbacks, so onOpen and onFailure cannot
        // compare against mWebSocket until the assignment below has finished.
        if (TextUtils.isEmpty(wsUrl)) {
            return;
        }
        // A handshake is in flight or the socket is open (home's start after the sign-in's);
        // opening another would leave two sockets reporting to this listener, the cancelled one's
        // late failure then dropping the new one.
        if (mCurrentStatus == 0 || mCurrentStatus == 1) {
            return;
        }

        //清理重连任务
        resetStatus();

        // A client passed to connect is used as is; otherwise a default one is built, with a
        // 10-second ping and 30-second read and write timeouts.
        if (mOkHttpClient == null) {
            mOkHttpClient = buildOkHttpClient();
        }
        // The request is built once and reused by every reconnect; logout nulls it so that the
        // next connect rebuilds it from the new URL and headers.
        if (mRequest == null) {
            mRequest = buildRequest(wsUrl,getHeaders());
        }

        // Status goes to 0 before the socket exists, so reconnect runs arriving meanwhile return
        // at the guard above.
        setStatus(0);//连接中
        mWebSocket = mOkHttpClient.newWebSocket(mRequest,this); //WebSocket会调用接口来进行回调
        MaxLog.d(TAG,"发送连接请求完毕");
    }

    /**
     * 初始化webSocketmanager
     */
    public void init(Application application){
        mApplication=application;
        this.mContext=application.getApplicationContext();
    }

    /**
     * 注销
     */
    public void logout() {
        MaxLog.d(TAG,"执行webSocket logout");
        // Set first, so the onClosing or onFailure that the close triggers finds reconnect
        // disabled.
        this.isManualClose = true;
        isRegisiter = false;
        mReconnectCount = 0;
        resetStatus();

        // Removes every pending post on the main handler, including queued reconnect runs and
        // message deliveries.
        mHandler.removeCallbacksAndMessages(null);

        if (getWebSocket() != null) {
            boolean isSucess = getWebSocket().close(1000, "normal close");
            MaxLog.d(TAG,"webSocket 是否正常关闭:"+isSucess);
        }
        if (mOkHttpClient != null) {
            mOkHttpClient.dispatcher().cancelAll();
        }
        // Cancels and drops mWebSocket, so any later callback from it fails the identity check and
        // is ignored.
        setStatus(-1);//断开连接

        // receiver is only set once the open-time registration has run, so a logout before any
        // open skips unregistering.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }
        if (ForegroundCallbacks.get() != null) {
            ForegroundCallbacks.get().onDestory(mApplication);
        }

        mRequest = null;
        if (parmes != null) {
            parmes.clear();
            parmes = null;
        }
    }

    @Override
    public synchronized void onClosing(WebSocket webSocket, int code, String reason) {
        MaxLog.d(TAG,"onClosing code:"+code);
        // Events from a socket that is no longer current, such as one cancelled by setStatus(-1),
        // are ignored.
        if (webSocket != mWebSocket) {
            return;
        }
        setStatus(-1);//断开连接
        // Code 4800 and 1000 both end in logout, so no reconnect follows; only 4800 tells the
        // listener, directly on the OkHttp thread rather than through mHandler. Any other code
        // reconnects.
        if (code == 4800) {//账号在其他设备登录
            MaxLog.d(TAG, "账号在其他设备登录");
            logout();
            if (mReceiveMessageCallback != null) {
                mReceiveMessageCallback.onKickedOff(code);
            }
        } else if (code == 1000) {//正常关闭
            MaxLog.d(TAG, "正常关闭");
            logout();
        }else {
            MaxLog.d(TAG,"onClosing其他状态码 重连");
            reconnect();
        }
    }

    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // The log runs before the identity check, so failures of stale sockets are still logged.
        super.onFailure(webSocket, t, response);
        MaxLog.d(TAG,"连接异常："+t.getMessage());
        if (webSocket != mWebSocket) {
            return;
        }
        setStatus(-1);     //断开连接
        // An HTTP 203 handshake response is treated as a kick-off: the listener is told first,
        // then logout stops reconnecting. Any other failure, including one with no response,
        // reconnects.
        if (response != null && response.code() == 203){//token失效
            MaxLog.d( TAG,"onFailure token失效");
            if (mReceiveMessageCallback != null){
                mReceiveMessageCallback.onKickedOff(response.code());
            }
            logout();
        }else {
            MaxLog.d(TAG,"onFailure 执行重连");
            reconnect();
        }
    }

    /**
     * websocket接受消息返回buffer
     * 接受服务器返回的字节后，再传递出去
     */

    public void onMessage(WebSocket webSocket, final ByteString bytes){
        super.onMessage(webSocket, bytes);
        if (mReceiveMessageCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mReceiveMessageCallback.onReceiveMessage(bytes);
                }
            });
        }
    }

    /**
     * websocket建立连接 回调
     */
    @Override
    public synchronized void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        MaxLog.d(TAG, "服务连接成功");
        // A stale socket's open is ignored, and mWebSocket stays as it is.
        if (webSocket != mWebSocket) {
            return;
        }
        // Registration is posted to the main thread, and isRegisiter is only set once that post
        // runs.
        registerAppKeepListener();//注册app状态监听
        setStatus(1);                   //连接成功
        // A successful open resets the backoff, so the next drop starts again at the 3-second
        // interval.
        mReconnectCount = 0;                                    //清空重置次数
        resetStatus();                                          //清理重连任务

        //通知连接成功
        if (mReceiveMessageCallback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mReceiveMessageCallback.connectSuccess();
                }
            });
        }
    }

    /**
     * 检查websocket是否连接，没有连接则执行重连
     */
    public void reconnectServer(){
        // Status 0 also counts as not connected here; the reconnect it posts then ends harmlessly
        // at the guard in connectServer.
        boolean wsConnected = isWsConnected();
        MaxLog.d(TAG, "外部检测 websocket 是否是连接的:"+wsConnected);
        if (!wsConnected){
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                    MaxLog.d( TAG,"外部检测 websocket是断开 并调用重连方法");
                }
            });
        }

    }

    /**
     * 发送imessage
     * @param content
     * @return
     */
    public synchronized boolean sendMessage(Object content) {
        boolean sendResult = false;
        if (getWebSocket() != null && getCurrentStatus() == 1) {
            if (content instanceof String) {
                sendResult = getWebSocket().send(String.valueOf(content));
            } else if (content instanceof ByteString) {
                sendResult = getWebSocket().send((ByteString) content);
            }
        }
        if (!sendResult) {
            MaxLog.d(TAG,"发送消息失败 将执行重连方法");
            reconnect();
        }
        return sendResult;
    }

    /**
     * 重连
     */
    private synchronized void reconnect() {
        //清理重连任务
        resetStatus();

        if (isManualClose) {
            MaxLog.d(TAG,"手动断开 不再执行重连");
            return;
        }
        //检查网络
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            MaxLog.d(TAG,"执行重连方法 没有网络 直接return");
            mReconnectCount = 0;
            return;
        }

        //重连次数自增
        mReconnectCount = mReconnectCount + 1;
        //重连间隔
        long reconnectTime = minInterval;
        if (mReconnectCount > 20) {
            reconnectTime = maxInterval;
        }
        //重连连接
        if (mReconnectRunnable == null) {
            mReconnectRunnable = new ReconnectRunnable();
        }
        MaxLog.d(TAG,"执行重连的间隔时间"+reconnectTime);
        mHandler.postDelayed(mReconnectRunnable, reconnectTime);
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    private  WebSocket getWebSocket(){
        return mWebSocket;
    }

    public Context getContext(){
        return mContext;
    }

    /**
     * When the app returns to the foreground it sends the APP_FRONT broadcast explicitly to
     * ConnectChangeReceiver, which calls reconnectServer; going to the background does nothing.
     */
    private void regsiterAppStatusListener(Application application) {
        ForegroundCallbacks.init(application).addListener(new ForegroundListener() {
            @Override
            public void onBecameForeground() {
                MaxLog.d(TAG, "app 回到前台");
                Intent intent = new Intent(getInstance().getContext(), ConnectChangeReceiver.class);
                intent.setAction(ConnectChangeReceiver.APP_FRONT);
                getInstance().getContext().sendBroadcast(intent);
            }

            @Override
            public void onBecameBackground() {

            }
        });
    }

    /**
     * 检测当前的websocket是否是连接的
     */
    private boolean isWsConnected() {
        return getWebSocket() != null && getCurrentStatus() == 1;
    }

    /**
     * 注册app状态监听和重连广播监听
     */
    private void registerAppKeepListener() {
        if (!isRegisiter) {
            MaxLog.d( TAG,"注册app 状态监听");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    registerReconnectIntentFilter();
                    regsiterAppStatusListener(mApplication);
                    isRegisiter = true;
                }
            });
        }
    }

    /**
     * 重连广播监听
     */
    private void registerReconnectIntentFilter() {
        receiver = new ConnectChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(ConnectChangeReceiver.APP_FRONT);
        // From API 33 the receiver is registered as not exported, so APP_FRONT from other apps
        // cannot reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else{
            getContext().registerReceiver(receiver, filter);
        }
    }

    //设置当前连接的状态
    private void setStatus(int status) {
        mCurrentStatus = status;
        // Only -1 tears the socket down: it is cancelled and nulled so its later callbacks are
        // recognised as stale, and sendMessage then refuses to write.
        if (mCurrentStatus == -1) {
            if (mWebSocket != null) {
                mWebSocket.cancel();
                mWebSocket = null;
            }
        }
    }

    //清空重连任务
    private void resetStatus() {
        if (mReconnectRunnable != null) {
            mHandler.removeCallbacks(mReconnectRunnable);
            mReconnectRunnable = null;
        }
    }
    /**
     * Runs on the main thread with the stored wsUrl; connectServer ignores it if a connection is
     * already open or in progress.
     */
    private class ReconnectRunnable implements Runnable {
        @Override
        public void run() {
            MaxLog.d(TAG,"ReconnectRunnable 重连执行了");
            connectServer(wsUrl);
        }
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void addOnReceiveMessageListener(OnReceiveMessageCallback messageCallback) {
        this.mReceiveMessageCallback = messageCallback;
    }
}
