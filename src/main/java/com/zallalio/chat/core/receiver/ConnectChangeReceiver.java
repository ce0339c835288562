/*
 * Reacts to connectivity changes and to the app's own APP_FRONT broadcast by asking
 * WebSocketMananger to reconnect when its socket is not open.
 */
package com.zallalio.chat.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.zallalio.chat.core.client.IMChatClient;
import com.zallalio.chat.core.websocket.WebSocketMananger;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.util.NetworkUtil;

public class ConnectChangeReceiver extends BroadcastReceiver {
    private static String TAG = "WebSocket";
    public static final String APP_FRONT = "action_app_front";
    @Override
    public void onReceive(Context context, Intent intent) {


        if (intent == null || intent.getAction() == null) return;
        MaxLog.d(TAG, "收到网络监听 action:" +intent.getAction());

        // Both checks must pass. With no network it does nothing and leaves reconnecting to a
        // later broadcast.
        boolean isHaveNet = NetworkUtil.isAvailable(context) && NetworkUtil.isConnected(context);

        if (!isHaveNet) {
            MaxLog.d( "没有网络");
            return;
        }

        // Goes on only while IMChatClient reports connected, so broadcasts at any other time are
        // ignored.
        if (!IMChatClient.getInstance().isConnected()){
            MaxLog.d(TAG, "没有执行WebSocket的连接方法 则不可执行监听");
            return;
        }

        // Both actions end in the same call, and reconnectServer itself does nothing when the
        // socket is already open.
        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                MaxLog.d(TAG, " 网络状态改变");
                WebSocketMananger.getInstance().reconnectServer();
                break;
            case APP_FRONT:
                MaxLog.d(TAG, "应用回到前台");
                WebSocketMananger.getInstance().reconnectServer();
                break;
        }
    }
}
