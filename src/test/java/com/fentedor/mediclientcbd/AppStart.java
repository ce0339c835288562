package com.fentedor.mediclientcbd;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static com.fentedor.mediclientcbd.Screens.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.ui.chat.ChatConversationFragment;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.ui.splash.GuideViewActivity;
import com.fentedor.mediclientcbd.ui.splash.GuideViewFragment;
import com.fentedor.mediclientcbd.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The start of the program (README, "Start the program"); the example, not a test of a job.
 * Robolectric makes the Application that the manifest names and opens the launcher activity, as a
 * device does. Against the server stand-in this agrees to the splash screen's privacy notice,
 * pages through the guide to the home screen, taps the messages tab (sign-in needed), signs the
 * doctor in and comes back to the messages tab. Each screen's texts are printed and drawn to
 * target/appstart/NN-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("the manifest's application", app instanceof ClientApp);
        StubServer server = Screens.startServer("");
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("a launcher activity", launch);
            assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            show("01-splash", splash.getWindow().getDecorView());

            Dialog privacy = ShadowDialog.getLatestDialog();
            assertTrue(privacy.isShowing());
            show("02-privacy", privacy.getWindow().getDecorView());
            privacy.findViewById(R.id.tv_confirm).performClick();

            GuideViewActivity guide = follow(GuideViewActivity.class);
            show("03-guide", guide.getWindow().getDecorView());
            ViewPager pager = guide.findViewById(R.id.viewPager);
            pager.setCurrentItem(3, false);
            await(() -> lastGuidePage(guide) != null);
            show("04-guide-last", guide.getWindow().getDecorView());
            lastGuidePage(guide).getView().findViewById(R.id.btn_experience).performClick();

            HomeActivity home = follow(HomeActivity.class);
            show("05-home", home.getWindow().getDecorView());
            ViewGroup tabs = home.findViewById(R.id.tab_bottom);
            tabs.getChildAt(1).performClick();

            LoginActivity login = follow(LoginActivity.class);
            show("06-login", login.getWindow().getDecorView());
            login.findViewById(R.id.tv_account).performClick();
            ((EditText) login.findViewById(R.id.edt_phone)).setText(Screens.PHONE);
            ((EditText) login.findViewById(R.id.edt_password)).setText(Screens.PASSWORD);
            login.findViewById(R.id.iv_agreement).performClick();
            show("07-login-filled", login.getWindow().getDecorView());
            login.findViewById(R.id.btn_login).performClick();
            await(login::isFinishing);
            assertTrue("signed in", AppStatusManager.getLoginStatus());

            tabs.getChildAt(1).performClick();
            await(() -> visible(home, ChatConversationFragment.class));
            show("08-home-messages", home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static Fragment lastGuidePage(GuideViewActivity guide) {
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideViewFragment && f.getView() != null && f.getArguments().getInt("position") == 3) {
                return f;
            }
        }
        return null;
    }

    private static boolean visible(HomeActivity home, Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
