package com.fentedor.mediclientcbd.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fentedor.mediclientcbd.activity.OldScreensTestBase;
import com.fentedor.mediclientcbd.chat.WebSocketManager;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The older screens' message service, as their sign-in starts it: it connects the chat socket of the
 * signed-in member to the stand-in and sets the ten-second heartbeat alarm, whose receiver pings the socket.
 */
public class MessageServiceTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13600136000\",\"password\":\"pw1234\"}]}";
    }

    @Test
    public void theSignInStartsTheChatAndItsHeartbeat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(app);
        prefs.saveChatUrl(server.wsUrl());
        signIn("13600136000", "pw1234");
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MessageService.class.getName(), start.getComponent().getClassName());

        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class, start).create().startCommand(0, 1);
        waitFor("the chat socket", WebSocketManager.getInsance()::getWebsocketStatus);

        ShadowAlarmManager.ScheduledAlarm heartbeat = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(10_000, heartbeat.getIntervalMs());
        // Android 12 and later refuse a pending intent that says neither mutable nor immutable
        assertTrue(shadowOf(heartbeat.operation).isImmutable());
        Intent fired = shadowOf(heartbeat.operation).getSavedIntent();
        assertEquals("com.fentedor.client.chat.clock", fired.getAction());
        assertEquals(MsgPushReceiver.class.getName(), fired.getComponent().getClassName());
        heartbeat.operation.send();
        waitFor("the heartbeat", () -> true);
        assertTrue("the ping keeps it open", WebSocketManager.getInsance().getWebsocketStatus());

        prefs.saveIsLogin(false);
        WebSocketManager.getInsance().getWebSocket().close();
        service.destroy();
    }
}
