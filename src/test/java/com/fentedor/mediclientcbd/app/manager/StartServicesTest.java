package com.fentedor.mediclientcbd.app.manager;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.splash.SplashActivity;
import com.fentedor.mediclientcbd.ui.update.AppUpdateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubserver.StubServer;

/** What home starts (DataManager.startAppData): the update check against the released version, and a push's route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class StartServicesTest {

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** Home, with the stand-in releasing the given version (the app is 1.0); upgrade 2 is a forced one. */
    private void home(String version, int upgrade) throws Exception {
        server = Screens.startServer("\"appconf\":[{\"curversion\":\"" + version + "\",\"upgrade\":" + upgrade
                + ",\"upgradetitle\":\"Version " + version + "\",\"upgradecontent\":\"Faster lists\","
                + "\"upgradeurl\":\"https://example.org/app.apk\"}]");
        SPUtil.save("liveSdkAppId", "");
        Screens.home();
    }

    @Test
    public void aNewerReleaseOffersTheUpdateWhichCanBeLeftForLater() throws Exception {
        home("1.0.1", 1);
        AppUpdateActivity update = follow(AppUpdateActivity.class);
        assertEquals("Version 1.0.1", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Faster lists", ((TextView) update.findViewById(R.id.tv_message)).getText().toString());
        update.findViewById(R.id.btn_update).performClick();
        Intent download = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.org/app.apk", download.getDataString());
        update.findViewById(R.id.btn_later).performClick();
        assertTrue(update.isFinishing());
    }

    @Test
    public void aForcedUpdateCannotBeLeft() throws Exception {
        home("2.0", 2);
        AppUpdateActivity update = follow(AppUpdateActivity.class);
        assertEquals(View.GONE, update.findViewById(R.id.btn_later).getVisibility());
        update.onBackPressed();
        assertTrue(!update.isFinishing());
    }

    @Test
    public void theSameVersionOffersNoUpdate() throws Exception {
        home("1.0", 1);
        // the configuration has been read once its live app id is kept
        await(() -> "1400000001".equals(SPUtil.get("liveSdkAppId", "")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A push opens the launcher with its route, which home follows. */
    private static void push(String route) {
        Robolectric.buildActivity(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("router", route)).setup();
        follow(HomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aPushRouteOpensItsScreenOnce() throws Exception {
        server = Screens.startServer("");
        Screens.home();
        Screens.signIn();
        push("medidoctor://certification");
        follow(CertificationCategoryActivity.class);
        assertNull("followed once", AppCache.getStartRouter());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
