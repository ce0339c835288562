package com.android.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.chat.manager.IMChatManager;
import com.android.chat.util.IMLogUtils;
import com.android.chat.util.NetworkUtils;

/**
 * When the network comes back, reconnects the chat socket (the manager skips an open one).
 */
public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isConnected(context)) {
            IMLogUtils.d("网络已断开");
            return;
        }
        IMLogUtils.d("网络已连接");
        IMChatManager.getInstance().reconnect();
    }
}
