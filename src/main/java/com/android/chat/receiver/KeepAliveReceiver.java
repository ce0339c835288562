package com.android.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.chat.KeepAliveService;
import com.android.chat.util.PollingUtils;

/**
 * The keep-alive alarm: lets the service check the socket, and sets the next alarm.
 */
public class KeepAliveReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !PollingUtils.ACTION.equals(intent.getAction())) {
            return;
        }
        KeepAliveService.startKeepAliveService(context);
        PollingUtils.startPollingService(context);
    }
}
