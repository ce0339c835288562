package com.fentedor.chat.team;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fentedor.chat.team.activity.TeamAVChatActivity;

/**
 * The ongoing notification of a team call shown while its screen is in the background; tapping
 * it brings the call screen back.
 */
public class TeamAVChatNotification {
    private static final String CHANNEL_ID = "team_avchat";
    private static final int NOTIFICATION_ID = 0x7ea3;

    private final Context context;
    private final NotificationManager manager;
    private String teamName = "";

    public TeamAVChatNotification(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void init(String teamName) {
        this.teamName = teamName == null ? "" : teamName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "群视频通话", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void activeCallingNotification(boolean active) {
        if (manager == null) {
            return;
        }
        if (!active) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Intent intent = new Intent(context, TeamAVChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_phone_call)
                .setContentTitle(teamName)
                .setContentText("群视频通话中，点击返回")
                .setContentIntent(pending)
                .setOngoing(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
