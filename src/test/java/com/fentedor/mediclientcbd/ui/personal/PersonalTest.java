package com.fentedor.mediclientcbd.ui.personal;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.debug.DebugActivity;
import com.fentedor.mediclientcbd.ui.debug.DeviceActivity;
import com.fentedor.mediclientcbd.ui.debug.EnvironmentActivity;
import com.fentedor.mediclientcbd.ui.debug.PushActivity;
import com.fentedor.mediclientcbd.ui.debug.crash.CrashInfoActivity;
import com.fentedor.mediclientcbd.ui.debug.crash.CrashListActivity;
import com.fentedor.mediclientcbd.ui.homepage.EditInformationActivity;
import com.fentedor.mediclientcbd.ui.homepage.EditIntroduceActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyServiceActivity;
import com.fentedor.mediclientcbd.ui.hybridweb.HybridWebViewActivity;
import com.fentedor.mediclientcbd.ui.message.SystemMessageActivity;
import com.fentedor.mediclientcbd.ui.personal.set.FeedBackActivity;
import com.fentedor.mediclientcbd.ui.personal.set.PrivacyActivity;
import com.fentedor.mediclientcbd.ui.personal.set.RescissionAccountActivity;
import com.fentedor.mediclientcbd.ui.personal.set.RescissionAccountSuccessActivity;
import com.zallalio.common.crash.utils.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.personal.set.SettingActivity;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The personal centre in home's drawer: the profile (its nickname edited and read back), the QR card, the system
 * messages, the homepage row, and the settings (feedback, agreements, account cancellation, the debug screens, sign-out).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class PersonalTest {

    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("\"push/message\":[{\"id\":\"m1\",\"tag\":\"Audit\",\"title\":\"Certificate received\",\"content\":\"Under review\",\"created\":1700000000000,\"type\":\"1\",\"router\":\"medidoctor://certification\"},"
                + "{\"id\":\"m2\",\"tag\":\"Audit\",\"title\":\"Certificate passed\",\"content\":\"You may now sign patients\",\"created\":1700000600000,\"type\":\"1\",\"router\":\"medidoctor://certification\"}],"
                + "\"wx/doctor/extra/code\":[{\"url\":\"https://qr.example.org/d/13800000000\"}],"
                + "\"goods\":[{\"id\":\"G1\",\"type\":2,\"category\":\"Consultation\",\"title\":\"Video visit\",\"price\":\"30\"},"
                + "{\"id\":\"G2\",\"type\":1,\"category\":\"Devices\",\"title\":\"BP cuff\",\"price\":\"99\"},"
                + "{\"id\":\"G3\",\"type\":2,\"category\":\"Consultation\",\"title\":\"Phone visit\",\"price\":\"20\"}],"
                + "\"user/address\":[{\"id\":\"a1\",\"realname\":\"Li Lei\",\"phone\":\"13700000000\",\"provinceId\":\"p1\",\"provinceName\":\"Guangdong\","
                + "\"cityId\":\"c1\",\"cityName\":\"Shenzhen\",\"districtId\":\"d1\",\"districtName\":\"Futian\",\"townId\":\"t1\",\"townName\":\"Xiangmihu\","
                + "\"address\":\"No. 1 Road\",\"residentialAddress\":\"Shenzhen Futian No. 1 Road\",\"hasDefault\":\"1\"}],"
                // the areas a new address is picked from
                + "\"user/province\":[{\"id\":\"p1\",\"name\":\"Guangdong\"}],\"user/city\":[{\"id\":\"c1\",\"provinceId\":\"p1\",\"name\":\"Shenzhen\"}],"
                + "\"user/district\":[{\"id\":\"d1\",\"cityId\":\"c1\",\"name\":\"Futian\"}],\"user/town\":[{\"id\":\"t1\",\"districtId\":\"d1\",\"name\":\"Xiangmihu\"}],"
                + "\"content/document/types\":[{\"category\":\"2\",\"title\":\"Videos\"},{\"category\":\"1\",\"title\":\"Articles\"}],"
                + "\"content/center\":[{\"id\":\"c1\",\"category\":\"1\",\"type\":\"1\",\"title\":\"Salt guide\"},"
                + "{\"id\":\"c2\",\"category\":\"2\",\"type\":\"2\",\"title\":\"Clinic video\"},"
                + "{\"id\":\"c3\",\"category\":\"1\",\"type\":\"1\",\"title\":\"Sleep guide\"}],"
                + "\"user/label\":[{\"id\":\"m5\",\"type\":\"2\",\"name\":\"Dr. Chen\",\"role\":\"Surgeon\"},"
                + "{\"id\":\"m6\",\"type\":\"1\",\"name\":\"Nurse Xu\"},{\"id\":\"m7\",\"type\":\"2\",\"name\":\"Dr. Gao\"}]");
        home = Screens.home();
        Screens.signIn();
    }

    @After
    public void tearDown() {
        Screens.awaitRequests();
        server.stop();
    }

    private PersonalInfoActivity profile() {
        home.findViewById(R.id.layout_left).findViewById(R.id.iv_portrait).performClick();
        PersonalInfoActivity profile = follow(PersonalInfoActivity.class);
        await(() -> nickname(profile) != null);
        return profile;
    }

    private static String nickname(PersonalInfoActivity profile) {
        return ((NormalOptionView) profile.findViewById(R.id.nov_nick_name)).getRightText();
    }

    @Test
    public void nicknameEditedInTheProfileReadsBack() {
        PersonalInfoActivity profile = profile();
        assertTrue(Screens.titled(profile, profile.getString(R.string.personal_info)));
        assertEquals("Dr. Li", nickname(profile));

        profile.findViewById(R.id.nov_nick_name).performClick();
        SetNickNameActivity edit = follow(SetNickNameActivity.class);
        assertEquals("Dr. Li", ((EditText) edit.findViewById(R.id.edt_nickname)).getText().toString());
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("");
        edit.findViewById(R.id.right).performClick();
        ((EditText) edit.findViewById(R.id.edt_nickname)).setText("Dr. Wang");
        edit.findViewById(R.id.right).performClick();
        await(edit::isFinishing);
        assertEquals("Dr. Wang", server.user(Screens.PHONE).get("nickname").getAsString());
        assertEquals("Dr. Wang", MemberCacheManager.getInstance().getMemberNickName());
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("Dr. Wang", nickname(profile));

        assertEquals("read back from the stand-in", "Dr. Wang", nickname(profile()));
    }

    @Test
    public void genderTappedInTheProfileIsSavedAsTheCertificationSendsIt() {
        TextView woman = profile().findViewById(R.id.gsv_gender).findViewById(R.id.tv_right);
        assertEquals("\u5973", woman.getText().toString());
        woman.performClick();
        await(() -> server.user(Screens.PHONE).has("gender"));
        assertEquals("\u5973", server.user(Screens.PHONE).get("gender").getAsString());
    }

    @Test
    public void aPortraitPickedIsUploadedAndTheProfileShowsItsStoredUrl() throws Exception {
        PersonalInfoActivity profile = profile();
        profile.findViewById(R.id.crv_portrait).performClick();
        UpdatePortraitActivity portrait = follow(UpdatePortraitActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        portrait.findViewById(R.id.right).performClick();
        assertEquals(com.zallalio.picture.PictureSelectorActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // the picker hands back the picture the user chose
        File picture = File.createTempFile("face", ".jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2});
        com.zallalio.picture.config.PictureSelectionConfig.getNewInstance().mResultCallBack.onResult(java.util.Collections.singletonList(picture.getPath()));
        await(() -> server.user(Screens.PHONE).has("portrait"));
        String url = server.user(Screens.PHONE).get("portrait").getAsString();
        assertTrue(url, url.startsWith(server.url() + "/files/"));
        await(() -> url.equals(MemberCacheManager.getInstance().getMemberPortrait()));

        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        // the latest first: the picker, then the portrait screen the profile asked a result of
        if (asked.requestCode < 0) asked = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(url, ((com.zallalio.common.widget.CircleImageRightView) profile.findViewById(R.id.crv_portrait)).getCirclePortraitUrl());
        PersonalInfoActivity again = profile();
        await(() -> url.equals(((com.zallalio.common.widget.CircleImageRightView) again.findViewById(R.id.crv_portrait)).getCirclePortraitUrl()));
    }

    @Test
    public void signingOutInTheSettingsEndsTheSessionAndKeepsTheStartSettings() {
        home.findViewById(R.id.layout_left).findViewById(R.id.btn_setting).performClick();
        SettingActivity settings = follow(SettingActivity.class);
        settings.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(AppStatusManager.getLoginStatus());

        settings.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_logout).performClick();
        assertFalse(AppStatusManager.getLoginStatus());
        assertTrue(TextUtils.isEmpty(MemberCacheManager.getInstance().getToken()));
        assertTrue(settings.isFinishing());
        follow(HomeActivity.class);
        assertEquals(true, SPUtil.get("is_agree_tips", false));
        assertEquals(server.url(), SPUtil.get("custom_http_url", ""));
    }

    private SettingActivity settings() {
        home.findViewById(R.id.layout_left).findViewById(R.id.btn_setting).performClick();
        return follow(SettingActivity.class);
    }

    /** The view under the view that shows the label (a dialog's button built without an id). */
    private static android.view.View labelled(android.view.View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = labelled(((android.view.ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** The item view of a row of a list the screen shows. */
    private static void tapRow(android.view.View list, int position) {
        await(() -> {
            // a list's layout pass is a posted frame
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return ((RecyclerView) list).findViewHolderForAdapterPosition(position) != null;
        });
        ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void feedbackFromTheSettingsNeedsTextAndReachesTheServer() {
        SettingActivity settings = settings();
        List<String> rows = Screens.texts(settings.findViewById(android.R.id.content));
        assertTrue(rows.toString(), rows.containsAll(java.util.Arrays.asList(settings.getString(R.string.feedback), "注销账户", "协议&隐私", "退出登录")));
        settings.findViewById(R.id.rl_feedback).performClick();
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals(feedback.getString(R.string.hint_feedback), Screens.toast());
        ((EditText) feedback.findViewById(R.id.edt_content)).setText("Crashes on upload");
        assertEquals("17/300", ((TextView) feedback.findViewById(R.id.tv_size)).getText().toString());
        feedback.findViewById(R.id.btn_submit).performClick();
        await(feedback::isFinishing);
        assertEquals("Crashes on upload", server.records("feedback").get(0).get("content").getAsString());
    }

    @Test
    public void theAgreementRowsOpenTheirPagesUnderTheirTitles() {
        settings().findViewById(R.id.rl_privacy).performClick();
        PrivacyActivity privacy = follow(PrivacyActivity.class);
        privacy.findViewById(R.id.rl_agreement).performClick();
        android.content.Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HybridWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户服务协议", page.getStringExtra("title"));
        privacy.findViewById(R.id.rl_privacy).performClick();
        assertEquals("用户隐私政策", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void cancellingTheAccountNeedsTheTickThenDeletesItAndSignsOut() {
        settings().findViewById(R.id.rl_logout_account).performClick();
        RescissionAccountActivity cancel = follow(RescissionAccountActivity.class);
        cancel.findViewById(R.id.btn_submit).performClick();
        assertEquals(cancel.getString(R.string.select_rescission_account_tips), Screens.toast());
        assertNotNull(server.user(Screens.PHONE));

        cancel.findViewById(R.id.iv_agreement).performClick();
        cancel.findViewById(R.id.btn_submit).performClick();
        RescissionAccountSuccessActivity done = follow(RescissionAccountSuccessActivity.class);
        assertNull(server.user(Screens.PHONE));
        done.findViewById(R.id.btn_submit).performClick();
        assertFalse(AppStatusManager.getLoginStatus());
        follow(HomeActivity.class);
    }

    @Test
    public void aDoubleTapOnTheVersionOpensTheDebugScreensAndItsCrashLogs() throws Exception {
        File log = new File(FileUtils.getCrashLogPath(RuntimeEnvironment.getApplication()), "crash-1.log");
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "java.lang.IllegalStateException: boom".getBytes(StandardCharsets.UTF_8));
        SettingActivity settings = settings();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settings.findViewById(R.id.tv_about).performClick();
        assertNull("one tap opens nothing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settings.findViewById(R.id.tv_about).performClick();
        DebugActivity debug = follow(DebugActivity.class);

        tapRow(debug.findViewById(R.id.rv_list), 0);
        DeviceActivity device = follow(DeviceActivity.class);
        assertTrue(Screens.titled(device, "设备信息"));
        await(() -> Screens.texts(device.findViewById(R.id.rv_list)).size() == 4);
        assertTrue(Screens.texts(device.findViewById(R.id.rv_list)).get(1).contains(RuntimeEnvironment.getApplication().getPackageName()));

        tapRow(debug.findViewById(R.id.rv_list), 1);
        CrashListActivity crashes = follow(CrashListActivity.class);
        assertTrue(Screens.titled(crashes, crashes.getString(R.string.crash_list)));
        tapRow(crashes.findViewById(R.id.rv_crash_list), 0);
        CrashInfoActivity info = follow(CrashInfoActivity.class);
        assertTrue(Screens.titled(info, info.getString(R.string.crash_info)));
        await(() -> Screens.texts(info.findViewById(android.R.id.content)).toString().contains("boom"));
        // the title bar's empty button deletes the logs once confirmed
        crashes.findViewById(R.id.empty).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !log.exists() && ((RecyclerView) crashes.findViewById(R.id.rv_crash_list)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void theDebugEnvironmentSwitchesOnlyToAPickedServerAndPushAsksForBothAliasFields() {
        // the debug list shows two rows only: its handler's intents for the other two, as the manifest joins them
        EnvironmentActivity env = org.robolectric.Robolectric.buildActivity(EnvironmentActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), EnvironmentActivity.class)).setup().get();
        assertTrue(Screens.titled(env, "开发环境设置"));
        assertTrue(((TextView) env.findViewById(R.id.tv_currentUrl)).getText().toString().startsWith("HTTP:" + server.url()));
        RecyclerView servers = env.findViewById(R.id.rv_list);
        // the footer's switch button, nothing picked yet
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return servers.findViewHolderForAdapterPosition(3) != null;
        });
        android.view.View switchButton = servers.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.btn_switch);
        switchButton.performClick();
        assertEquals("请选择要切换的地址", Screens.toast());
        tapRow(servers, 2);
        switchButton.performClick();
        android.view.View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(dialog).stream().anyMatch(t -> t.endsWith("\n\nhttps://face-api.dev.service.example")));
        labelled(dialog, "确认").performClick();
        assertEquals("https://face-api.dev.service.example", SPUtil.get("custom_http_url", ""));
        assertTrue("signed out", TextUtils.isEmpty(MemberCacheManager.getInstance().getToken()));
        SPUtil.save("custom_http_url", server.url()); // no request leaves this machine

        PushActivity push = org.robolectric.Robolectric.buildActivity(PushActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PushActivity.class)).setup().get();
        assertTrue(Screens.titled(push, "推送"));
        RecyclerView alias = push.findViewById(R.id.rv_alias_list);
        tapRow(alias, 1);
        push.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入别名名称", Screens.toast());
        ((EditText) alias.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edit_alias)).setText("doctor-1001");
        push.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入别名类型", Screens.toast());
        ((EditText) alias.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_alias)).setText("doctor");
        push.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", Screens.toast());
    }

    @Test
    public void theQrCardShowsTheDoctorAndTheCodeOfTheServersLink() {
        home.findViewById(R.id.layout_left).findViewById(R.id.iv_my_qrode).performClick();
        MyQrCodeActivity card = follow(MyQrCodeActivity.class);
        await(() -> ((android.widget.ImageView) card.findViewById(R.id.iv_qrcode)).getDrawable() != null);
        assertEquals("Dr. Li", ((TextView) card.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void systemMessagesListNewestFirstAndOpenTheirRoute() {
        home.findViewById(R.id.layout_left).findViewById(R.id.btn_message).performClick();
        SystemMessageActivity messages = follow(SystemMessageActivity.class);
        assertTrue(Screens.titled(messages, messages.getString(R.string.system_message)));
        RecyclerView list = messages.findViewById(R.id.xRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 2);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        Screens.assertRows(R.id.xRefreshLayout, list, "Certificate passed");
        assertEquals("Certificate passed", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Under review", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText().toString());
        tapRow(list, 0);
        follow(CertificationCategoryActivity.class);
    }

    @Test
    public void aReferralAuthorizationAsksForTheReferralOfItsMessage() {
        home.findViewById(R.id.layout_left).findViewById(R.id.btn_message).performClick();
        SystemMessageActivity messages = follow(SystemMessageActivity.class);
        messages.onItemClick(null, new com.google.gson.Gson().fromJson("{\"id\":\"m3\",\"tag\":\"Referral\",\"title\":\"Referral to Dr. Gao\","
                + "\"content\":\"Dr. Gao may read your health record\",\"type\":\"16\",\"router\":\"\"}",
                com.fentedor.mediclientcbd.data.message.SystemMessageData.class), 0);
        Screens.awaitRequests();
        List<String> shown = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown.contains("Referral to Dr. Gao"));
        assertTrue(shown.contains("Dr. Gao may read your health record"));
    }

    @Test
    public void theHomepageRowOpensTheDoctorsHomepageWhoseIntroductionIsEditedAndReadBack() {
        RecyclerView rows = home.findViewById(R.id.layout_left).findViewById(R.id.xRecyclerView);
        tapRow(rows, 1);
        MyHomepageActivity page = follow(MyHomepageActivity.class);
        await(() -> page.getString(R.string.personal_introduce_colon).contentEquals(((TextView) page.findViewById(R.id.tv_introduce_title)).getText()));
        page.findViewById(R.id.stv_edit).performClick();
        EditInformationActivity info = follow(EditInformationActivity.class);
        info.findViewById(R.id.rel_introduce).performClick();
        EditIntroduceActivity intro = follow(EditIntroduceActivity.class);
        ((EditText) intro.findViewById(R.id.edt_introduce)).setText("Cardiology, 20 years");
        intro.findViewById(R.id.right).performClick();
        await(intro::isFinishing);
        assertEquals("Cardiology, 20 years", server.user(Screens.PHONE).get("introduce").getAsString());

        tapRow(rows, 1);
        MyHomepageActivity again = follow(MyHomepageActivity.class);
        await(() -> "Cardiology, 20 years".contentEquals(((TextView) again.findViewById(R.id.tv_introduce)).getText()));
    }

    @Test
    public void theHomepagesShelfListsItsServicesAndSuppliesByCategory() {
        tapRow(home.findViewById(R.id.layout_left).findViewById(R.id.xRecyclerView), 1);
        MyHomepageActivity page = follow(MyHomepageActivity.class);
        await(() -> page.getString(R.string.personal_introduce_colon).contentEquals(((TextView) page.findViewById(R.id.tv_introduce_title)).getText()));
        page.findViewById(R.id.lin_shelves_parent).performClick();
        MyServiceActivity shelf = follow(MyServiceActivity.class);
        List<androidx.fragment.app.Fragment> tabs = shelf.getSupportFragmentManager().getFragments();
        await(() -> Screens.texts(tabs.get(0).getView()).containsAll(java.util.Arrays.asList("Consultation", "Phone visit", "Video visit")));
        assertFalse(Screens.texts(tabs.get(0).getView()).contains("BP cuff"));
        await(() -> Screens.texts(tabs.get(1).getView()).containsAll(java.util.Arrays.asList("Devices", "BP cuff")));
    }

    /** The current tab of the tab strip under the view. */
    private static int tab(android.view.View view) {
        return ((com.flyco.tablayout.SlidingTabLayout) view.findViewById(R.id.tab)).getCurrentTab();
    }

    /** The view of the orders screen's page of that side. */
    private static android.view.View side(androidx.fragment.app.FragmentActivity orders, Class<?> side) {
        for (androidx.fragment.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (side.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + side.getSimpleName());
    }

    @Test
    public void theOrderShortcutsOpenTheOrdersOnTheirTab() {
        android.view.View drawer = home.findViewById(R.id.layout_left);
        drawer.findViewById(R.id.ll_wait_pay).performClick();
        com.fentedor.mediclientcbd.ui.order.MyOrderActivity bought = follow(com.fentedor.mediclientcbd.ui.order.MyOrderActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the buyer's side", 0, tab(bought.getWindow().getDecorView()));
        assertEquals("waiting for payment", 1, tab(side(bought, com.fentedor.mediclientcbd.ui.order.MyBuyerOrderFragment.class)));

        drawer.findViewById(R.id.ll_wait_service).performClick();
        com.fentedor.mediclientcbd.ui.order.MyOrderActivity sold = follow(com.fentedor.mediclientcbd.ui.order.MyOrderActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("the seller's side", 1, tab(sold.getWindow().getDecorView()));
        assertEquals("waiting for service", 2, tab(side(sold, com.fentedor.mediclientcbd.ui.order.MySellerOrderFragment.class)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void addressesEditedAndAddedFromTheProfileAreSavedAndListedWithTheirAddressLines() {
        profile().findViewById(R.id.nov_my_address).performClick();
        com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity list =
                follow(com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity.class);
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        await(() -> Screens.texts(rows).contains("13700000000"));
        tapRow(rows, 0);
        com.fentedor.mediclientcbd.ui.personal.address.NewAddressActivity edit =
                follow(com.fentedor.mediclientcbd.ui.personal.address.NewAddressActivity.class);
        await(() -> "Li Lei".equals(((com.zallalio.common.res.widget.AutoDeleteEditText) edit.findViewById(R.id.edt_userName)).getText()));
        ((com.zallalio.common.res.widget.AutoDeleteEditText) edit.findViewById(R.id.edt_phone)).getEditText().setText("13900000001");
        edit.findViewById(R.id.btn_save).performClick();
        await(edit::isFinishing);
        com.google.gson.JsonObject saved = server.records("user/address").get(0);
        assertEquals("13900000001", saved.get("phone").getAsString());
        assertEquals("the region kept", "t1", saved.get("townId").getAsString());

        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> Screens.texts(rows).contains("13900000001"));
        // the list's footer adds one, and another: each listed with its line of area and address
        for (String road : new String[] {"No. 2 Road", "No. 3 Road"}) {
            Screens.tap(rows, list.getString(R.string.new_address_add));
            com.fentedor.mediclientcbd.ui.personal.address.NewAddressActivity add =
                    follow(com.fentedor.mediclientcbd.ui.personal.address.NewAddressActivity.class);
            ((com.zallalio.common.res.widget.AutoDeleteEditText) add.findViewById(R.id.edt_userName)).getEditText().setText("Han Mei");
            ((com.zallalio.common.res.widget.AutoDeleteEditText) add.findViewById(R.id.edt_phone)).getEditText().setText("13900000002");
            ((com.zallalio.common.res.widget.AutoDeleteEditText) add.findViewById(R.id.edt_address)).getEditText().setText(road);
            add.findViewById(R.id.ll_area).performClick();
            RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.xRecyclerView);
            for (String place : new String[] {"Guangdong", "Shenzhen", "Futian", "Xiangmihu"}) {
                await(() -> Screens.texts(areas).contains(place));
                Screens.tap(areas, place);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next level's tab comes 100 ms later
            }
            add.findViewById(R.id.btn_save).performClick();
            await(add::isFinishing);
            shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            await(() -> Screens.texts(rows).contains("GuangdongShenzhenFutianXiangmihu" + road));
        }
        assertTrue(Screens.texts(rows).contains("GuangdongShenzhenFutianXiangmihuNo. 2 Road"));
    }

    @Test
    public void theBirthdayPickedIsSavedAndItsScreenOpensOnIt() {
        PersonalInfoActivity profile = profile();
        profile.findViewById(R.id.nov_birthday).performClick();
        SetBirthdayActivity set = follow(SetBirthdayActivity.class);
        set.findViewById(R.id.tv_birthday).performClick();
        android.view.ViewGroup picker = (android.view.ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] day = {1980, 5, 20};
        List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collect(picker, android.widget.NumberPicker.class, wheels);
        for (int i = 0; i < 3; i++) wheels.get(i).setValue(day[i]);
        List<TextView> buttons = new java.util.ArrayList<>();
        collect(picker, TextView.class, buttons);
        for (TextView b : buttons) if ("确定".contentEquals(b.getText())) b.performClick();
        assertEquals("1980-05-20", ((TextView) set.findViewById(R.id.tv_birthday)).getText().toString());
        set.findViewById(R.id.right).performClick();
        await(set::isFinishing);
        assertEquals("1980-05-20", server.user(Screens.PHONE).get("birthday").getAsString());

        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("1980-05-20", ((NormalOptionView) profile.findViewById(R.id.nov_birthday)).getRightText());
        profile.findViewById(R.id.nov_birthday).performClick();
        assertEquals("opens on the saved day", "1980-05-20",
                ((TextView) follow(SetBirthdayActivity.class).findViewById(R.id.tv_birthday)).getText().toString());
    }

    private static <T> void collect(android.view.View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), type, out);
        }
    }

    @Test
    public void theReleaseCentreListsTheDoctorsItemsByTypeAndRemovesOne() {
        tapRow(home.findViewById(R.id.layout_left).findViewById(R.id.xRecyclerView), 6);
        com.fentedor.mediclientcbd.ui.home.release.ReleaseCenterActivity centre =
                follow(com.fentedor.mediclientcbd.ui.home.release.ReleaseCenterActivity.class);
        await(() -> !centre.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView articles = centre.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.xRecyclerView);
        await(() -> articles.findViewHolderForAdapterPosition(1) != null);
        List<String> shown = Screens.texts(articles);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Sleep guide", "Salt guide")));
        assertFalse(shown.contains("Clinic video"));

        articles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).performClick();
        List<TextView> buttons = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, buttons);
        for (TextView b : buttons) if ("确认".contentEquals(b.getText())) b.performClick();
        await(() -> server.records("content/center").size() == 2);
        assertTrue(server.records("content/center").stream().noneMatch(r -> "c3".equals(r.get("id").getAsString())));
    }

    @Test
    public void theHomepagesTeamListsItsMembersWhoseHomepagesOpen() {
        tapRow(home.findViewById(R.id.layout_left).findViewById(R.id.xRecyclerView), 1);
        MyHomepageActivity page = follow(MyHomepageActivity.class);
        page.findViewById(R.id.tv_team).performClick();
        com.fentedor.mediclientcbd.ui.homepage.MyContractsActivity team = follow(com.fentedor.mediclientcbd.ui.homepage.MyContractsActivity.class);
        RecyclerView rows = team.findViewById(R.id.rv_contracts);
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return Screens.texts(rows).containsAll(java.util.Arrays.asList("Dr. Gao", "Dr. Chen", "Surgeon"));
        });
        assertFalse("the assistants are not the team", Screens.texts(rows).contains("Nurse Xu"));
        assertFalse("a member has no specialty row", rows.getChildAt(0).findViewById(R.id.tv_specialty).isShown());
        tapRow(rows, 0);
        android.content.Intent member = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyHomepageActivity.class.getName(), member.getComponent().getClassName());
        assertEquals("m7", member.getStringExtra("memberId"));
    }

    @Test
    public void theCompanyEditedForTheHomepageIsSavedAndShownInTheEditor() {
        tapRow(home.findViewById(R.id.layout_left).findViewById(R.id.xRecyclerView), 1);
        MyHomepageActivity page = follow(MyHomepageActivity.class);
        await(() -> page.getString(R.string.personal_introduce_colon).contentEquals(((TextView) page.findViewById(R.id.tv_introduce_title)).getText()));
        page.findViewById(R.id.stv_edit).performClick();
        EditInformationActivity info = follow(EditInformationActivity.class);
        info.findViewById(R.id.lin_company).performClick();
        com.fentedor.mediclientcbd.ui.homepage.EditCompanyActivity company = follow(com.fentedor.mediclientcbd.ui.homepage.EditCompanyActivity.class);
        ((EditText) company.findViewById(R.id.edt_company)).setText("City Clinic");
        company.findViewById(R.id.right).performClick();
        await(company::isFinishing);
        assertEquals("City Clinic", server.user(Screens.PHONE).get("company").getAsString());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, 1001, shadowOf(company).getResultIntent());
        assertEquals("City Clinic", ((TextView) info.findViewById(R.id.tv_company)).getText().toString());
        assertFalse("an organization's rows are hidden", info.findViewById(R.id.tv_organize).isShown());
    }
}
