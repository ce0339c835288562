package com.zallalio.common.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * One pending alarm: at a time it sends a broadcast intent (e.g. to a receiver that announces a
 * live start). A new alarm replaces the previous one.
 */
public class AlarmUtil {

    private static final int REQUEST_CODE = 0x4A1;
    private static PendingIntent sPending;

    /** Sends intent as a broadcast at triggerAtMillis (wall-clock time). */
    public static void setAlarmTask(Context context, long triggerAtMillis, Intent intent) {
        cancel(context);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags |= PendingIntent.FLAG_IMMUTABLE;
        sPending = PendingIntent.getBroadcast(context.getApplicationContext(), REQUEST_CODE, intent, flags);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, sPending);
        }
    }

    /** Cancels the pending alarm, if any. */
    public static void cancel(Context context) {
        if (sPending == null || context == null) return;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) am.cancel(sPending);
        sPending.cancel();
        sPending = null;
    }
}
