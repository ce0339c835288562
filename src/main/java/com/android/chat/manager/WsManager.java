/*
 * Keeps one OkHttp WebSocket open to a configured URL with a Cookie header, and passes its events
 * to an IMChatCallback on the main thread. startConnect goes through buildConnect to init, which
 * asks OkHttp for a socket with this object as its listener. onOpen records that socket, starts a
 * 20-second heartbeat and sets status 1; when the current socket closes or fails, tryReconnect
 * runs. Each reconnect is posted to a main-thread Handler, and its delay grows by 10 seconds per
 * attempt up to 2 minutes. mCurrentStatus is shared by OkHttp, executor and main threads, and
 * stopConnect blocks automatic reconnects until startConnect is called again.
 */
package com.android.chat.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.chat.callback.IMChatCallback;
import com.android.chat.callback.IWsManager;
import com.android.chat.config.IMChatConfig;
import com.android.chat.util.IMLogUtils;
import com.android.chat.util.NetworkUtils;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 管理Websocket连接
 */
public class WsManager extends WebSocketListener implements IWsManager {


    /**
     * The delay before attempt n (counted from 0) is n times this step, so the first retry is
     * posted with no delay.
     */
    private static final int RECONNECT_INTERVAL = 10 * 1000;    //重连自增步长

    /**
     * Caps the delay: count 12 gives 120000 ms exactly, and count 13 would give 130000 ms but is
     * posted at 120000 ms.
     */
    private static final long RECONNECT_MAX_TIME = 2 * 60 * 1000;   //最大重连间隔

    /**
     * Timeouts in seconds, used only when init builds its own client; a client supplied by the
     * config keeps its own settings.
     */
    private static final int DEFAULT_READ_TIME_OUT = 30;
    private static final int DEFAULT_WRITE_TIME_OUT = 30;


    /**
     * Counts reconnects posted since the last successful open; cancelReconnect sets it back to 0,
     * which onOpen reaches through connected.
     */
    private int reconnectCount = 0; //重连次数
    private String wsUrl;
    private boolean isNeedReconnect;//是否需要断线自动重连
    /**
     * While true, tryReconnect tears down but posts no retry.
     */
    private boolean isManualClose = false;//是否手动关闭websocket
    /**
     * Held only while OkHttp's newWebSocket is called.
     */
    private Lock mLock;
    private Context mContext;

    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    /**
     * Set only in onOpen, so send does nothing until a handshake has succeeded; resetStatus clears
     * it.
     */
    private WebSocket mWebSocket;
    /**
     * The socket most recently requested by init, whether open or not; onSocketEnded ignores end
     * events from any other socket.
     */
    private WebSocket mConnectSocket;

    public WsManager(IMChatConfig builder, IMChatCallback mIMChatCallback, Context context) {
        wsUrl = builder.getWsUrl();
        isNeedReconnect = builder.isNeedReconnect();
        // May be null, in which case init builds a default client.
        mOkHttpClient = builder.getOkHttpClient();
        this.mIMChatCallback = mIMChatCallback;
        mCookie = builder.getCookie();
        this.mContext = context;
        mLock = new ReentrantLock();
    }

    /**
     * Opens one socket with this object as its listener. When URL or cookie is empty it sets the
     * status to -1 and returns.
     */
    private void init() {

        if (TextUtils.isEmpty(wsUrl)) {
            IMLogUtils.e("ChatUrl 是空的不能进行服务连接");
            setCurrentStatus(-1);
            return;
        }
        if (TextUtils.isEmpty(mCookie)) {
            IMLogUtils.e("Cookie 是空的不能进行服务连接");
            setCurrentStatus(-1);
            return;
        }

        // The default client also sends protocol-level pings every 10 seconds, apart from the "p"
        // heartbeat sent by this class.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .pingInterval(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)  //失败重试
                    .writeTimeout(DEFAULT_WRITE_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)
                    .build();
        }

        // Built once and kept, so reconnects reuse the URL and cookie that were present on the
        // first call.
        if (mRequest == null) {
            mRequest = new Request.Builder().url(wsUrl).header("Cookie", mCookie).build();
        }

