/*
 * Background Android service that keeps the chat WebSocket alive. Creating it starts polling
 * through PollingUtils, each start command asks IMChatManager whether the socket is connected and
 * requests a reconnect when it is not, and destroying it stops the polling. IMChatManager starts
 * and stops it through the static helpers, which send an explicit intent.
 */
package com.android.chat;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

import com.android.chat.manager.IMChatManager;
import com.android.chat.util.IMLogUtils;
import com.android.chat.util.PollingUtils;

public class KeepAliveService extends Service {

    /**
     * Fully qualified class name, passed to Utils.isServiceRunning to check whether this service
     * is already running.
     */
    public static final String NAME = KeepAliveService.class.getName();

    private Object mObject = new Object();

    @Override
    public void onCreate() {
        super.onCreate();
        IMLogUtils.d("KeepAliveService 开启服务了");
        PollingUtils.startPollingService(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The connection check and the reconnect request run together under the lock on mObject.
        synchronized (mObject) {
            IMLogUtils.d("检测WebSocket是否连接");
            if (IMChatManager.getInstance().isWsConnected()) {
                IMLogUtils.d("WebScoket 连接正常");
            } else {
                IMLogUtils.d("WebScoket 已断开");
                IMChatManager.getInstance().reconnect();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, so the
        // connection check keeps running.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMLogUtils.d("KeepAliveService 停止服务了");
        PollingUtils.stopPollingService(this);
    }

    public static void startKeepAliveService(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        context.startService(intent);
    }

    public static void stopKeepAliveService(Context context) {
        Intent intent = new Intent(context, KeepAliveService.class);
        context.stopService(intent);
    }

}
