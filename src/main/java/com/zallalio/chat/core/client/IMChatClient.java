/*
 * Process-wide entry point for the IM connection, built on WebSocketMananger. init sets up the
 * socket manager and registers this client as its receive listener; regsiterMessHandler builds the
 * IMHandler that decodes frames and performs sends; connect and logout drive the socket. Incoming
 * frames go from the socket to onReceiveMessage and into IMHandler, while connect success and
 * kick-off go straight to the registered IMChatMessageHandler. The order needed is init, then
 * regsiterMessHandler, then connect. Until a handler is registered, incoming frames and send
 * requests are silently dropped. Sends, acks and kick-off notices are posted to the UI thread
 * through HandlerUtil.
 */
package com.zallalio.chat.core.client;

import android.app.Application;
import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zallalio.chat.core.callback.IMChatMessageCallback;
import com.zallalio.chat.core.callback.IMChatMessageHandler;
import com.zallalio.chat.core.callback.OnReceiveMessageCallback;
import com.zallalio.chat.core.message.IMHandler;
import com.zallalio.chat.core.websocket.WebSocketMananger;
import com.android.chat.config.IMChatConfig;
import com.zallalio.common.util.HandlerUtil;

import okio.ByteString;

public class IMChatClient implements OnReceiveMessageCallback {


    private IMChatMessageHandler mChatMessageHandler;
    private Context mContext;
    private IMHandler mIMHandler;
    private static IMChatClient instance;
    /**
     * Reflects only calls to connect and logout, not the real socket state, which getStatus
     * reports.
     */
    private boolean isConnected;


    private IMChatClient() {

    }


    public static IMChatClient getInstance() {
        if (instance == null) {
            // The lock is taken only while no instance exists; later calls return without
            // synchronising.
            synchronized (IMChatClient.class) {
                if (instance == null) {
                    instance = new IMChatClient();
                }
            }
        }
        return instance;
    }


    /**
     * 初始化客户端
     */
    public void init(Application application) {
        // regsiterMessHandler hands this context to IMHandler, so init must run first or IMHandler
        // receives null.
        this.mContext = application.getApplicationContext();
        WebSocketMananger.getInstance().init(application);
        WebSocketMananger.getInstance().addOnReceiveMessageListener(this);
    }


    /**
     * 设置IM监听事件
     */
    public void regsiterMessHandler(IMChatMessageHandler chatMessageHandler) {
        this.mChatMessageHandler = chatMessageHandler;
        // Replaces any earlier IMHandler, so only the latest registered handler receives events.
        this.mIMHandler = new IMHandler(getContext(), this.mChatMessageHandler);
    }


    /**
     * 退出登录
     */
    public void logout() {
        isConnected = false;
        WebSocketMananger.getInstance().logout();
    }


    /**
     * 连接IM
     */
    public void connect(IMChatConfig config) {
        // Set before the socket attempt and left true even if the connection never succeeds.
        isConnected = true;
        WebSocketMananger.getInstance().connect(config.getWsUrl(), config.getHeaders(), config.getOkHttpClient());
    }


    @Override
    public void onReceiveMessage(ByteString byteString) {
        if (mIMHandler != null) {
            try {
                // A frame that fails protobuf parsing is printed and dropped; the connection is
                // not affected.
                mIMHandler.handleMessage(byteString);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 接入IM成功
     */
    @Override
    public void connectSuccess() {
        if (this.mChatMessageHandler != null) {
            this.mChatMessageHandler.onConnectSuccess(getContext());
        }
    }


    @Override
    public synchronized void onKickedOff(int code) {
        if (this.mChatMessageHandler != null) {
            // The handler is checked on the calling thread, but the runnable reads
            // mChatMessageHandler again when it runs on the UI thread.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mChatMessageHandler.onKickedOff(code);
                }
            });
        }
    }


    /**
     * 确认收到消息
     */
    public void ackReceiveMsg(final String to, final long mMsgId, final String mSession) {
        if (mIMHandler != null) {
            // The null check runs on the caller's thread, while the ack itself is sent later from
            // the UI thread.
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIMHandler.ackReceiveMsg(to, mMsgId, mSession);
                }
            });
        }
    }


    /**
     * 发送自定义消息
     */
    public void sendCustomMessage(final ByteString customMessage) {
        if (mIMHandler != null) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIMHandler.sendCustomMessage(customMessage);
                }
            });
        }
    }

    /**
     * 发送消息
     */
    public void sendMessage(final String to, final ByteString byteString, final IMChatMessageCallback callback) {
        // If no handler is registered the callback is never invoked, neither onSuccess nor
        // onFailer.
        if (this.mIMHandler != null) {
            HandlerUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mIMHandler.sendMessage(to, byteString, callback);
                }
            });
        }
    }


    public int getStatus() {
        // Can differ from isConnected, which reflects only connect and logout calls.
        return WebSocketMananger.getInstance().getCurrentStatus();
    }

    public Context getContext() {
        return this.mContext;
    }

    public boolean isConnected() {
        return isConnected;
    }
}
