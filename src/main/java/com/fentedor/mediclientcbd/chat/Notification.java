/*
 * Builds and posts a chat notification that opens ChatingActivity with the sender's memberId and
 * abstractId as extras. Each instance keeps one builder and reconfigures it on every call. Every
 * notification is posted with id 1, so a new one replaces the one already shown rather than
 * stacking.
 */
package com.fentedor.mediclientcbd.chat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.activity.ChatingActivity;
import com.fentedor.mediclientcbd.utils.LogUtils;

/**
 * 状态栏提示
 */
public class Notification {

    private NotificationCompat.Builder mBuilder;
    private NotificationManager notificationManager;
    private Bundle bundle;

    private Context context;

    public Notification(Context mContext) {
        this.context = mContext;
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
    }

    public void pushToNotification(String contentText, String memberId, String abstractId) {
        LogUtils.i("TAG", "聊推推送用户Id:" + memberId);
        Intent intent = new Intent();
        mBuilder.setContentTitle("医+");
        mBuilder.setContentText(contentText);
        mBuilder.setSmallIcon(R.mipmap.icon);
        // The LED blinks blue, 500 ms on and 500 ms off.
        mBuilder.setLights(Color.BLUE, 500, 500);
        // The pattern alternates off and on durations starting with a 500 ms delay, which gives
        // three 500 ms pulses.
        long[] pattern = {500, 500, 500, 500, 500, 500};
        mBuilder.setVibrate(pattern);
        Uri ringtoneUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(ringtoneUri);
        mBuilder.setWhen(System.currentTimeMillis()).setAutoCancel(true);

        // SINGLE_TOP lets a ChatingActivity already on top receive the intent instead of a new
        // copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        bundle = new Bundle();
        intent.setClass(context, ChatingActivity.class);
        bundle.putString("memberId", memberId);
        bundle.putString("abstractId", abstractId);
        intent.putExtras(bundle);

        // The request code is 0 on every call, so FLAG_UPDATE_CURRENT replaces the pending
        // intent's extras with this call's ids, and FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        android.app.Notification notification = mBuilder.build();
        int id = 1;
        notificationManager.notify(id, notification);
    }

}
