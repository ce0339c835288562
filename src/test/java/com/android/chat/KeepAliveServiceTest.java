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
        return chat(app, opened, new java.util.ArrayList<>());
    }

    /** The same, keeping the chat messages that reach the app. */
    private static IMChatManager chat(Application app, AtomicInteger opened, java.util.List<String> received) throws Exception {
        java.lang.reflect.Field instance = IMChatManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        return IMChatManager.createInstance(app, new IMChatMessageHandler() {
            @Override public void onOpen() { opened.incrementAndGet(); }
            @Override public void onNewMessage(Context appContext, String msg) { received.add(msg); }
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
    public void aSecondStartWhileConnectingKeepsOneChatThatGetsEachMessageOnce() throws Exception {
        server = StubCalls.startWithUser("13800000010", "13800000011");
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger opened = new AtomicInteger();
        java.util.List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
        IMChatManager manager = chat(app, opened, received);
        StubCalls.network(app, true);
        IMChatConfig config = new IMChatConfig.Builder().setWsUrl(server.wsUrl())
                .setCookie("token=" + StubCalls.token(server, "13800000010")).build();
        manager.init(config);
        manager.init(config); // started again before the first socket is open (the home and the chat screen each start it)
        await(manager::isWsConnected);

        // a colleague writes to the doctor: the message reaches the app once
        okhttp3.WebSocket colleague = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder().url(server.wsUrl())
                .header("Cookie", "token=" + StubCalls.token(server, "13800000011")).build(), new okhttp3.WebSocketListener() { });
        colleague.send("c{\"toUser\":\"" + server.user("13800000010").get("id").getAsString() + "\",\"content\":\"Ward round at nine\"}");
        await(() -> !received.isEmpty());
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertTrue(received.get(0).contains("Ward round at nine"));
        assertEquals(1, opened.get());
        colleague.close(1000, null);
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
