package com.fentedor.mediclientcbd.ui.form

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.fentedor.mediclientcbd.db.DbOperation
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueDetailActivity

/**
 * Reminders of the doctor's schedule issues. notifyWarn sets an alarm for each reminder of today
 * that is still ahead; when it goes off, AlarmService hands its NotifyObject to
 * notifyByAlarmByReceiver, which shows the notification (tapping it opens the issue).
 * clearAllNotifyMsg cancels the alarms and removes the shown notifications.
 */
class NotificationUtil {

    companion object Data {

        private const val CHANNEL_ID = "schedule_warn"
        private const val PREFS = "schedule_warn"
        private const val KEY_CODES = "alarm_codes"

        fun notifyWarn(context: Context) {
            val list = DbOperation.queryCurrentDayIssueWarnNotify() ?: return
            val now = System.currentTimeMillis()
            val codes = mutableSetOf<String>()
            for (data in list) {
                if (data.startTime <= now) continue
                val notify = NotifyObject().apply {
                    activityClass = IssueDetailActivity::class.java
                    param = data.issueId
                    title = "日程提醒"
                    content = data.content
                    type = (data.issueId ?: data.startTime.toString()).hashCode()
                    firstTime = data.startTime
                }
                val code = notify.type ?: 0
                val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                manager.set(AlarmManager.RTC_WAKEUP, data.startTime, alarmIntent(context, code, NotifyObject.to(notify)))
                codes.add(code.toString())
            }
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(KEY_CODES, codes).apply()
        }

        fun clearAllNotifyMsg(context: Context) {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            for (code in prefs.getStringSet(KEY_CODES, emptySet()) ?: emptySet()) {
                manager.cancel(alarmIntent(context, code.toInt(), null))
            }
            prefs.edit().remove(KEY_CODES).apply()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }

        fun notifyByAlarmByReceiver(context: Context, notifyObject: NotifyObject) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "日程提醒", NotificationManager.IMPORTANCE_HIGH))
            }
            val id = notifyObject.type ?: 0
            val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(notifyObject.icon)
                .setContentTitle(notifyObject.title)
                .setContentText(notifyObject.content)
                .setSubText(notifyObject.subText)
                .setAutoCancel(true)
            notifyObject.activityClass?.let {
                val intent = Intent(context, it).putExtra("param", notifyObject.param)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                builder.setContentIntent(PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            }
            manager.notify(id, builder.build())
        }

        private fun alarmIntent(context: Context, code: Int, notify: String?): PendingIntent {
            val intent = Intent(context, AlarmService::class.java)
            if (notify != null) intent.putExtra("KEY_NOTIFY", notify)
            return PendingIntent.getService(context, code, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
