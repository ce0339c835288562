/*
 * Runs when an alarm starts this service: it reads a string from the "KEY_NOTIFY" extra, turns it
 * into a NotifyObject and hands that to NotificationUtil.Data to post. Conversion errors are
 * printed and skipped. Binding is not supported.
 */
package com.fentedor.mediclientcbd.ui.form

import android.app.Service
import android.content.Intent
import android.os.IBinder

import java.io.IOException

class AlarmService : Service() {

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        val data = intent?.getStringExtra(
            "KEY_NOTIFY")
        // Missing extras and text that is blank after trimming are ignored. The trim drops every
        // character up to and including the space.
        if (data != null && data.trim { it <= ' ' }.isNotEmpty()) {
            try {
                val notifyObject: NotifyObject =
                    NotifyObject.from(data)
                NotificationUtil.Data.notifyByAlarmByReceiver(
                    this,
                    notifyObject
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
        return super.onStartCommand(
            intent,
            flags,
            startId
        )
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
