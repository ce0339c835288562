package com.fentedor.mediclientcbd.ui.form.doctor_schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.fentedor.mediclientcbd.ui.form.AlarmService;
import com.fentedor.mediclientcbd.ui.form.doctor_schedule.issue.IssueDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The form alarm: a patient accepts the doctor's schedule, today's issue is set as a reminder, the
 * reminder goes off (AlarmService) as a notification, and the notification opens the issue.
 */
public class ScheduleReminderTest extends TradeScreens {

    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());

    @Override
    protected String seed() {
        String issue = "\"id\":\"i9\",\"description\":\"Ward round with the whole team\",\"startTime\":\"" + TODAY + " 23:59\"";
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"nickname\":\"Sun\"}],"
                + "\"form/remind/state\":[{\"id\":\"f8\",\"state\":\"2\"}],"
                + "\"schedule\":[{\"formId\":\"f8\",\"week\":\"Mon\",\"assignDate\":\"today\",\"dateYYMMDD\":\"" + TODAY + "\",\"doctorAssignRespList\":["
                + "{\"assignTypeStr\":\"Clinic\",\"assignTypeColor\":\"#3AE888\"},{\"assignTypeStr\":\"Rest\",\"assignTypeColor\":\"#D1D1D1\"},"
                + "{\"assignTypeStr\":\"Rest\",\"assignTypeColor\":\"#D1D1D1\"}],\"scheduleRespList\":[{" + issue
                + ",\"remindTime\":\"日程开始时\",\"itemTypeColor\":\"#FF0000\"}]},"
                // the issue as its detail reads it (of another form, so the week does not list it)
                + "{" + issue + ",\"formId\":\"f0\",\"itemTypeStr\":\"Ward round\",\"remindTimeStr\":\"At the start\"}]}";
    }

    @Test
    public void acceptedScheduleRemindsOfTodaysIssueAndTheReminderOpensIt() throws Exception {
        signIn("13800000001", "pw1");
        // as a reminder form's detail opens the patient's schedule ("查看提醒设置")
        Bundle week = new Bundle();
        week.putString("formId", "f8");
        week.putBoolean("is_doctor", false);
        UserScheduleListActivity schedule = open(UserScheduleListActivity.class, intent(UserScheduleListActivity.class, week));
        TextView accept = schedule.findViewById(R.id.stv_submit_accept);
        await(() -> shown(schedule).contains("Ward round with the whole team") && app.getString(R.string.accept).contentEquals(accept.getText()));
        accept.performClick();
        await(schedule::isFinishing);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(TODAY + " 23:59").getTime(), alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        Robolectric.buildService(AlarmService.class, fired).create().startCommand(0, 1);
        Notification reminder = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Ward round with", shadowOf(reminder).getContentText().toString());

        IssueDetailActivity issue = open(IssueDetailActivity.class, shadowOf(reminder.contentIntent).getSavedIntent());
        await(() -> shown(issue).contains("Ward round") && shown(issue).contains("At the start"));
    }

    @Test
    public void reminderServiceRestartedWithoutItsIntentShowsNothing() {
        // a sticky service that the system starts again after killing the process gets no intent
        Robolectric.buildService(AlarmService.class).create().get().onStartCommand(null, 0, 2);
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}
