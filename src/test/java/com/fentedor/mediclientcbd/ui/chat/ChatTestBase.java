package com.fentedor.mediclientcbd.ui.chat;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppInitManager;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.CreateSessionManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;
import stubserver.StubServer;

/**
 * Shared by the chat, contacts, sharing and doctor tests: starts the server stand-in with three
 * accounts (the doctor who signs in here, and two others), points the app at it through its own
 * setting and signs the doctor in as the login screen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public abstract class ChatTestBase {

    protected static final String DOCTOR = "13800000001";
    protected static final String PATIENT = "13800000002";
    protected static final String NURSE = "13800000003";

    protected StubServer server;

    /** The stand-in's records beyond the accounts ("path/family": [records]), or "". */
    protected String seedRecords() {
        return "";
    }

    @Before
    public void startServer() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        String records = seedRecords();
        Files.write(seed.toPath(), ("{\"users\":["
                + "{\"username\":\"" + DOCTOR + "\",\"password\":\"pw\",\"nickname\":\"Dr. Wang\",\"realname\":\"Wang\"},"
                + "{\"username\":\"" + PATIENT + "\",\"password\":\"pw\",\"nickname\":\"Li Lei\",\"realname\":\"Li Lei\",\"gender\":\"男\",\"birthday\":\"1950-05-20\"},"
                + "{\"username\":\"" + NURSE + "\",\"password\":\"pw\",\"nickname\":\"Han Mei\",\"realname\":\"Han Mei\",\"communityId\":\"cm1\"}]"
                + (records.isEmpty() ? "" : "," + records) + "}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(seed);
        // The manifest carries no version name; the chat socket's headers send it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.0";
        SPUtil.save("is_customUrl", true);
        SPUtil.save("custom_http_url", server.url());
        SPUtil.save("custom_socket_url", server.wsUrl());
        com.fentedor.mediclientcbd.Screens.forgetSocket();
        // a new process has no screen open: the app's activity list and the count of shown screens (statics) still hold earlier tests' screens
        com.zallalio.common.res.base.BaseAppManager.getInstance().getActivities().clear();
        java.lang.reflect.Field shown = com.zallalio.chat.core.callback.ForegroundCallbacks.class.getDeclaredField("instance");
        shown.setAccessible(true);
        shown.set(null, null);
        // nor the session names cached under the ids that an earlier test's stand-in gave other sessions
        java.lang.reflect.Field sessions = com.fentedor.mediclientcbd.cache.SessionCacheManager.class.getDeclaredField("instance");
        sessions.setAccessible(true);
        sessions.set(null, null);
        AppInitManager.getInstance().init(RuntimeEnvironment.getApplication());
        signIn(DOCTOR);
    }

    /** The screens a test opened: destroyed after it, as the end of its process would (they listen on the app-wide RxBus). */
    private static final List<org.robolectric.android.controller.ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void stopServer() {
        com.fentedor.mediclientcbd.Screens.awaitRequests(); // an answer still on its way would come into the next test
        for (org.robolectric.android.controller.ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
        com.fentedor.mediclientcbd.Screens.closeScreens(); // home, opened as the splash screen does: its chat list listens on the app-wide RxBus
        server.stop();
    }

    /** The account id that the stand-in gave a phone number. */
    protected String id(String phone) {
        return server.user(phone).get("id").getAsString();
    }

    /** Signs in through the app's HTTP layer and keeps the session as LoginPresenter does. */
    private void signIn(String phone) {
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("password", "pw");
        final boolean[] done = {false};
        HttpUtil.getInstance().httPost("/user/login/", params, new ParseCallback<ParseLoginData>() {
            @Override
            public void onSuccess(ParseLoginData data, ResponseCode code, int requestId) {
                MemberCacheManager.getInstance().saveBaseInfoJson(JsonUtil.toJsonString(data.getMember()));
                AppManager.loginSuccess(data.getMember(), data.getToken());
                done[0] = true;
            }
        }, "signIn");
        await(() -> done[0]);
    }

    /** The chat session the app gets for a one-to-one chat with another account. */
    protected String sessionWith(String phone) {
        final String[] session = {null};
        CreateSessionManager.getInstance().queryUserSession(id(phone), new OnCreateSessionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onGetSessionId(String sessionId) {
                session[0] = sessionId;
            }
        });
        await(() -> session[0] != null);
        return session[0];
    }

    /** The chat screen for a session, opened with the extras ContactsFragment gives it. */
    protected ChattingActivity openChat(String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        return open(ChattingActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChattingActivity.class)
                .putExtras(bundle));
    }

    /** Home, its messages tab tapped, once the chat socket is connected. */
    protected static com.fentedor.mediclientcbd.ui.home.HomeActivity messagesTab() {
        com.fentedor.mediclientcbd.ui.home.HomeActivity home = com.fentedor.mediclientcbd.Screens.home();
        ((ViewGroup) home.findViewById(com.fentedor.mediclientcbd.R.id.tab_bottom)).getChildAt(1).performClick();
        await(() -> com.fentedor.mediclientcbd.app.manager.IMServerManager.getInstance().isConnected());
        return home;
    }

    /** Runs the main looper until the condition holds (answers of the stand-in come in on it). */
    protected static void await(BooleanSupplier condition) {
        com.fentedor.mediclientcbd.Screens.await(condition);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Opens the screen that the activity started, with the intent it sent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return open(expected, next);
    }

    /** The texts that the view shows, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Whether the screen shows all the texts, once the next frame has laid out what changed (tests of screens whose
     *  lists sit under many rows run on a phone-sized screen: @Config(qualifiers = "w360dp-h800dp")). */
    protected static boolean shows(Activity activity, String... wanted) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        return texts(activity).containsAll(java.util.Arrays.asList(wanted));
    }

    /** Another account's client outside the app: a plain websocket signed in through the stand-in. */
    protected static final class RawClient {
        public final List<ByteString> frames = new CopyOnWriteArrayList<>();
        public final WebSocket socket;

        public RawClient(StubServer server, String phone) throws Exception {
            OkHttpClient http = new OkHttpClient();
            try (Response login = http.newCall(new Request.Builder()
                    .url(server.url() + "/user/login/?username=" + phone + "&password=pw").build()).execute()) {
                JsonObject body = JsonParser.parseString(login.body().string()).getAsJsonObject();
                String token = body.getAsJsonObject("data").get("token").getAsString();
                final boolean[] open = {false};
                socket = http.newWebSocket(new Request.Builder().url(server.wsUrl()).header("token", token).build(),
                        new WebSocketListener() {
                            @Override
                            public void onOpen(WebSocket webSocket, Response response) {
                                open[0] = true;
                            }

                            @Override
                            public void onMessage(WebSocket webSocket, ByteString bytes) {
                                frames.add(bytes);
                            }
                        });
                await(() -> open[0]);
            }
        }
    }

    /** The shown text view that reads the text, or null. */
    protected static View findShown(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
