package com.fentedor.mediclientcbd.ui;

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
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Shared ground of the order, payment, wallet, shelves and medicine screen tests: the server
 * stand-in started on a seed the test writes, the app pointed at it through its own setting and
 * initialised as ClientApp does it, a signed-in user, and small helpers to open a screen with the
 * intent the program sends and to read what it shows.
 */
@RunWith(RobolectricTestRunner.class)
// a tall screen, so that every row of the short lists is laid out
@org.robolectric.annotation.Config(qualifiers = "h4000dp")
public abstract class TradeScreens {

    protected StubServer server;
    protected ClientApp app;
    protected JsonObject me;

    /** The run's input: accounts and records, as the stand-in's seed file takes them. */
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800000001\",\"password\":\"pw1\",\"nickname\":\"Dr. Wu\"},"
                + "{\"username\":\"13800000002\",\"password\":\"pw2\",\"nickname\":\"Dr. Lin\"}]}";
    }

    @Before
    public void startServer() throws IOException {
        File seed = File.createTempFile("trade-seed", ".json");
        seed.deleteOnExit();
        Files.write(seed.toPath(), seed().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(seed);
        app = (ClientApp) RuntimeEnvironment.getApplication();
        // the older screens' DataManager keeps the first application it saw; each test has its own
        com.fentedor.mediclientcbd.common.DataManager.instance = null;
        // nor the screens an earlier test left open (a screen that closes its kind by class finds its own)
        com.zallalio.common.res.base.BaseAppManager.getInstance().getActivities().clear();
        SPUtil.save("is_customUrl", true);
        SPUtil.save("custom_http_url", server.url());
        SPUtil.save("custom_socket_url", server.wsUrl());
        app.initDataService();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in through the password login path and finishes it as the login screen does. */
    protected void signIn(String phone, String password) {
        final ParseLoginData[] answer = new ParseLoginData[1];
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("password", password);
        HttpUtil.getInstance().httPost("/user/login/", params, new ParseCallback<ParseLoginData>() {
            @Override
            public void onSuccess(ParseLoginData data, ResponseCode code, int id) {
                answer[0] = data;
            }
        }, "test");
        await(() -> answer[0] != null);
        MemberCacheManager.getInstance().saveBaseInfoJson(JsonUtil.toJsonString(answer[0].getMember()));
        AppManager.loginSuccess(answer[0].getMember(), answer[0].getToken());
        me = server.user(phone);
    }

    /** Runs the main looper until the condition holds (answers of the stand-in arrive there). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // lets the clock move, so that delayed posts (a list's first refresh) run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending answers and delayed posts run. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent intent(Class<? extends Activity> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next screen the app asked to open. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Every text the visible views under root show, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static String shown(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView()));
    }

    /** The text of the last toast: the app's toasts carry it in their own view. */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return String.join("|", texts(toast.getView()));
    }

    /** Clicks the list row that shows the given text. */
    protected static void clickRow(Activity activity, String text) {
        TextView label = find(activity.getWindow().getDecorView(), text);
        android.view.View row = label;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
    }

    protected static TextView find(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the signed-in member's pay password at the stand-in, as the pay password screens do. */
    public static void setPayPassword(String password) {
        final boolean[] set = {false};
        RequestParams pwd = new RequestParams();
        pwd.put("pwd", password);
        HttpUtil.getInstance().httPost("/user/set/paypwd/", pwd, new ParseCallback<String>() {
            @Override
            public void onSuccess(String result, ResponseCode code, int id) {
                set[0] = true;
            }
        }, "test");
        await(() -> set[0]);
    }
}
