package com.fentedor.mediclientcbd.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.zallalio.common.alarm.AlarmUtil;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-start alarm as the meeting video screen sets it (AlarmUtil with a "live_start" intent to
 * AlarmReceiver): when it fires, the manifest's receiver tells the open meeting screen (bus tag
 * "live_start") to reload; a later alarm replaces the earlier one, and other actions post nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    public static class MeetingScreen {
        final List<RefreshEvent> events = new ArrayList<>();

        @Subscribe(tags = @Tag("live_start"))
        public void onLiveStart(RefreshEvent event) {
            events.add(event);
        }
    }

    @Test
    public void firedAlarmTellsTheMeetingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MeetingScreen screen = new MeetingScreen();
        RxBus.getDefault().register(screen);
        try {
            long start = System.currentTimeMillis() + 60_000;
            Intent intent = new Intent(app, AlarmReceiver.class).setAction("live_start");
            AlarmUtil.setAlarmTask(app, start - 30_000, intent);
            AlarmUtil.setAlarmTask(app, start, intent);

            ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
            assertEquals(1, alarms.getScheduledAlarms().size());
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertEquals(start, alarm.getTriggerAtMs());
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, screen.events.size());

            app.sendBroadcast(new Intent(app, AlarmReceiver.class).setAction("live_end"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, screen.events.size());
        } finally {
            RxBus.getDefault().unregister(screen);
        }
    }
}
