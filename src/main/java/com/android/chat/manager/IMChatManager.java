/*
 * Singleton that sits between the app and the WebSocket. createInstance must run before
 * getInstance, and init must run before any send, because the send methods use mWsManager without
 * a null check. WsManager reports socket events back through the IMChatCallback methods: onOpen
 * starts the keep-alive service and registers the network and foreground listeners, and onMessage
 * routes each frame by its first character. Each send stores a CallbackWrapper under a key in
 * callbacks and schedules a timeout on the single-thread executor. A confirmation frame carrying
 * that key completes the callback; otherwise the timeout fails it. destorty undoes the
 * registrations and drops the socket.
 */
package com.android.chat.manager;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.android.chat.ChatMessage;
import com.android.chat.KeepAliveService;
import com.android.chat.callback.CallbackWrapper;
import com.zallalio.chat.core.callback.ForegroundCallbacks;
import com.zallalio.chat.core.callback.ForegroundListener;
import com.android.chat.callback.IMChatCallback;
import com.android.chat.callback.IMChatHandle;
import com.android.chat.callback.IMChatMessageCallback;
import com.android.chat.callback.IMChatMessageHandler;
import com.android.chat.common.ChatConstans;
import com.android.chat.config.IMChatConfig;
import com.android.chat.receiver.NetStatusReceiver;
import com.android.chat.util.IMLogUtils;
import com.android.chat.util.JSONUtils;
import com.android.chat.util.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

import okio.ByteString;

public class IMChatManager extends IMChatCallback implements IMChatHandle {

    private static IMChatManager mInstance;
    /**
     * Seconds an unconfirmed send or history request waits before its callback receives onFailer.
     */
    private static final int DEFAULT_SEND_TIMEOUT = 30;
    private Application mApplication;
    private WsManager mWsManager;
    private IMChatMessageHandler mIMChatMessageHandler;
    private NetStatusReceiver mNetStatusReceiver;
    private boolean isInit;
    // 存储当前待发消息集合的回调
    private Map<String, CallbackWrapper> callbacks = Collections.synchronizedMap( new HashMap<String, CallbackWrapper>( ) );
    private boolean isAppStatusListenerRegistered;
    /**
     * One thread runs every send timeout and history-request timeout, one at a time.
     */
    private ScheduledExecutorService mExecutorService;
    private ScheduledFuture mPullScheduledFuture;
    /**
     * Only one history request is tracked at a time; a new request replaces this callback and its
     * timeout future.
     */
    private IMChatMessageCallback mChatPullMessageCallback;

