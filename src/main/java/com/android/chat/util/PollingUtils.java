/*
 * Schedules and cancels one wake-up alarm that broadcasts ACTION to KeepAliveReceiver about two
 * minutes ahead. Both methods build an equal PendingIntent (same receiver, action and request code
 * 0), so starting again replaces the pending alarm and stop cancels it.
 */
package com.android.chat.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.android.chat.receiver.KeepAliveReceiver;

/********
 * 定时器工具类
 *
 */
public class PollingUtils {
    // 服务请求Action
    public static final String ACTION = "com.chat.KEEP_ALIVE";

    //KEEPALIVE服务开启间隔(秒)
    public static final int POLL_TIME = 1*60*2; // 2分钟


    // 开启轮询服务
    public static void startPollingService(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, KeepAliveReceiver.class);
        intent.setAction(ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // From KitKat on, setExact fires at the precise elapsed time, which wall-clock changes do
        // not shift; older versions use a wall-clock alarm. Both wake the device, and neither
        // repeats.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + POLL_TIME*1000, pendingIntent);
        } else {
            manager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + POLL_TIME*1000, pendingIntent);
        }
    }

    // 停止轮询服务
    public static void stopPollingService(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, KeepAliveReceiver.class);
        intent.setAction(ACTION);
        // 与开启时相同的requestCode，才能匹配并取消已设置的警报
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.cancel(pendingIntent);// 取消警报
    }

}
