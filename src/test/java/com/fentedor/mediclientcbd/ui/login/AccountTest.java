package com.fentedor.mediclientcbd.ui.login;

import static com.fentedor.mediclientcbd.Screens.await;
import static com.fentedor.mediclientcbd.Screens.follow;
import static com.fentedor.mediclientcbd.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppInitManager;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** Register (phone, code, password) and sign in by password and by code, on the login screen the app opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ClientApp.class)
public class AccountTest {

    private static final String NEW_PHONE = "13900000009";

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Screens.startServer("");
        AppInitManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Screens.closeScreens();
        server.stop();
    }

    /** The login screen, as a screen that needs sign-in opens it. */
    private static LoginActivity login() {
        AppStatusManager.startLoginActivity(RuntimeEnvironment.getApplication(), null);
        return follow(LoginActivity.class);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** What the captcha page hands the screen's bridge once passed. */
    private static void passCaptcha(Activity screen) throws Exception {
        Object bridge = shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getJavascriptInterface("testInterface");
        bridge.getClass().getMethod("getVerifyResult", String.class).invoke(bridge,
                "{\"captchaVerifyParam\":\"ok\",\"sceneId\":\"s1\",\"callback\":\"done\"}");
    }

    @Test
    public void signInByPasswordRefusesAWrongOneWithTheServersMessage() {
        LoginActivity login = login();
        login.findViewById(R.id.tv_account).performClick();
        type(login, R.id.edt_phone, Screens.PHONE);
        type(login, R.id.edt_password, "wrong-one");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.select_agreement_tips), toast());

        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(() -> toast() != null && !toast().equals(login.getString(R.string.select_agreement_tips)));
        assertFalse(login.isFinishing());
        assertFalse(AppStatusManager.getLoginStatus());
        String refusal = toast();

        type(login, R.id.edt_password, Screens.PASSWORD);
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertTrue(AppStatusManager.getLoginStatus());
        assertFalse(android.text.TextUtils.isEmpty(MemberCacheManager.getInstance().getToken()));
        assertTrue("the stand-in's refusal is shown: " + refusal, refusal.length() > 0);
        assertTrue((String) SPUtil.get("RECENT_LOGIN_ACCOUNT", ""), ((String) SPUtil.get("RECENT_LOGIN_ACCOUNT", "")).contains(Screens.PHONE));
    }

    @Test
    public void signInByCode() throws Exception {
        LoginActivity login = login();
        type(login, R.id.edt_phone, Screens.PHONE);
        assertFalse("the captcha page waits for a code to be asked for", login.findViewById(R.id.webView).isShown());
        login.findViewById(R.id.tv_code).performClick();
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.webViewLayout).getVisibility());
        assertTrue(login.findViewById(R.id.webView).isShown());
        passCaptcha(login);
        await(() -> server.code(Screens.PHONE) != null);
        await(() -> !((TextView) login.findViewById(R.id.tv_code)).isEnabled());

        type(login, R.id.edt_password, "000000".equals(server.code(Screens.PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(() -> toast() != null);
        assertFalse("a wrong code is refused", AppStatusManager.getLoginStatus());

        type(login, R.id.edt_password, server.code(Screens.PHONE));
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertTrue(AppStatusManager.getLoginStatus());
    }

    @Test
    public void theCaptchaPagesFailureIsToldAndItsPassClosesIt() throws Exception {
        LoginActivity login = login();
        type(login, R.id.edt_phone, Screens.PHONE);
        login.findViewById(R.id.tv_code).performClick();
        Object bridge = shadowOf((android.webkit.WebView) login.findViewById(R.id.webView)).getJavascriptInterface("testInterface");
        java.lang.reflect.Method result = bridge.getClass().getMethod("captchaResult", String.class);
        result.invoke(bridge, "");
        assertEquals("验证失败", toast());
        assertEquals(android.view.View.VISIBLE, login.findViewById(R.id.webViewLayout).getVisibility());
        result.invoke(bridge, "{\"passed\":true}");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(android.view.View.GONE, login.findViewById(R.id.webViewLayout).getVisibility());
    }

    @Test
    public void registerThenSignIn() throws Exception {
        login().findViewById(R.id.tv_reg).performClick();
        RegisterInputPhoneActivity phone = follow(RegisterInputPhoneActivity.class);
        assertTrue(Screens.titled(phone, phone.getString(R.string.input_mobile)));
        type(phone, R.id.edt_phone, NEW_PHONE);
        phone.findViewById(R.id.iv_agreement).performClick();
        phone.findViewById(R.id.btn_determine).performClick();

        RegisterInputCodeActivity code = follow(RegisterInputCodeActivity.class);
        assertTrue(Screens.titled(code, code.getString(R.string.input_code)));
        assertTrue(((TextView) code.findViewById(R.id.tv_mobile)).getText().toString().endsWith(NEW_PHONE));
        passCaptcha(code);
        await(() -> server.code(NEW_PHONE) != null);
        type(code, R.id.edt_code, server.code(NEW_PHONE));
        code.findViewById(R.id.btn_determine).performClick();

        SetLoginPasswordActivity password = follow(SetLoginPasswordActivity.class);
        assertTrue("its title bar offers the skip", Screens.texts(password.getWindow().getDecorView()).contains(password.getString(R.string.skip)));
        assertNotNull(server.user(NEW_PHONE));
        type(password, R.id.edt_password, "Pass1234");
        type(password, R.id.edt_again_password, "Pass4321");
        password.findViewById(R.id.btn_determine).performClick();
        assertEquals(password.getString(R.string.password_different), toast());
        type(password, R.id.edt_again_password, "Pass1234");
        password.findViewById(R.id.btn_determine).performClick();
        RegSetNickNameActivity nickname = follow(RegSetNickNameActivity.class);
        assertTrue(Screens.titled(nickname, nickname.getString(R.string.take_nickname)));

        SPUtil.save("logged_status", false);
        LoginActivity login = login();
        login.findViewById(R.id.tv_account).performClick();
        type(login, R.id.edt_phone, NEW_PHONE);
        type(login, R.id.edt_password, "Pass1234");
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertTrue(AppStatusManager.getLoginStatus());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheTextedCode() throws Exception {
        LoginActivity login = login();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
        assertTrue(Screens.titled(forget, forget.getString(R.string.validation_mobile)));
        type(forget, R.id.edt_phone, Screens.PHONE);
        forget.findViewById(R.id.tv_code).performClick();
        passCaptcha(forget);
        await(() -> server.code(Screens.PHONE) != null);
        type(forget, R.id.edt_code, server.code(Screens.PHONE));
        forget.findViewById(R.id.btn_determine).performClick();
        ResetPasswordActivity reset = follow(ResetPasswordActivity.class);
        assertTrue(Screens.titled(reset, reset.getString(R.string.reset_password)));
        type(reset, R.id.edt_password, "NewPass123");
        type(reset, R.id.edt_again_password, "NewPass124");
        reset.findViewById(R.id.btn_determine).performClick();
        assertEquals(reset.getString(R.string.password_different), toast());
        type(reset, R.id.edt_again_password, "NewPass123");
        reset.findViewById(R.id.btn_determine).performClick();
        await(reset::isFinishing);

        login.findViewById(R.id.tv_account).performClick();
        type(login, R.id.edt_phone, Screens.PHONE);
        type(login, R.id.edt_password, "NewPass123");
        login.findViewById(R.id.iv_agreement).performClick();
        login.findViewById(R.id.btn_login).performClick();
        await(login::isFinishing);
        assertTrue(AppStatusManager.getLoginStatus());
    }

    @Test
    public void askingForARegionKeepsThePhoneTypedOnTheForgottenPasswordScreen() {
        LoginActivity login = login();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
        type(forget, R.id.edt_phone, Screens.PHONE);
        String typed = ((TextView) forget.findViewById(R.id.edt_phone)).getText().toString();
        forget.findViewById(R.id.tv_area_code).performClick();
        assertEquals(typed, ((TextView) forget.findViewById(R.id.edt_phone)).getText().toString());
    }

    @Test
    public void theRegionPickedOnTheLoginScreenGivesItsDialingCode() {
        LoginActivity login = login();
        login.findViewById(R.id.tv_area_code).performClick();
        SelectRegionActivity regions = follow(SelectRegionActivity.class);
        assertTrue(Screens.titled(regions, regions.getString(R.string.select_region)));
        androidx.recyclerview.widget.RecyclerView rows =
                ((me.yokeyword.indexablerv.IndexableLayout) regions.findViewById(R.id.indexableLayout)).getRecyclerView();
        await(() -> rows.getAdapter().getItemCount() > 0);
        // the indexed row of Hong Kong (the last one showing its code: the hot regions come first)
        int row = -1;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            androidx.recyclerview.widget.RecyclerView.ViewHolder probe = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(probe, i);
            if (Screens.texts(probe.itemView).contains("+852")) row = i;
        }
        final int hongKong = row;
        rows.scrollToPosition(hongKong);
        await(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return rows.findViewHolderForAdapterPosition(hongKong) != null;
        });
        rows.findViewHolderForAdapterPosition(hongKong).itemView.performClick();
        assertTrue(regions.isFinishing());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        assertEquals("+852", ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRegionFoundBySearchGivesItsDialingCode() {
        LoginActivity login = login();
        login.findViewById(R.id.tv_area_code).performClick();
        SelectRegionActivity regions = follow(SelectRegionActivity.class);
        await(() -> !com.fentedor.mediclientcbd.cache.DataCache.getRegionList().isEmpty());
        Screens.assertInWindow(regions.findViewById(R.id.ll_search));
        Screens.tap(regions.findViewById(R.id.ll_search), regions.getString(R.string.search));
        SearchRegionActivity search = follow(SearchRegionActivity.class);
        ((TextView) search.findViewById(R.id.edt_search)).setText("85");
        androidx.recyclerview.widget.RecyclerView found = search.findViewById(R.id.rv_list);
        java.util.function.Supplier<java.util.List<String>> shown = () -> {
            found.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            found.layout(0, 0, 1080, 1920);
            return Screens.texts(found);
        };
        await(() -> shown.get().contains("香港") && shown.get().contains("澳门"));
        assertFalse("by its code, not China's +86", shown.get().contains("中国"));
        for (int i = 0; i < found.getChildCount(); i++) {
            if (Screens.texts(found.getChildAt(i)).contains("澳门")) found.getChildAt(i).performClick();
        }
        assertTrue(search.isFinishing());
        assertTrue(regions.isFinishing());
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        assertEquals("+853", ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
    }
}