    private IMChatManager(Application application, IMChatMessageHandler imChatMessageHandler) {
        mApplication = application;
        mIMChatMessageHandler = imChatMessageHandler;
        mExecutorService = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * The first call wins; later calls return the existing instance and ignore their arguments.
     */
    public static synchronized IMChatManager createInstance(Application application, IMChatMessageHandler imChatMessageHandler) {
        if (mInstance == null) {
            mInstance = new IMChatManager( application, imChatMessageHandler );
        }
        return mInstance;
    }

    /**
     * Throws until createInstance has run.
     */
    public synchronized static IMChatManager getInstance() {
        if (null == mInstance)
            throw new IllegalStateException( "IMChatManager is null" );
        return mInstance;
    }

    /**
     * Can be called again to reconfigure: the previous WsManager is destroyed before a new one
     * connects with the new settings.
     */
    public void init(IMChatConfig imConfig) {
        IMLogUtils.setIsShowLog( imConfig.isShowLog() );
        if (mWsManager != null) {
            mWsManager.destory();
        }
        mWsManager = new WsManager( imConfig, this, mApplication.getApplicationContext() );
        mWsManager.startConnect();
        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    /**
     * The null check keeps the receiver from being registered twice across repeated opens;
     * destoryNetReceiver clears it so a later open registers it again.
     */
    private void regsiterNetReceiver() {
        if (mNetStatusReceiver == null) {
            IMLogUtils.d( "注册网络监听广播" );
            mNetStatusReceiver = new NetStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction( "android.net.conn.CONNECTIVITY_CHANGE" );
            mApplication.getApplicationContext().registerReceiver( mNetStatusReceiver, intentFilter );
        }
    }

    /**
     * The flag keeps repeated onOpen calls from adding more listeners; destorty resets it.
     */
    private void regsiterAppStatusListener() {
        if (isAppStatusListenerRegistered) {
            return;
        }
        isAppStatusListenerRegistered = true;
        ForegroundCallbacks.init( mApplication ).addListener( new ForegroundListener() {
            @Override
            public void onBecameForeground() {
                IMLogUtils.d( "应用回到前台" );
                // Has an effect only while the socket is disconnected, so returning to the
                // foreground with a live connection does nothing here.
                reconnect();
                if (!Utils.isServiceRunning( mApplication.getApplicationContext(), KeepAliveService.NAME )) {
                    KeepAliveService.startKeepAliveService( mApplication.getApplicationContext() );
                }
            }

            @Override
            public void onBecameBackground() {
                IMLogUtils.d( "应用进入后台运行" );
                if (!Utils.isServiceRunning( mApplication.getApplicationContext(), KeepAliveService.NAME )) {
                    KeepAliveService.startKeepAliveService( mApplication.getApplicationContext() );
                }
            }
        } );

    }


    /**
     * 发送消息
     */
    @Override
    public void sendMessage(String header, String message, IMChatMessageCallback callback) {
        // The header argument is the callback key and is not sent; only "c" + message goes out.
        // The server's confirmation must carry the same id. For example, two sends keyed "x"
        // within 30 seconds: the first wrapper is replaced and its timeout cancelled, so only the
        // second callback hears about "x".
        if (mWsManager.isWsConnected()) {
            final ScheduledFuture timeoutTask = enqueueTimeout( header, DEFAULT_SEND_TIMEOUT );
            final CallbackWrapper previous = callbacks.put( header, new CallbackWrapper( callback, timeoutTask ) );
            if (previous != null) {
                previous.getTimeoutTask().cancel( true );
            }
            mWsManager.sendMessage( ChatConstans.CHAT + message );
        } else {
            // Without a connection the callback fails at once and no wrapper is stored; a
            // reconnect is then requested.
            if (callback != null) {
                callback.onFailer();
            }
            reconnect();
        }
    }


    @Override
    public void sendCustomMessage(String header, String userReference, String message, IMChatMessageCallback callback) {
        // Same flow as sendMessage, but the caller chooses the frame prefix, and userReference is
        // the key the confirmation must match.
        if (mWsManager.isWsConnected()) {
            final ScheduledFuture timeoutTask = enqueueTimeout( userReference, DEFAULT_SEND_TIMEOUT );
            final CallbackWrapper previous = callbacks.put( userReference, new CallbackWrapper( callback, timeoutTask ) );
            if (previous != null) {
                previous.getTimeoutTask().cancel( true );
            }
            mWsManager.sendMessage( header + message );
        } else {
            if (callback != null) {
                callback.onFailer();
            }
            reconnect();
        }
    }

    /**
     * 重连
     */
    @Override
    public void reconnect() {
        // Does nothing before init, after destorty, or while already connected.
        if (mWsManager != null && !mWsManager.isWsConnected()) {
            IMLogUtils.d( "WebSocket 尝试进行重新连接" );
            mWsManager.tryReconnect();
        }
    }

    @Override
    public void onOpen(Response response) {
        if (mIMChatMessageHandler != null) {
            mIMChatMessageHandler.onOpen();
        }
        KeepAliveService.startKeepAliveService( mApplication.getApplicationContext() );
        regsiterNetReceiver();
        regsiterAppStatusListener();
    }

    @Override
    public void onMessage(String text) {
        handleMessage( text );
    }

    @Override
    public void onMessage(ByteString bytes) {
    }

    @Override
    public void onReconnect() {
        if (mIMChatMessageHandler != null) {
            mIMChatMessageHandler.onReconnect();
        }
        IMLogUtils.d( "重新连接中" );
    }

    @Override
    public boolean isWsConnected() {
        return (mWsManager != null && mWsManager.isWsConnected());
    }

    @Override
    public synchronized void getChatRecord(String params, IMChatMessageCallback callback) {
        mChatPullMessageCallback = callback;
        if (mWsManager.isWsConnected()) {
            if (mPullScheduledFuture != null) {
                mPullScheduledFuture.cancel( true );
            }
            mPullScheduledFuture = mExecutorService.schedule( new Runnable( ) {
                @Override
                public void run() {
                    if (mChatPullMessageCallback != null) {
                        mChatPullMessageCallback.onFailer();
                    }
                }
            }, DEFAULT_SEND_TIMEOUT, TimeUnit.SECONDS );
            mWsManager.sendMessage( "s" + params );
        } else {
            if (callback != null) {
                callback.onFailer();
            }
            reconnect();
        }
    }

    /**
     * 处理消息
     */
    @Override
    public void handleMessage(String text) {
        // An empty frame is ignored. Otherwise the first character selects the type and the rest
        // is the payload: "a{...}" gives type "a" and data "{...}", and a one-character frame
        // gives empty data.
        if (!TextUtils.isEmpty( text )) {
            String messageType = text.substring( 0, 1 );
            String data = text.substring( 1, text.length() );
            switch (messageType) {
                case ChatConstans.CHAT:
                    if (mIMChatMessageHandler != null) {
                        mIMChatMessageHandler.onNewMessage( mApplication.getApplicationContext(), data );
                    }
                    break;
                case ChatConstans.AFFIRM:
                    final ChatMessage chatMessage = JSONUtils.parseObject( data, ChatMessage.class );
                    // Both this remove and the timeout's remove act on the synchronized map, so
                    // only one of them obtains the wrapper. A confirmation whose id has already
                    // timed out or was never registered is dropped without notifying the handler.
                    final CallbackWrapper wrapper = callbacks.remove( chatMessage.getId() );
                    if (wrapper != null) {
                        wrapper.getTimeoutTask().cancel( true );
                        if (mIMChatMessageHandler != null) {
                            mIMChatMessageHandler.onConfirMessage( data );
                        }
                        if (wrapper.getCallback() != null) {
                            wrapper.getCallback().onSuccess( data );
                        }
                    }
                    break;
                case ChatConstans.M:
                    if (mIMChatMessageHandler != null) {
                        mIMChatMessageHandler.onSystemMessage( mApplication.getApplicationContext(), data );
                    }
                    break;
                case ChatConstans.SYNC: {
                    // History frames that arrive while no history request is registered are
                    // dropped, and the handler is not told either.
                    if (mChatPullMessageCallback != null) {
                        if (mPullScheduledFuture != null) {
                            mPullScheduledFuture.cancel( true );
                        }
                        if (mIMChatMessageHandler != null) {
                            mIMChatMessageHandler.onMessageList( data );
                        }
                        mChatPullMessageCallback.onSuccess( data );
                    }
                }
                break;
                case ChatConstans.PONG:
                    IMLogUtils.d( "心跳响应了" );
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * When the timeout fires, it removes the key and fails that callback, unless a confirmation
     * has already removed it.
     */
    private ScheduledFuture enqueueTimeout(final String seqId, final int timeout) {
        return mExecutorService.schedule( new Runnable( ) {
            @Override
            public void run() {
                final CallbackWrapper wrapper = callbacks.remove( seqId );
                if (wrapper != null) {
                    IMLogUtils.d( "消息发送超时 seqId:" + seqId );
                    if (wrapper.getCallback() != null) {
                        wrapper.getCallback().onFailer();
                    }
                }
            }
        }, timeout, TimeUnit.SECONDS );
    }

    /**
     * 销毁
     */
    @Override
    public void destorty() {
        if (mIMChatMessageHandler != null) {
            mIMChatMessageHandler.onDestorty();
        }
        //服务停止
        isInit = false;
        KeepAliveService.stopKeepAliveService( mApplication.getApplicationContext() );
        destoryNetReceiver();
        if (mWsManager != null) {
            mWsManager.destory();
            mWsManager = null;
        }
        isAppStatusListenerRegistered = false;
        if (ForegroundCallbacks.get() != null) {
            ForegroundCallbacks.get().onDestory( mApplication );
        }
    }

    /**
     * Nulling the field lets regsiterNetReceiver register a fresh receiver after the next open.
     */
    private void destoryNetReceiver() {
        if (mNetStatusReceiver != null) {
            mApplication.getApplicationContext().unregisterReceiver( mNetStatusReceiver );
            mNetStatusReceiver = null;
        }
    }

}
