/*
 * Schedules and cancels exact wake-up alarms that start a service through a PendingIntent.
 * setAlarmTimer builds the intent, copies the given extras into it and registers it for a
 * wall-clock time. cancelAlarmTimer builds an equivalent PendingIntent so that AlarmManager can
 * find the earlier alarm and drop it. Both calls must use the same action and request code to
 * refer to the same alarm.
 */
package com.fentedor.mediclientcbd.ui.form

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import java.io.Serializable

/**
 * 手机定时任务工具类
 *
 */
object AlarmTimerUtil {
    /**
     * 设置精确计时器，如果系统休眠，也会计时
     *
     * @param context
     * @param requestCode
     * @param nextTime
     * @param action      Service Action
     * @param bundle      附带参数
     */
    fun setAlarmTimer(
        context: Context,
        requestCode: Int,
        nextTime: Long,
        action: String?,
        bundle: Map<String, Serializable>?
    ) {
        val intent = Intent()
        // 设置你这个闹钟任务要启动的service的Action
        intent.action = action
        // Each map entry becomes a Serializable extra. A null map sends the intent with no extras.
        if (bundle != null) {
            for (key in bundle.keys) {
                intent.putExtra(key, bundle[key])
            }
        }
        // FLAG_UPDATE_CURRENT swaps the extras of a matching existing PendingIntent. Rescheduling
        // with the same request code therefore updates the payload instead of keeping the old one.
        val pendingIntent = PendingIntent.getService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val manager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From Android M, setExactAndAllowWhileIdle fires even while the device idles. Older
        // versions use setAlarmClock. In both branches nextTime is epoch milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                nextTime,
                pendingIntent
            )
        } else {
            manager.setAlarmClock(
                AlarmManager.AlarmClockInfo(
                    nextTime,
                    pendingIntent
                ), pendingIntent
            )
        }
    }

    /**
     * 取消精确闹钟
     *
     * @param context
     * @param action          Service Action
     * @param requestCodeType 取消的类型
     */
    fun cancelAlarmTimer(
        context: Context,
        action: String?,
        requestCodeType: Int
    ) {
        // Extras play no part in PendingIntent matching, so only the action and the request code
        // have to agree with the scheduled alarm. That is why no extras are added here.
        val intent = Intent()
        // 设置你这个闹钟任务要启动的service的Action
        intent.action = action
        // requestCode，闹钟任务的唯一识别码
        val pendingIntent = PendingIntent.getService(
            context,
            requestCodeType,
            intent,
            0
        )
        val manager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        manager.cancel(pendingIntent)
    }
}