        IMLogUtils.d("ChatUrl:" + wsUrl);
        // Cancels an earlier handshake of this manager that is still pending.
        if (mConnectSocket != null) {
            mConnectSocket.cancel();
        }
        try {
            // If the thread is interrupted while waiting, no socket is requested and the status
            // stays at the 0 set by buildConnect.
            mLock.lockInterruptibly();
            try {
                mConnectSocket = mOkHttpClient.newWebSocket(mRequest, this);
            } finally {
                mLock.unlock();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public WebSocket getWebSocket() {
        return mWebSocket;
    }

    @Override
    public void startConnect() {
        // Clears the manual-close flag before connecting, so later failures may schedule
        // reconnects again.
        isManualClose = false;
        IMLogUtils.d("开始建立连接");
        buildConnect();
    }

    @Override
    public void stopConnect() {
        isManualClose = true;
        disconnect();
    }

    @Override
    public boolean isWsConnected() {
        return mCurrentStatus == 1;
    }

    @Override
    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public void setCurrentStatus(int currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    @Override
    public boolean sendMessage(String msg) {
        return send(msg);

    }

    //--------------------------------------- WebSocket逻辑相关 ---------------------------------------------

    @Override
    public void onOpen(WebSocket webSocket, final Response response) {
        super.onOpen(webSocket, response);
        IMLogUtils.d("WebSocket open is Success");
        // onSocketEnded compares against mConnectSocket; send uses only this reference.
        this.mWebSocket = webSocket;
        lastLiveTime = System.currentTimeMillis();
        // The first heartbeat tick comes 20 seconds after open.
        excuteTimeTask();
        setCurrentStatus(1);
        connected();

        if (mIMChatCallback != null) {
            // OkHttp calls this on its own thread, so the callback is posted to the main looper;
            // the callback is checked for null again inside the Runnable because destory may clear
            // it before the post runs.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIMChatCallback != null)
                            mIMChatCallback.onOpen(response);
                    }
                });
            } else {
                mIMChatCallback.onOpen(response);
            }
        }
    }


    @Override
    public void onMessage(WebSocket webSocket, final String text) {
        super.onMessage(webSocket, text);
        // Every incoming frame refreshes lastLiveTime, which holds back the heartbeat ping.
        lastLiveTime = System.currentTimeMillis();
        if (mIMChatCallback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIMChatCallback != null)
                            mIMChatCallback.onMessage(text);
                    }
                });
            } else {
                mIMChatCallback.onMessage(text);
            }
        }

    }

    @Override
    public void onMessage(WebSocket webSocket, final ByteString bytes) {
        super.onMessage(webSocket, bytes);
        lastLiveTime = System.currentTimeMillis();
        if (mIMChatCallback != null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mIMChatCallback != null)
                            mIMChatCallback.onMessage(bytes);
                    }
                });
            } else {
                mIMChatCallback.onMessage(bytes);
            }
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        IMLogUtils.d("onClosing code:" + code + ">>> reason:" + reason);
        // Closing, closed and failure all route here. A socket that is no longer the current one is
        // ignored; for the current one tryReconnect decides whether to retry.
        onSocketEnded(webSocket);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        IMLogUtils.e("onClosed code:" + code + ">>> reason:" + reason);
        onSocketEnded(webSocket);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        IMLogUtils.e("onFailure：" + t.getMessage());
        onSocketEnded(webSocket);
    }


    //---------------------------------------- 心跳检测Runnable---------------------------------------------

    private static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    /**
     * Heartbeat tick period, also used as the first delay; the static executor above has one
     * thread that every instance shares.
     */
    private static final int DEFAULT_PING_TASK = 20 * 1000;//20s
    /**
     * Silence longer than this makes a tick send a ping; if the last message was at 0 s, the 20 s
     * tick skips and the 60 s tick sends.
     */
    private static final int DEFAULT_PING_TIME = 40 * 1000;//40s
    private long lastLiveTime;//上次收到消息的时间

    /**
     * This instance's heartbeat on the shared executor; resetStatus cancels it.
     */
    private Future mFuture;
    /**
     * Used for both callback dispatch and delayed reconnects, so reconnect attempts run on the
     * main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private String mCookie;
    private IMChatCallback mIMChatCallback;
    private Runnable reconnectRunable = new Runnable() {
        @Override
        public void run() {
            // Reports each attempt first; buildConnect then proceeds because tryReconnect left the
            // status at 2.
            if (mIMChatCallback != null)
                mIMChatCallback.onReconnect();//开始重连啦~~
            buildConnect();
        }
    };

    private Runnable healhRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the executor thread; a sent ping does not refresh lastLiveTime, so pings
            // repeat every tick until a message arrives.
            if (isNeedSendPing() && getCurrentStatus() == 1) {
                sendPingMessage();
            }
        }
    };

    //---------------------------------------- private ---------------------------------------------

    private synchronized void buildConnect() {

        // With no network the status becomes -1 and nothing is queued.
        if (!NetworkUtils.isConnected(mContext)) {
            setCurrentStatus(-1);
        } else {

            switch (getCurrentStatus()) {
                // A pending handshake (0) or open socket (1) makes repeated calls do nothing, so a
                // second socket is not opened.
                case 0:
                case 1:
                    break;
                // Statuses -1 and 2 reach this branch and start a new handshake.
                default:
                    setCurrentStatus(0);
                    init();
                    break;

            }
        }
    }

    private synchronized boolean send(Object msg) {
        IMLogUtils.d("发送消息内容：" + msg);
        boolean isSend = false;
        // When no socket is open, returns false without reconnecting.
        if (getWebSocket() != null && getCurrentStatus() == 1) {
            if (msg instanceof String) {
                // OkHttp returns false when it cannot queue the frame, for example while the
                // socket is closing.
                isSend = getWebSocket().send((String) msg);
            } else if (msg instanceof ByteString) {
                isSend = getWebSocket().send((ByteString) msg);
            }

            //消息发送失败,重连
            if (!isSend) {
                tryReconnect();
            }
        }
        return isSend;
    }

    private void connected() {
        cancelReconnect();
    }

    private synchronized void onSocketEnded(WebSocket webSocket) {
        // resetStatus nulls mConnectSocket, so whichever of onClosing, onClosed or onFailure comes
        // first triggers one reconnect, and later events, including those from this class's own
        // close, are ignored.
        if (webSocket != mConnectSocket) return;
        tryReconnect();
    }

    public synchronized void tryReconnect() {
        // Teardown runs even when no retry follows, so the heartbeat and socket end in every case.
        resetStatus();

        // Returns at status -1 when the config disables reconnects or stopConnect was called.
        if (!isNeedReconnect | isManualClose) return;
        // Without network, no attempt is queued.
        if (!NetworkUtils.isConnected(mContext)) {
            setCurrentStatus(-1);
            return;
        }

        setCurrentStatus(2);
        // For example, count 3 gives a 30000 ms delay.
        long delay = reconnectCount * RECONNECT_INTERVAL;
        mHandler.postDelayed(reconnectRunable, delay > RECONNECT_MAX_TIME ? RECONNECT_MAX_TIME : delay);
        // Incremented after posting, so the first attempt uses count 0.
        reconnectCount++;

    }

    /**
     * 取消重连
     */
    private void cancelReconnect() {
        // Removes only an attempt that has not yet run.
        mHandler.removeCallbacks(reconnectRunable);
        reconnectCount = 0;
    }

    private void disconnect() {
        // -1 is the status resetStatus leaves, so an already reset manager returns at once.
        if (getCurrentStatus() == -1) return;
        cancelReconnect();
        if (mWebSocket != null) {
            // Code 1000 is a normal closure; resetStatus then nulls mConnectSocket, so this
            // close's own callbacks do not start a reconnect.
            mWebSocket.close(1000, "normal close");
        }
        resetStatus();
    }

    /**
     * Set to -1 by reset or a failed start, 0 while a handshake is requested, 1 once open, 2 while
     * a reconnect is queued.
     */
    private int mCurrentStatus = -1;//websocket连接状态

    /**
     * 发送心跳包
     */
    private void sendPingMessage() {
        IMLogUtils.d("发送心跳p消息");
        // Goes through send, so a failed ping starts tryReconnect like any other failed send.
        sendMessage("p");
    }


    /**
     * 开启心跳检测
     */
    private void excuteTimeTask() {
        IMLogUtils.d("开始执行心跳");
        mFuture = executor.scheduleAtFixedRate(
                healhRunnable, DEFAULT_PING_TASK, DEFAULT_PING_TASK,
                TimeUnit.MILLISECONDS);

    }

    /**
     * 判断是否需要发心跳
     * 如果超过DEFAULT_PING_TIME时间未收到消息，则发送心跳检测
     */
    private boolean isNeedSendPing() {
        long currentTs = System.currentTimeMillis();
        if (currentTs - lastLiveTime > DEFAULT_PING_TIME) {
            return true;
        }
        return false;

    }

    /**
     * 重置参数
     */
    private void resetStatus() {
        if (mFuture != null) {
            // true interrupts a tick that is already running.
            mFuture.cancel(true);
            mFuture = null;
        }
        if (mConnectSocket != null) {
            // An open socket gets a close frame; a handshake still pending is cancelled.
            if (mConnectSocket == mWebSocket) mConnectSocket.close(1000, "normal close");
            else mConnectSocket.cancel();
            mConnectSocket = null;
        }
        mWebSocket = null;
        // -1 lets a later buildConnect open a new socket.
        setCurrentStatus(-1);
    }

    public void destory() {
        // Closes the socket first, while the fields it needs are still set.
        stopConnect();
        mContext = null;
        mIMChatCallback = null;
        mLock = null;
        mOkHttpClient = null;
        mRequest = null;
        mCookie = null;
        wsUrl = null;
    }


}
