package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.HealthInformation;

import org.junit.Test;

/** The older main screen: its tabs, the doctor lists (all, star) that the doctor tab pages, a doctor's details, the drawer's settings. */
public class MainScreenTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133013\",\"password\":\"pw\"}],\"doctor\":["
                + "{\"realname\":\"Dr. Zhao\",\"hospitalName\":\"City Hospital\",\"type\":1,\"titleType\":\"GP\",\"certifiedStatus\":\"1\"},"
                + "{\"realname\":\"Dr. Sun\",\"hospitalName\":\"East Clinic\",\"type\":1,\"certifiedStatus\":\"1\"},"
                + "{\"realname\":\"Dr. Qian\",\"hospitalName\":\"North Hospital\",\"type\":2,\"isStar\":true}],"
                + "\"essay/category\":[{\"category\":\"Sleep\"},{\"category\":\"Diet\"}],\"essay/articles\":["
                + "{\"title\":\"Sleep early\",\"category\":\"Sleep\"},{\"title\":\"Eat greens\",\"category\":\"Diet\",\"linkUrl\":\"https://example.org/greens\"},"
                + "{\"title\":\"Less salt\",\"category\":\"Diet\"}],\"medical\":[{\"group\":\"Nursing\",\"lst\":["
                + "{\"id\":\"s1\",\"name\":\"Home nursing\",\"priceText\":\"80/visit\",\"link\":\"https://example.org/nursing\"},"
                + "{\"id\":\"s2\",\"name\":\"Wound care\"}]},{\"group\":\"Rehab\",\"lst\":[{\"id\":\"s3\",\"name\":\"Physio\"}]}],"
                + "\"home/image\":[{\"id\":12,\"func\":\"jump_page\",\"jumpData\":{\"func\":\"jump_page\",\"target\":\"doctor_details\",\"params\":{\"doctorId\":\"d9\"}}},"
                + "{\"id\":13,\"func\":\"jump_page\",\"jumpData\":{\"func\":\"jump_webview\",\"params\":{\"title\":\"Flu\",\"link\":\"https://example.org/flu\"}}}],"
                + "\"patient/redtag\":[{\"count\":3}]}";
    }

    @Test
    public void drawerMarksTheMessagesEntryWhenTheServerCountsSome() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        ListView drawer = list(main, R.id.navigation_view);
        waitFor("the messages mark", () -> ((com.fentedor.mediclientcbd.bean.Navigation) drawer.getAdapter()
                .getItem(drawer.getHeaderViewsCount() + 4)).getIsShow());
    }

    private static ListView list(MainActivity main, int id) {
        return (ListView) main.findViewById(id);
    }

    private static ListView list(View page, int id) {
        return (ListView) page.findViewById(id);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void doctorTabListsAndOpensADoctor() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        assertEquals(main.getString(R.string.home_page), text(main, R.id.title));
        assertEquals("the tab reads as its page's title", main.getString(R.string.general_practitioner), text(main, R.id.tab_rb_2));
        assertEquals(View.VISIBLE, main.findViewById(R.id.customer_service).getVisibility());

        click(main, R.id.tab_rb_2);
        assertEquals(main.getString(R.string.general_practitioner), text(main, R.id.title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.search_iv).getVisibility());
        waitFor("all doctors", () -> list(main, R.id.all_doctor_listview) != null
                && list(main, R.id.all_doctor_listview).getAdapter().getCount() >= 2);
        ListView all = list(main, R.id.all_doctor_listview);
        // newest first; only the doctors of the list's type
        assertEquals(2, all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount());
        DoctorData first = (DoctorData) all.getAdapter().getItem(all.getHeaderViewsCount());
        assertEquals("Dr. Sun", first.getRealname());
        Screens.assertRows(R.id.all_doctor_refresh, all, "Dr. Sun");

        all.performItemClick(null, all.getHeaderViewsCount() + 1, 0);
        Intent details = nextStarted(main);
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        DoctorDetailsActivity screen = open(DoctorDetailsActivity.class, details);
        waitFor("the doctor", () -> "Dr. Zhao".equals(text(screen, R.id.doctor_name_tv)));
        assertEquals("City Hospital", text(screen, R.id.doctor_address_tv));
        assertNotNull(screen.findViewById(R.id.doctor_identity_tv));
        assertEquals("GP", text(screen, R.id.doctor_identity_tv));
    }

    @Test
    public void starTabListsTheStarDoctors() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        click(main, R.id.tab_rb_2);
        // the doctor tab's second title: its star doctors
        android.view.ViewGroup titles = (android.view.ViewGroup) main.findViewById(R.id.doctor_layout);
        ((android.view.ViewGroup) titles.getChildAt(1)).getChildAt(0).performClick();
        ListView star = list(main, R.id.stardoctor_listview);
        waitFor("the star doctors", () -> star.getAdapter().getCount() - star.getHeaderViewsCount() - star.getFooterViewsCount() == 1);
        assertEquals("Dr. Qian", ((DoctorData) star.getAdapter().getItem(star.getHeaderViewsCount())).getRealname());
        Screens.assertRows(R.id.stardoctor_refresh, star, "Dr. Qian");

        star.performItemClick(null, star.getHeaderViewsCount(), 0);
        Intent details = nextStarted(main);
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(server.records("doctor").get(2).get("id").getAsString(), details.getStringExtra("doctorId"));
    }

    @Test
    public void healthInfoTabListsTheFirstCategorysArticles() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        click(main, R.id.tab_rb_4);
        assertEquals(main.getString(R.string.health_info), text(main, R.id.title));
        // the categories newest first: Diet, then Sleep; the first tab shows Diet's articles
        waitFor("the articles", () -> list(main, R.id.health_info_listview) != null
                && list(main, R.id.health_info_listview).getAdapter().getCount() - list(main, R.id.health_info_listview).getFooterViewsCount() == 2);
        ListView articles = list(main, R.id.health_info_listview);
        assertEquals("Less salt", ((HealthInformation) articles.getAdapter().getItem(0)).getTitle());
        Screens.assertRows(R.id.health_info_refresh, articles, "Less salt");

        articles.performItemClick(null, 1, 0);
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/greens", page.getStringExtra("url"));
    }

    @Test
    public void healthInformationScreenSwitchesCategory() {
        HealthInformationActivity screen = open(HealthInformationActivity.class, (android.os.Bundle) null);
        android.view.ViewGroup titles = (android.view.ViewGroup) screen.findViewById(R.id.health_info_layout);
        waitFor("the categories", () -> titles.getChildCount() == 2);
        ((android.view.ViewGroup) titles.getChildAt(1)).getChildAt(0).performClick();
        androidx.fragment.app.Fragment sleep = screen.getSupportFragmentManager().getFragments().get(1);
        waitFor("the articles", () -> sleep.getView() != null && list(sleep.getView(), R.id.health_info_listview)
                .getAdapter().getCount() - list(sleep.getView(), R.id.health_info_listview).getFooterViewsCount() == 1);
        ListView articles = list(sleep.getView(), R.id.health_info_listview);
        assertEquals("Sleep early", ((HealthInformation) articles.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void serviceTabListsServicesByGroupAndOpensOne() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        click(main, R.id.tab_rb_3);
        waitFor("the services", () -> main.findViewById(R.id.lv_ListView) != null
                && ((ExpandableListView) main.findViewById(R.id.lv_ListView)).getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListView services = (ExpandableListView) main.findViewById(R.id.lv_ListView);
        android.widget.ExpandableListAdapter groups = services.getExpandableListAdapter();
        // newest group first, each open: Rehab, Physio, Nursing, Home nursing, Wound care
        assertEquals("Rehab", ((TextView) groups.getGroupView(0, true, null, services).findViewById(R.id.tv_name)).getText().toString());
        View nursing = groups.getChildView(1, 0, false, null, services);
        assertEquals("Home nursing", ((TextView) nursing.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("80/visit", ((TextView) nursing.findViewById(R.id.tv_price)).getText().toString());

        services.performItemClick(null, 3, 0);
        Intent page = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/nursing", page.getStringExtra("url"));
        assertEquals("s1", page.getStringExtra("id"));
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void followedDoctorIsListedAndUnfollowed() {
        signIn("13300133013", "pw");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("doctorId", server.records("doctor").get(0).get("id").getAsString()); // as the doctor lists send it
        DoctorDetailsActivity details = open(DoctorDetailsActivity.class, extras);
        waitFor("the doctor", () -> "Dr. Zhao".equals(text(details, R.id.doctor_name_tv)));
        ListView header = (ListView) details.findViewById(R.id.doctor_details_listview);
        header.getAdapter().getView(0, null, header).findViewById(R.id.attention_tv_no).performClick();
        waitFor("the follow", () -> "关注成功".equals(lastToast()));

        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        click(main, R.id.tab_rb_2);
        android.view.ViewGroup titles = (android.view.ViewGroup) main.findViewById(R.id.doctor_layout);
        ((android.view.ViewGroup) titles.getChildAt(2)).getChildAt(0).performClick();
        androidx.fragment.app.Fragment doctors = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.fentedor.mediclientcbd.fragment.DoctorFragment).findFirst().get();
        waitFor("the followed doctors", () -> doctors.getChildFragmentManager().getFragments().stream().anyMatch(f ->
                f instanceof com.fentedor.mediclientcbd.fragment.AttentionDoctorFragment && f.getView() != null
                && rows(list(f.getView(), R.id.stardoctor_listview)) == 1));
        ListView followed = list(doctors.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.fentedor.mediclientcbd.fragment.AttentionDoctorFragment).findFirst().get().getView(), R.id.stardoctor_listview);
        assertEquals("Dr. Zhao", ((DoctorData) followed.getAdapter().getItem(followed.getHeaderViewsCount())).getRealname());

        followed.getAdapter().getView(followed.getHeaderViewsCount(), null, followed).findViewById(R.id.attention_sign_tv).performClick();
        waitFor("the unfollow", () -> rows(followed) == 0);
        assertEquals(0, server.user("13300133013").getAsJsonArray("followedDoctorIds").size());
    }

    /** The settings screen as the drawer's settings row opens it. */
    private com.fentedor.mediclientcbd.ui.setting.SettingActivity drawersSettings() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        ((ListView) main.findViewById(R.id.navigation_view)).performItemClick(null, 7, 0);
        return open(com.fentedor.mediclientcbd.ui.setting.SettingActivity.class, nextStarted(main));
    }

    @Test
    public void theDrawersSettingsShowAboutAndSendFeedback() {
        com.fentedor.mediclientcbd.ui.setting.SettingActivity settings = drawersSettings();
        assertEquals("signed out: no sign-out button", View.GONE, settings.findViewById(R.id.setting_exit_button).getVisibility());

        click(settings, R.id.setting_about_us_layout);
        com.fentedor.mediclientcbd.ui.setting.AboutUSActivity about =
                open(com.fentedor.mediclientcbd.ui.setting.AboutUSActivity.class, nextStarted(settings));
        assertEquals(com.fentedor.mediclientcbd.utils.StringUtils.ToDBC(about.getString(R.string.about_us_introduction)), text(about, R.id.about_text));

        click(settings, R.id.setting_feedback_layout);
        com.fentedor.mediclientcbd.ui.setting.FeedBackActivity feedback =
                open(com.fentedor.mediclientcbd.ui.setting.FeedBackActivity.class, nextStarted(settings));
        assertFalse("nothing typed: no sending", feedback.findViewById(R.id.submit).isEnabled());
        type(feedback, R.id.feedbak_msg_edittext, "Too many steps to pay");
        assertEquals("21/300", text(feedback, R.id.feedback_tv_size));
        click(feedback, R.id.submit);
        waitFor("the feedback kept", () -> server.records("feedback").size() == 1);
        assertEquals("Too many steps to pay", server.records("feedback").get(0).get("content").getAsString());
    }

    @Test
    public void theDrawersSettingsTellAFriendThroughAShareChoice() {
        com.fentedor.mediclientcbd.ui.setting.SettingActivity settings = drawersSettings();
        click(settings, R.id.setting_tell_friend_layout);
        android.app.Activity tell = open(com.fentedor.mediclientcbd.ui.setting.TellFriendActivity.class, nextStarted(settings));
        click(tell, R.id.tell_friend_layout);
        android.app.Dialog choices = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        choices.findViewById(R.id.tvQQFriends).performClick();
        // QQ is not on this device
        assertEquals(tell.getString(R.string.Installed_qq), lastToast());
        assertFalse(choices.isShowing());
    }

    @Test
    public void theDrawersSettingsClearTheCacheOnlyOnConfirm() throws Exception {
        java.io.File page = new java.io.File(com.fentedor.maxim.util.FileUtil.getExternalCacheDir(org.robolectric.RuntimeEnvironment.getApplication()), "page.html");
        java.nio.file.Files.write(page.toPath(), new byte[4096]);
        com.fentedor.mediclientcbd.ui.setting.SettingActivity settings = drawersSettings();
        String before = text(settings, R.id.tv_setting_cache_size);
        assertFalse(before, "0K".equals(before));

        click(settings, R.id.setting_clear_cache_layout);
        buttonOfLatestDialog(settings.getString(R.string.cancel)).performClick();
        assertEquals(before, text(settings, R.id.tv_setting_cache_size));
        click(settings, R.id.setting_clear_cache_layout);
        buttonOfLatestDialog(settings.getString(R.string.confirm)).performClick();
        assertEquals("0K", text(settings, R.id.tv_setting_cache_size));
        assertFalse(page.exists());
    }

    private static View buttonOfLatestDialog(String label) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        while (!views.isEmpty()) {
            View v = views.poll();
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void aLaunchWithJumpDataOpensItsTarget() {
        android.os.Bundle link = new android.os.Bundle();
        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"doctor_details\",\"params\":{\"doctorId\":\"d7\"}}");
        Intent doctor = nextStarted(open(MainActivity.class, link));
        assertEquals(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("d7", doctor.getStringExtra("doctorId"));

        link.putString("data", "{\"func\":\"jump_webview\",\"target\":\"login\",\"params\":{\"title\":\"Flu season\",\"link\":\"https://example.org/flu\"}}");
        Intent page = nextStarted(open(MainActivity.class, link));
        assertEquals("the web page wins over the target", com.fentedor.mediclientcbd.ui.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/flu", page.getStringExtra("url"));
    }

    @Test
    public void aLaunchsServiceArrangementOpensItsPageAndItsSelfCheckSendsASignedOutUserToSignIn() {
        android.os.Bundle link = new android.os.Bundle();
        String page = server.url() + "/html/DserveArrange";
        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"DserveArrange\",\"params\":{\"title\":\"Home visits\",\"link\":\"" + page + "\"}}");
        com.fentedor.mediclientcbd.ui.ServiceTableActivity arrangement = open(com.fentedor.mediclientcbd.ui.ServiceTableActivity.class,
                nextStarted(open(MainActivity.class, link)));
        assertEquals(page, org.robolectric.Shadows.shadowOf((android.webkit.WebView) arrangement.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, arrangement.findViewById(R.id.btnCommit).getVisibility());
        assertEquals(arrangement.getString(R.string.go_order), text(arrangement, R.id.btnCommit));

        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"selfAssessment\"}");
        assertEquals(com.fentedor.mediclientcbd.ui.login.LoginActivity.class.getName(),
                nextStarted(open(MainActivity.class, link)).getComponent().getClassName());
    }
    @Test
    public void aLaunchsOrderAndServiceTargetsOpenTheirScreensAnUnknownTargetNothingAndAnUnreadableOneTheMainScreen() {
        android.os.Bundle link = new android.os.Bundle();
        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"order_details\",\"params\":{\"orderId\":\"A5\"}}");
        Intent order = nextStarted(open(MainActivity.class, link));
        assertEquals(com.fentedor.mediclientcbd.ui.neworder.OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("A5", order.getStringExtra("abstractId"));

        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"service_details\",\"params\":{\"serviceId\":\"s3\",\"name\":\"Physio\",\"link\":\"https://example.org/physio\"}}");
        Intent service = nextStarted(open(MainActivity.class, link));
        assertEquals(com.fentedor.mediclientcbd.ui.WebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("s3", service.getStringExtra("id"));
        assertEquals(31, service.getIntExtra("type", 0));
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.service_introduce), service.getStringExtra("title"));

        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"Order_Details\",\"params\":{\"orderId\":\"A5\"}}");
        assertEquals("targets match exactly", null, nextStarted(open(MainActivity.class, link)));
        link.putString("data", "not a jump");
        assertEquals(com.fentedor.mediclientcbd.ui.main.NewMainActivity.class.getName(),
                nextStarted(open(MainActivity.class, link)).getComponent().getClassName());
    }
    @Test
    public void theHomeTabsTimedRefreshOfAMemberWithoutADoctor() {
        signIn("13300133013", "pw");
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        waitFor("the no-doctor card", () -> main.findViewById(R.id.no_doctor_ll).getVisibility() == View.VISIBLE);
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor)
                com.fentedor.mediclientcbd.utils.HttpClientUtils.getInstance().getClient().getThreadPool();
        waitFor("the first load", () -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        long loaded = pool.getCompletedTaskCount();
        // ten seconds on, the signed doctor and the service progress are asked again
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        waitFor("the refresh", () -> pool.getCompletedTaskCount() >= loaded + 2);
        awaitRequests();
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_doctor_ll).getVisibility());
    }

    @Test
    public void aHomeBannerTapOpensItsTarget() {
        MainActivity main = open(MainActivity.class, (android.os.Bundle) null);
        androidx.viewpager.widget.ViewPager banners = main.findViewById(R.id.home_banner_viewpager);
        waitFor("the banners", () -> banners.getAdapter() != null && banners.getAdapter().getCount() == 2);
        banners.requestLayout();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // newest first: the web page's banner, then the doctor's
        banners.getChildAt(0).performClick();
        Intent page = nextStarted(main);
        assertEquals(com.fentedor.mediclientcbd.ui.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/flu", page.getStringExtra("url"));
        banners.getChildAt(1).performClick();
        Intent doctor = nextStarted(main);
        assertEquals(com.fentedor.mediclientcbd.ui.doc_details.CommonDoctorActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("d9", doctor.getStringExtra("doctorId"));
    }
    @Test
    public void aLaunchsSignInTargetSignsInAndItsReferralTargetOpensNothing() {
        android.os.Bundle link = new android.os.Bundle();
        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"login\"}");
        com.fentedor.mediclientcbd.ui.login.LoginActivity login = open(com.fentedor.mediclientcbd.ui.login.LoginActivity.class,
                nextStarted(open(MainActivity.class, link)));
        click(login, R.id.tv_account);
        type(login, R.id.edt_phone, "13300133013");
        type(login, R.id.edt_password, "pw");
        click(login, R.id.iv_agreement);
        click(login, R.id.btn_login);
        waitFor("the sign-in", login::isFinishing);
        assertEquals(server.user("13300133013").get("id").getAsString(), com.fentedor.mediclientcbd.cache.MemberCacheManager.getInstance().getMemberId());

        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"help_referral\"}");
        assertEquals(null, nextStarted(open(MainActivity.class, link)));
    }

    @Test
    public void aLaunchsRegisterTargetSignsUpAndItsSelfCheckThenOpensTheCheckPage() {
        android.os.Bundle link = new android.os.Bundle();
        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"regsiter\"}");
        com.fentedor.mediclientcbd.ui.login.RegisterActivity screen = open(com.fentedor.mediclientcbd.ui.login.RegisterActivity.class,
                nextStarted(open(MainActivity.class, link)));
        type(screen, R.id.tel_et, "13300133099");
        click(screen, R.id.finish);
        assertEquals(screen.getString(R.string.please_input_code), lastToast());
        click(screen, R.id.verification_code);
        waitFor("the code", () -> server.code("13300133099") != null);
        type(screen, R.id.edittex_code, server.code("13300133099"));
        type(screen, R.id.edittex_pwd, "abc123");
        click(screen, R.id.finish);
        waitFor("the account", () -> server.user("13300133099") != null
                && (Boolean) com.fentedor.mediclientcbd.utils.SPUtils.readTempData(screen, "IsLogin", false));

        link.putString("data", "{\"func\":\"jump_page\",\"target\":\"selfAssessment\"}");
        Intent check = nextStarted(open(MainActivity.class, link));
        assertEquals(com.fentedor.mediclientcbd.ui.WebViewActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(com.fentedor.mediclientcbd.common.Urls.SELF_ASSESSMENT_CENTRE_H5_URL, check.getStringExtra("url"));
        assertEquals(true, check.getBooleanExtra("isDiagnostics", false));
    }
}
