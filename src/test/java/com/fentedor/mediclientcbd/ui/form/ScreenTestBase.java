package com.fentedor.mediclientcbd.ui.form;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.OkHttpManager;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;

import stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared by the screens11 tests: starts the server stand-in with the test's seed, points the app at
 * it through its own setting and signs the doctor in, as the login screen does.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that every row of the short lists is laid out
@Config(application = ClientApp.class, qualifiers = "h4000dp")
public abstract class ScreenTestBase {

    protected static final String PHONE = "13800000000";

    protected StubServer server;

    /** The screens a test opened: destroyed after it, so that none stays registered (RxBus) for the next test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** The stand-in's records, beyond the signed-in doctor ("path/family": [records]). */
    protected String seedRecords() {
        return "";
    }

    @Before
    public void startServer() throws Exception {
        // screens that earlier tests opened otherwise (never destroyed) leave the bus
        java.lang.reflect.Field subscribers = com.zallalio.common.rxbus.Bus.class.getDeclaredField("mSubscribers");
        subscribers.setAccessible(true);
        ((java.util.Map<?, ?>) subscribers.get(com.zallalio.common.rxbus.RxBus.getDefault())).keySet()
                .removeIf(target -> target instanceof android.app.Activity || target instanceof androidx.fragment.app.Fragment);
        File seed = File.createTempFile("seed", ".json");
        seed.deleteOnExit();
        String records = seedRecords();
        Files.write(seed.toPath(), ("{\"users\":[{\"username\":\"" + PHONE + "\",\"password\":\"pw\",\"nickname\":\"Dr. Li\"}]"
                + (records.isEmpty() ? "" : "," + records) + "}").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(seed);
        SPUtil.save("is_customUrl", true);
        SPUtil.save("custom_http_url", server.url());
        SPUtil.save("custom_socket_url", server.wsUrl());
        OkHttpManager.init(RuntimeEnvironment.getApplication(), AppConfig.getServiceUrl());
        AppManager.addOkHttpHead();
        signIn();
    }

    @After
    public void stopServer() {
        for (ActivityController<?> screen : OPENED) screen.pause().stop().destroy();
        OPENED.clear();
        server.stop();
    }

    private void signIn() {
        RequestParams params = new RequestParams();
        params.put("username", PHONE);
        params.put("password", "pw");
        final boolean[] done = {false};
        HttpUtil.getInstance().httPost("/user/login/", params, new ParseCallback<ParseLoginData>() {
            @Override
            public void onSuccess(ParseLoginData data, ResponseCode code, int requestId) {
                MemberCacheManager.getInstance().saveBaseInfoJson(JsonUtil.toJsonString(data.getMember()));
                MemberCacheManager.getInstance().saveToken(data.getToken());
                AppManager.addOkhttpToken(data.getToken());
                done[0] = true;
            }
        }, "signIn");
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (answers of the stand-in come in on it). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // lets the clock move, so that posted layout passes (lists) run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(opened);
        return opened.get();
    }

    /** Opens the screen that the activity started, with the intent it sent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return open(expected, next);
    }

    /** Records of a path family once the stand-in holds the expected number. */
    protected List<JsonObject> recordsOnce(String family, int count) {
        await(() -> server.records(family).size() >= count);
        return server.records(family);
    }

    /** The first text view under the view that shows the text (a dialog's button without an id). */
    protected static View clickable(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts that the view shows, in tree order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
