/*
 * Restarts MessageService after boot or after the service's own destroy broadcast, unless
 * Utils.isServiceWork reports it running. The 10-second clock broadcast asks WebSocketManager for
 * a connection test when a socket is present.
 */
package com.fentedor.mediclientcbd.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentedor.mediclientcbd.chat.WebSocketManager;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.Utils;

public class MsgPushReceiver extends BroadcastReceiver {

    /**
     * Holds MessageService's full class name and is passed to Utils.isServiceWork as the service
     * to look for, not only used for logging.
     */
    private static final String TAG = "com.fentedor.mediclientcbd.service.MessageService";


    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent();
        // Each branch returns early, so a broadcast is handled by one case at most.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {//当收到开机启动的时候启动此广播
            i.setClass(context, MessageService.class);
            LogUtils.i("TAG", "开机启动");
            if (!Utils.isServiceWork(context, TAG)) {
                context.startService(i);
            }
            return;
        }

        if ("com.fentedor.client.chat.service.destory".equals(intent.getAction())) {
            LogUtils.i("TAG", "Service 被销毁");

            i.setClass(context, MessageService.class);
            if (!Utils.isServiceWork(context, TAG)) {
                context.startService(i);
            }
            return;
        }

        if ("com.fentedor.client.chat.clock".equals(intent.getAction())) {
            // With no socket the alarm does nothing. A new connection only comes from
            // MessageService starting.
            if (WebSocketManager.getInsance().getWebSocket() != null) {
                LogUtils.i("TAG", "闹钟定时测试心跳");
                WebSocketManager.getInsance().setConnectTest();
            }
        }
    }


}
