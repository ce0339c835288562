package com.android.chat;

import static com.fentedor.mediclientcbd.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.chat.callback.IMChatMessageHandler;
import com.android.chat.config.IMChatConfig;
import com.android.chat.manager.IMChatManager;
import com.android.chat.receiver.KeepAliveReceiver;
import com.android.chat.util.PollingUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.StubCalls;
import stubserver.StubServer;

/**
 * The older chat's keep-alive: a chat started while the network is down stays unconnected; when the
 * keep-alive alarm fires, its receiver starts KeepAliveService, whose check reconnects the socket to the
 * server stand-in, and the next alarm is set two minutes on. The network coming back reconnects it too.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    private StubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    /** The chat manager, made once a process by the app's start: not one of an earlier test's application. */
    private static IMChatManager chat(Application app, AtomicInteger opened) throws Exception {
        java.lang.reflect.Field instance = IMChatManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return IMChatManager.createInstance(app, new IMChatMessageHandler() {
            @Override public void onOpen() { opened.incrementAndGet(); }
            @Override public void onNewMessage(Context appContext, String msg) { }
            @Override public void onConfirMessage(String s) { }
            @Override public void onSystemMessage(Context appContext, String s) { }
            @Override public void onMessageList(String s) { }
            @Override public void onDestorty() { }
            @Override public void onReconnect() { }
        });
    }

    @Test
    public void theNetworkComingBackReconnectsTheDroppedChat() throws Exception {
        server = StubCalls.startWithUser("13800000008");
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger opened = new AtomicInteger();
        IMChatManager manager = chat(app, opened);
        StubCalls.network(app, true);
        manager.init(new IMChatConfig.Builder().setWsUrl(server.wsUrl())
                .setCookie("token=" + StubCalls.token(server, "13800000008")).build());
        await(() -> opened.get() == 1);

        // the socket drops while the network is down: no retry
        StubCalls.network(app, false);
        java.lang.reflect.Field ws = IMChatManager.class.getDeclaredField("mWsManager");
        ws.setAccessible(true);
        ((com.android.chat.manager.WsManager) ws.get(manager)).getWebSocket().cancel();
        await(() -> !manager.isWsConnected());
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("still down", manager.isWsConnected());

        StubCalls.network(app, true);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> opened.get() == 2 && manager.isWsConnected());
    }

    @Test
    public void alarmReconnectsTheDroppedChat() throws Exception {
        server = StubCalls.startWithUser("13800000009");
        String token = StubCalls.token(server, "13800000009");

        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger opened = new AtomicInteger();
        IMChatManager manager = chat(app, opened);
        StubCalls.network(app, false);
        manager.init(new IMChatConfig.Builder().setWsUrl(server.wsUrl()).setCookie("token=" + token).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isWsConnected());

        StubCalls.network(app, true);
        app.sendBroadcast(new Intent(app, KeepAliveReceiver.class).setAction(PollingUtils.ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(KeepAliveService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(KeepAliveService.class, start).create().startCommand(0, 1);
        await(manager::isWsConnected);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals(PollingUtils.ACTION, fired.getAction());
        assertEquals(KeepAliveReceiver.class.getName(), fired.getComponent().getClassName());
        assertTrue(next.getTriggerAtMs() >= android.os.SystemClock.elapsedRealtime() + 100_000);
        // Android 12 and later refuse a pending intent that says neither mutable nor immutable
        assertTrue(shadowOf(next.operation).isImmutable());
    }
}
