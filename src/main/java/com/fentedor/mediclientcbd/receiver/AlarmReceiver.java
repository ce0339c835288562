package com.fentedor.mediclientcbd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;

/**
 * Alarm set for the start time of a live meeting ("live_start"): tells the open meeting screen
 * to reload the room.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "live_start".equals(intent.getAction())) {
            RxBus.getDefault().post("live_start", new RefreshEvent(true));
        }
    }
}
