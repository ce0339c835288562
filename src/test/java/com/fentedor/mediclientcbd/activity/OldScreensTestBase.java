package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.common.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The oldest screens against the server stand-in: the app is pointed at it through its own setting
 * (SPUtil is_customUrl / custom_http_url) before a screen opens; answers come on loopj's threads, so
 * waitFor runs the main looper until the screen has what the test expects.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class OldScreensTestBase {

    protected StubServer server;

    /** The run's own records for the stand-in, as its seed file takes them; null for none. */
    protected String seed() {
        return null;
    }

    @Before
    public void startServer() throws IOException {
        File seedFile = null;
        if (seed() != null) {
            seedFile = File.createTempFile("seed", ".json");
            seedFile.deleteOnExit();
            Files.write(seedFile.toPath(), seed().getBytes(StandardCharsets.UTF_8));
        }
        server = StubServer.start(seedFile);
        SPUtil.save("is_customUrl", true);
        SPUtil.save("custom_http_url", server.url());
        // what the start does once the user has agreed (the HTTP layers), so no test leans on an earlier one
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        // a new process has no session left from an earlier test's sign-in in the maxim layer's headers
        com.fentedor.maxim.http.params.ParamsHeaders headers = com.fentedor.maxim.http.OkHttpManager.getInstance().getCommonHeaders();
        if (headers != null) headers.headersMap.remove("token");
        // The shared toast of the older screens is bound to the application it was made in.
        ToastUtil.createToast();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(screen, intent);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Signs in through the sign-in screen, as the main screen sends a signed-out user there. */
    protected void signIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, (Bundle) null);
        type(login, com.fentedor.mediclientcbd.R.id.tel, phone);
        type(login, com.fentedor.mediclientcbd.R.id.password, password);
        click(login, com.fentedor.mediclientcbd.R.id.login);
        waitFor("the sign-in", login::isFinishing);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Waits till the requests on loopj's threads are answered and their answers handled on the main looper. */
    protected void awaitRequests() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                com.fentedor.mediclientcbd.utils.HttpClientUtils.getInstance().getClient().getThreadPool();
        waitFor("the requests", () -> pool.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast; the older screens' toasts show it in their own view. */
    protected static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : null;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A form POST of the test itself to the stand-in (to see what the app left there). */
    protected JsonObject post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
