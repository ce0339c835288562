package com.fentedor.mediclientcbd.ui.splash;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.home.HomeDoctorFragment;
import com.fentedor.mediclientcbd.ui.home.HomePageFragment;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import stubserver.StubServer;

/** The start: the splash screen's privacy notice, the guide or home by the first-install flag, home's tabs and its family doctor card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class StartTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void agreeingToThePrivacyNoticeOpensTheGuideAndIsNotAskedAgain() {
        splash();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btn_pos).performClick();
        assertFalse(notice.isShowing());
        assertEquals(true, SPUtil.get("is_agree_tips", false));
        follow(GuideViewActivity.class);

        ShadowDialog.reset();
        splash();
        assertNull("no notice once agreed", ShadowDialog.getLatestDialog());
        follow(GuideViewActivity.class);
    }

    @Test
    public void refusingThePrivacyNoticeClosesTheAppAndKeepsAsking() {
        splash();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg).performClick();
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(false, SPUtil.get("is_agree_tips", false));
    }

    @Test
    public void theGuideEndsOnItsLastPageAndLaterStartsGoStraightHome() {
        SPUtil.save("is_agree_tips", true);
        splash();
        GuideViewActivity guide = follow(GuideViewActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        await(() -> page(guide, 3) != null);
        assertTrue("the pages fill the screen", pager.getHeight() > 0);
        page(guide, 3).getView().findViewById(R.id.btn_experience).performClick();
        assertEquals(true, SPUtil.get("is_first_install", false));
        follow(HomeActivity.class);

        splash();
        follow(HomeActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void homeTabsSwitchAndTheMessagesTabAsksForSignIn() {
        SPUtil.save("is_agree_tips", true);
        SPUtil.save("is_first_install", true);
        splash();
        HomeActivity home = follow(HomeActivity.class);
        ViewGroup tabs = home.findViewById(R.id.tab_bottom);
        await(() -> shown(home) instanceof HomeDoctorFragment);
        // the family doctor card's customer service asks for sign-in too
        android.widget.ImageButton service = home.findViewById(R.id.view_sign).findViewById(R.id.btn_customer);
        assertTrue(service.getDrawable() != null);
        Screens.assertInWindow(service);
        Screens.tap(service, null);
        follow(LoginActivity.class);

        tabs.getChildAt(2).performClick();
        await(() -> shown(home) instanceof HomePageFragment);

        tabs.getChildAt(1).performClick();
        follow(LoginActivity.class);
        assertTrue("the bar keeps the tab shown", shown(home) instanceof HomePageFragment);
        assertEquals(2, ((com.zallalio.common.widget.tab.ComHomeTabLayout) tabs).getCurrentTab());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void homesFamilyDoctorCardShowsEachFamilysDoctorOrTheRecommendedOnesAndACertifiedDoctorSwitchesToHisClinic() throws Exception {
        // this test's home page content: two families, one with its family doctor, one without; the doctor is certified
        server.stop();
        server = Screens.startServer(",\"identity\":\"2\"", "", "\"homepage\":[{\"familyDoctorJson\":["
                + "{\"name\":\"Mother\",\"familyId\":\"f1\",\"hasFamilyDoctor\":true,\"id\":\"d1\",\"realname\":\"Dr. Wang\",\"sessionId\":\"s1\",\"notices\":2},"
                + "{\"name\":\"Father\",\"familyId\":\"f2\",\"hasFamilyDoctor\":false,\"docList\":["
                + "{\"memberId\":\"d2\",\"realname\":\"Dr. Zhou\",\"tagType\":\"0\"},{\"memberId\":\"d3\",\"realname\":\"Dr. Wu\",\"tagType\":\"1\"}]}]}]");
        HomeActivity home = Screens.home();
        // the family doctors are the member's: home loads them again once the doctor has signed in
        Screens.signIn();
        View card = home.findViewById(R.id.view_sign);
        TabLayout families = card.findViewById(R.id.tab_family);
        await(() -> families.getTabCount() == 2);
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_signing).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_unsigning).getVisibility());
        assertEquals("Dr. Wang", ((TextView) card.findViewById(R.id.tv_doc_name)).getText().toString());
        assertEquals("unread notices", View.VISIBLE, card.findViewById(R.id.iv_read_dot).getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the sign-in started
        }
        card.findViewById(R.id.tv_consult_doc).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.chat.ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s1", chat.getStringExtra("sessionId"));

        families.getTabAt(1).select();
        assertEquals(View.GONE, card.findViewById(R.id.ll_signing).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ll_unsigning).getVisibility());
        androidx.recyclerview.widget.RecyclerView recommended = card.findViewById(R.id.rv_doctor);
        assertEquals(2, recommended.getAdapter().getItemCount());
        assertEquals("Dr. Wu", ((com.fentedor.mediclientcbd.data.home.RecoFamilyDoctor)
                ((com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter<?>) recommended.getAdapter()).get(1)).getRealname());
        card.findViewById(R.id.tv_more_doc).performClick();
        Intent sign = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.fentedor.mediclientcbd.ui.form.doctor.SignDoctorActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("f2", sign.getStringExtra("familyId"));

        // the role switch's 医生 gives the certified doctor his clinic in place of the family doctor card
        View doctor = home.findViewById(R.id.btn_switch).findViewById(R.id.btn_right);
        Screens.assertInWindow(doctor);
        Screens.tap(doctor, "医生");
        await(() -> home.findViewById(R.id.view_doctor).isShown());
        assertEquals("我的诊室", ((TextView) home.findViewById(R.id.tv_operation_title)).getText().toString());
        assertFalse(card.isShown());
    }

    private static Fragment page(GuideViewActivity guide, int position) {
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideViewFragment && f.getView() != null && f.getArguments().getInt("position") == position) {
                return f;
            }
        }
        return null;
    }

    /** The visible fragment of home's tab area. */
    private static Fragment shown(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.tab_content) {
                return f;
            }
        }
        return null;
    }
}
