package com.zallalio.chat.core.receiver;

import static com.fentedor.mediclientcbd.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.chat.config.IMChatConfig;
import com.zallalio.chat.core.client.IMChatClient;
import com.zallalio.chat.core.websocket.WebSocketMananger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.WebSocket;
import stubserver.StubCalls;
import stubserver.StubServer;

/**
 * The chat client's network-change receiver, registered once the socket opens: a socket that dropped
 * while the network was gone is not retried, and the connectivity broadcast of the network's return
 * reconnects it to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectChangeReceiverTest {

    private StubServer server;

    @After
    public void tearDown() {
        IMChatClient.getInstance().logout();
        if (server != null) server.stop();
    }

    @Test
    public void networkReturnReconnectsTheDroppedSocket() throws Exception {
        server = StubCalls.startWithUser("13800000008");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", StubCalls.token(server, "13800000008"));

        Application app = RuntimeEnvironment.getApplication();
        StubCalls.network(app, true);
        IMChatClient client = IMChatClient.getInstance();
        client.init(app);
        client.connect(new IMChatConfig.Builder().setWsUrl(server.wsUrl()).setHeaders(headers).build());
        await(() -> client.getStatus() == 1);

        // the network goes: the socket fails, and no retry is scheduled without a network
        StubCalls.network(app, false);
        Field socket = WebSocketMananger.class.getDeclaredField("mWebSocket");
        socket.setAccessible(true);
        ((WebSocket) socket.get(WebSocketMananger.getInstance())).cancel();
        await(() -> client.getStatus() == -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(-1, client.getStatus());

        StubCalls.network(app, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> client.getStatus() == 1);
    }
}
