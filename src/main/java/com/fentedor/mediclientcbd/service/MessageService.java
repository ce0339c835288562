/*
 * Keeps the chat websocket connected. Each start connects through WebScoketHelper when the socket
 * is closed and the user is logged in, then schedules a broadcast to MsgPushReceiver with the
 * clock action every 10 seconds. On destroy it clears the socket held by WebSocketManager and, if
 * logged in, broadcasts a destroy action that MsgPushReceiver answers by starting this service
 * again. onCreate prepares the alarm manager, pending intent and preferences that onStartCommand
 * relies on.
 */
package com.fentedor.mediclientcbd.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.chat.WebScoketHelper;
import com.fentedor.mediclientcbd.chat.WebSocketManager;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import java.lang.ref.WeakReference;

public class MessageService extends Service {

    private static final int START_SOCKET = 1;
    private AlarmManager manager;
    private PendingIntent pendingIntent;
    private static final int DEFAULT_TIME = 10;
    private SharedPreferencesUtils preferencesUtils;

    private Handler handler = new MyHandler(this);

    /**
     * Static, holding only a weak reference, so queued messages do not keep the service alive. The
     * connect call uses the application context, not the service.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MessageService> mService;

        public MyHandler(MessageService service) {
            mService = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case START_SOCKET:
                    LogUtils.i("TAG", "handler service 启动连接websocket");
                    WebScoketHelper.getInstance().ConnectWebScoket(ClientApp.getInstance().getApplicationContext());
                    break;
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, MsgPushReceiver.class);
        intent.setAction("com.fentedor.client.chat.clock");
        // The same intent and request code 0 give the same PendingIntent each time, so every
        // setRepeating call replaces the earlier alarm rather than adding one.
        pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        preferencesUtils = new SharedPreferencesUtils(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The alarm below is set even when no connection is started. RTC with trigger time 0 lies
        // in the past, so it fires at once and does not wake a sleeping device.
        boolean isOpen = WebSocketManager.getInsance().getWebsocketStatus();
        if (!isOpen && preferencesUtils.getIsLogin()) {
            handler.sendEmptyMessage(START_SOCKET);
        }
        //10s心跳
        manager.setRepeating(AlarmManager.RTC, 0, DEFAULT_TIME * 1000, pendingIntent);

        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        // The socket reference is cleared before the restart broadcast, so the clock broadcast
        // skips its connection test until a new socket is set.
        WebSocketManager.getInsance().setWebSocket(null);
        if (preferencesUtils.getIsLogin()) {
            Intent i = new Intent("com.fentedor.client.chat.service.destory");
            sendBroadcast(i);
        }
        super.onDestroy();
    }


}
