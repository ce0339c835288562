/*
 * Keeps one shared websocket connection to the chat server alive as a started service and sends
 * outgoing IM payloads through it. onCreate builds the connection manager from the stored chat URL
 * and cookie, opens it, and watches connectivity so a returning network triggers a reconnect. Each
 * start intent either sends its payload or, when the socket is down, sets up or reconnects the
 * connection. All state is static and shared with the static helpers, and onDestroy restarts the
 * service unless stopChatService set the stop flag first.
 */
package com.fentedor.mediclientcbd.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.fentedor.maxim.reactivenetwork.ReactiveNetwork;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.chat.socket.SocketConnectionManager;
import com.fentedor.mediclientcbd.common.AppManager;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 发送IM消息服务类
 */
public class ChatService extends Service {

    /**
     * Shared by the running service and the static helpers; null until a non-empty chat URL is
     * stored, and reset to null in onDestroy.
     */
    private static SocketConnectionManager connectionManager;

    private static Subscription internetConnectivitySubscription;

    /**
     * Monitor held by onStartCommand while it sends a request; sendData also locks on the class.
     */
    private static Object connecting = new Object();

    /**
     * Set by stopChatService so onDestroy skips the automatic restart; cleared again at the end of
     * onDestroy.
     */
    private static boolean isStopService;

    @Override
    public void onCreate() {
        super.onCreate();
        if (connectionManager == null) {
            connectionManager = getConnectionManagerInstance();
        }
        // Only a connected event while the socket is down triggers tryReconnect; disconnect events
        // are just logged. Results are handled on the main thread.
        internetConnectivitySubscription = ReactiveNetwork.getInstance().observeInternetConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isConnectedToInternet) {
                        MaxLog.d("TAG", "监听网络是否连接:>>>>>>" + isConnectedToInternet);
                        if (connectionManager != null) {
                            if (isConnectedToInternet && !connectionManager.isWsConnected()) {
                                connectionManager.tryReconnect();
                            }
                        }
                    }
                });
        if (connectionManager != null) {
            connectionManager.initConnection();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // isPushConnectionBroken returns true when the socket reports connected, so this branch
        // sends the intent's payload.
        if (isPushConnectionBroken()) {
            synchronized (connecting) {
                processIMRequests(intent);
            }
        } else {
            // Socket not connected: this intent's payload is not sent; a missing manager is built
            // and opened instead, or an existing one is asked to reconnect.
            if (connectionManager == null) {
                connectionManager = getConnectionManagerInstance();
                if (connectionManager != null) {
                    connectionManager.initConnection();
                }
            } else {
                connectionManager.tryReconnect();
            }
        }
        // START_STICKY lets the system recreate the service with a null intent, which
        // processIMRequests tolerates.
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 检查与服务器的push连接是否正常
     */
    public static boolean isPushConnectionBroken() {
        return connectionManager != null && connectionManager.isWsConnected();
    }

    /**
     * Returns the existing manager, or builds one from the chat_url preference with the session
     * cookie as a Cookie header; logs an error and returns null when the URL is empty.
     */
    public SocketConnectionManager getConnectionManagerInstance() {
        if (connectionManager == null) {
            String chatAddress = (String) SPUtils.readTempData(AppManager.getInstance().getmContext(), "chat_url", "");
            if (!TextUtils.isEmpty(chatAddress)) {
                Map<String, String> header = new HashMap<>();
                header.put("Cookie", CookieManagers.getInstance(AppManager.getInstance().getmContext()).getCookie());
                MaxLog.d("TAG", "chat service address is >>>>>" + chatAddress);
                connectionManager = new SocketConnectionManager(chatAddress, header);
            } else {
                MaxLog.e("ChatService", "WebSocket connection address isEmpty");
            }

        }
        return connectionManager;
    }

    @Override
    public void onDestroy() {
        // Nulling the manager makes the next onCreate build a new one from the current URL and
        // cookie.
        if (connectionManager != null) {
            connectionManager.disconnect();
            connectionManager = null;
        }
        unSunbscribe();
        MaxLog.d("TAG", "stop chat Service>>" + isStopService);
        // 未主动停止时重新启动服务
        if (!isStopService) {
            MaxLog.d("TAG", "restart chat Service");
            // Destroyed without a stopChatService call, for example by the system, so the service
            // is started again.
            startChatService(AppManager.getInstance().getmContext());
        }
        isStopService = false;
        super.onDestroy();
    }

    public static void unSunbscribe() {
        if (internetConnectivitySubscription != null)
            safelyUnsubscribe(internetConnectivitySubscription);
    }

    /**
     * Skips null and already-unsubscribed subscriptions, so repeated calls are harmless.
     */
    private static void safelyUnsubscribe(Subscription... subscriptions) {
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 发送Message请求
     */
    private void processIMRequests(Intent intent) {
        // Sends only when the device has a network and the action is chat_send_im_action; the
        // payload is the chat.data string extra.
        if (NetWorkUtil.isConnected(getApplicationContext())) {
            if (intent != null && "chat_send_im_action".equals(intent.getAction())) {
                sendData(intent.getExtras().getString("chat.data"));
            }
        }
    }

    /**
     * Locks on the class, so sends from any caller run one at a time; does nothing without a
     * manager.
     */
    static synchronized void sendData(String message) {
        if (connectionManager != null) {
            connectionManager.sendData(message);
        }
    }

    /**
     * 启动ChatService
     */
    public static void startChatService(Context context) {
        MaxLog.d("TAG", "启动了聊天Service");
        Intent intent = new Intent(context, ChatService.class);
        context.startService(intent);
    }

    public static void stopChatService(Context context) {
        Intent intent = new Intent(context, ChatService.class);
        // 停止服务标识
        isStopService = true;
        context.stopService(intent);
    }

}
