package com.zallalio.chat.core.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.chat.config.IMChatConfig;
import com.google.gson.JsonParser;
import com.zallalio.chat.core.client.IMChatClient;
import com.zallalio.chat.core.websocket.WebSocketMananger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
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

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void network(Application app, boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void networkReturnReconnectsTheDroppedSocket() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        Files.write(seed.toPath(), "{\"users\":[{\"username\":\"13800000008\",\"password\":\"pw\"}]}".getBytes("UTF-8"));
        server = StubServer.start(seed);
        String login = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/user/login/")
                .post(new FormBody.Builder().add("username", "13800000008").add("password", "pw").build()).build())
                .execute().body().string();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());

        Application app = RuntimeEnvironment.getApplication();
        network(app, true);
        IMChatClient client = IMChatClient.getInstance();
        client.init(app);
        client.connect(new IMChatConfig.Builder().setWsUrl(server.wsUrl()).setHeaders(headers).build());
        await(() -> client.getStatus() == 1);

        // the network goes: the socket fails, and no retry is scheduled without a network
        network(app, false);
        Field socket = WebSocketMananger.class.getDeclaredField("mWebSocket");
        socket.setAccessible(true);
        ((WebSocket) socket.get(WebSocketMananger.getInstance())).cancel();
        await(() -> client.getStatus() == -1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(-1, client.getStatus());

        network(app, true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> client.getStatus() == 1);
    }
}
