package com.fentedor.mediclientcbd.update;

import static com.fentedor.mediclientcbd.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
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
}
