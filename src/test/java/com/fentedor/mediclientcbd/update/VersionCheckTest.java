package com.fentedor.mediclientcbd.update;

import static com.fentedor.mediclientcbd.Screens.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.setting.SettingActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubCalls;
import stubserver.StubServer;

/** The older settings screen's "check update" (router://setting): the released version against the app's 1.0. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class VersionCheckTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Settings opened by its route from home, its update check run, with the stand-in releasing the version. */
    private void checkWith(String version) throws Exception {
        server = Screens.startServer("\"appconf\":[{\"curversion\":\"" + version + "\",\"packageSize\":\"12 MB\","
                + "\"updateContent\":\"Faster lists\",\"downLoadUrl\":\"https://example.org/app.apk\"}]");
        check();
    }

    /** Settings opened by its route from home and its update check run. */
    private static void check() {
        HomeActivity home = Screens.home();
        Routers.open(home, "router://setting");
        Intent next = shadowOf(home).getNextStartedActivity();
        // home's own (newer) update check may have opened its update screen before
        while (next != null && next.getComponent().getClassName().endsWith("AppUpdateActivity")) next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settings.findViewById(R.id.setting_version_update_layout).performClick();
    }

    @Test
    public void aNewerReleaseIsOfferedAndTheSameOneIsTheNewest() throws Exception {
        checkWith("1.0.1");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.tvMessage)).getText().toString().contains("1.0.1"));
        assertTrue(((TextView) offer.findViewById(R.id.tvMessage)).getText().toString().contains("Faster lists"));
        offer.findViewById(R.id.btnUpdate).performClick();
        // on a mobile network it asks before downloading
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownLoadApkService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://example.org/app.apk", download.getStringExtra("url"));
        server.stop();

        // the app keeps its toast in a static: made again for this test's app
        ToastUtil.createToast();
        checkWith("1.0");
        await(() -> ShadowToast.getLatestToast() != null
                && "已经是最新版本^_^".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }

    /** One process keeps one storage: the app's static download path was made in an earlier test's sandbox, so this one's storage is put there and the installer's file provider reads its roots again. */
    private static void sameStorage() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(new File(com.fentedor.maxim.util.FileUtil.CACHE_PATH).getParentFile().toPath());
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The download service run on the intent the offer's download sends (on Wi-Fi, no question asked); its notification while it loads. */
    private Notification download(String url) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        StubCalls.network(app, true);
        sameStorage();
        new UpdateTasks(app, url, false).execute();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadApkService.class.getName(), intent.getComponent().getClassName());
        // started by hand: the controller's startCommand would run the whole download in its idle
        Robolectric.buildService(DownLoadApkService.class, intent).create().get().onStartCommand(intent, 0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        Notification shown = null;
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(app).peekNextStartedActivity() == null && !failed() && System.currentTimeMillis() < end) {
            // one message at a time, so the progress is seen before the end takes the notification away
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
            else Thread.sleep(5);
            if (shadowOf(notifications).size() > 0) shown = shadowOf(notifications).getAllNotifications().get(0);
        }
        return shown;
    }

    /** Whether the download's failure toast shows (another one may come in from the app's start). */
    private static boolean failed() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast != null && toast.getView() instanceof TextView && "下载出错啦".equals(((TextView) toast.getView()).getText().toString());
    }

    @Test
    public void theDownloadFetchesTheReleaseAndOpensTheInstallerAndAMissingOneOnlyTellsSo() throws Exception {
        server = Screens.startServer("");
        ToastUtil.createToast();
        byte[] apk = new byte[9000];
        Arrays.fill(apk, (byte) 7);
        Notification progress = download(StubCalls.upload(server, "/upload/annex/", "app.apk", "application/octet-stream", apk));
        assertTrue(progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("下载进度:"));
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        File saved = new File(DataManager.getInstance(RuntimeEnvironment.getApplication()).getDownloadPath(), "医+.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith(Uri.encode("医+.apk")));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        // the stand-in has no such file (404): no installer, the notification goes, a toast tells
        download(server.url() + "/files/none");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(failed());
    }

    /** The newest dialog with a message other than the one given, once it shows. */
    private static Dialog offerAfter(Dialog earlier) {
        await(() -> ShadowDialog.getLatestDialog() != earlier && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.tvMessage)).getText().toString().contains("最新版本:1.0.1"));
        return offer;
    }

    /** Each older main screen checks for a release as it opens: the oldest one's offer, taken, starts its download; the middle one's can be left. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void theOlderMainScreensOfferTheNewerRelease() throws Exception {
        server = Screens.startServer("\"appconf\":[{\"curversion\":\"1.0.1\",\"packageSize\":\"12 MB\","
                + "\"updateContent\":\"Faster lists\",\"downLoadUrl\":\"https://example.org/app.apk\"}]");
        ((ClientApp) RuntimeEnvironment.getApplication()).initDataService();
        ToastUtil.createToast();
        Robolectric.buildActivity(com.fentedor.mediclientcbd.activity.MainActivity.class).setup();
        Dialog offer = offerAfter(null);
        offer.findViewById(R.id.btnRight).performClick();
        assertFalse(offer.isShowing());
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(com.fentedor.mediclientcbd.service.DownloadApkService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://example.org/app.apk", download.getStringExtra("url"));

        // the middle generation's home, by its route
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        assertTrue(com.github.mzule.activityrouter.router.Routers.open(host, "medidoctor://"));
        Intent main = shadowOf(host).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(com.fentedor.mediclientcbd.ui.MainActivity.class, main).setup();
        Dialog later = offerAfter(offer);
        android.widget.ImageView close = later.findViewById(R.id.ivClose);
        assertTrue(close.getDrawable() != null);
        Screens.assertInWindow(close);
        Screens.tap(close, null);
        assertFalse(later.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** A release marked forced: its offer can't be left, and taking it downloads in a dialog that can't be left either, then opens the installer. */
    @Test
    public void aForcedReleaseIsDownloadedInPlaceAndInstalled() throws Exception {
        server = Screens.startServer("\"appconf\":[{\"id\":\"release\",\"curversion\":\"1.0.1\",\"upgrade\":2}]");
        byte[] apk = new byte[9000];
        Arrays.fill(apk, (byte) 7);
        // the release is put where the stand-in keeps the uploaded file
        String url = StubCalls.upload(server, "/upload/annex/", "app.apk", "application/octet-stream", apk);
        new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.url() + "/appconf/update?id=release&downLoadUrl=" + Uri.encode(url)).build()).execute().close();
        check();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) offer.findViewById(R.id.tvMessage)).getText().toString().contains("1.0.1"));
        assertFalse(offer.findViewById(R.id.ivClose).getVisibility() == android.view.View.VISIBLE);
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        StubCalls.network(RuntimeEnvironment.getApplication(), true);
        sameStorage();
        offer.findViewById(R.id.btnUpdate).performClick();
        Intent[] install = new Intent[1];
        await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && Intent.ACTION_VIEW.equals(started.getAction())) install[0] = started;
            return install[0] != null;
        });
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertTrue(install[0].getData().toString().endsWith(Uri.encode("医+.apk")));
        android.app.AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("正在下载", shadowOf(loading).getTitle().toString());
        assertFalse(shadowOf(loading).isCancelable());
        assertEquals(100, ((common.numberprogressbar.NumberProgressBar) loading.findViewById(R.id.numerProgress)).getProgress());
        assertFalse(loading.isShowing());
    }
}
