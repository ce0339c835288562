package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.login.SelectAvatarActivity;
import com.fentedor.mediclientcbd.ui.login.SelectBirthActivity;
import com.fentedor.mediclientcbd.ui.login.SelectSexActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectCareActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectHeightActivity;
import com.fentedor.mediclientcbd.ui.personal.SelectWeightActivity;
import com.fentedor.mediclientcbd.service.MessageService;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.fentedor.mediclientcbd.wheel.lib.WheelView;

/** Sign-in of the older screens: a refusal first, then the member the stand-in knows. */
public class LoginTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13600136000\",\"password\":\"pw1234\",\"nickname\":\"Wang\"}],"
                + "\"disease\":[{\"name\":\"Chronic\",\"xList\":[{\"groupId\":0,\"id\":\"1\",\"name\":\"Diabetes\"},"
                + "{\"groupId\":0,\"id\":\"2\",\"name\":\"Asthma\"}]}]}";
    }

    @Test
    public void signsInAfterAWrongPassword() {
        LoginActivity screen = open(LoginActivity.class, (android.os.Bundle) null);
        click(screen, R.id.login);
        assertEquals("请输入登录手机号", lastToast());

        type(screen, R.id.tel, "13600136000");
        type(screen, R.id.password, "nope");
        click(screen, R.id.login);
        waitFor("the refusal", () -> "wrong account or password".equals(lastToast()));
        SharedPreferencesUtils prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
        assertFalse(prefs.getIsLogin());
        assertFalse(screen.isFinishing());

        type(screen, R.id.password, "pw1234");
        click(screen, R.id.login);
        waitFor("the sign-in", screen::isFinishing);
        assertEquals(screen.getString(R.string.login_success), lastToast());
        assertTrue(prefs.getIsLogin());
        assertEquals("13600136000", prefs.getUserName());
        assertEquals(server.user("13600136000").get("id").getAsString(), prefs.getMemberId());
        assertEquals(MessageService.class.getName(),
                shadowOf(screen).getNextStartedService().getComponent().getClassName());
    }

    /** Offline behind the lock screen the tip can't show; once unlocked, the next try shows it. */
    @Test
    public void theOfflineTipShowsOnceTheScreenIsUnlocked() {
        LoginActivity screen = open(LoginActivity.class, (android.os.Bundle) null);
        type(screen, R.id.tel, "13600136000");
        type(screen, R.id.password, "pw1234");
        stubserver.StubCalls.network(RuntimeEnvironment.getApplication(), false);
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) screen.getSystemService(android.content.Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        int shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
        click(screen, R.id.login);
        assertEquals(shown, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
        shadowOf(keyguard).setKeyguardLocked(false);
        click(screen, R.id.login);
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals(screen.getString(R.string.network_anomaly), ((android.widget.TextView) tip.findViewById(R.id.tvMessage)).getText().toString());
        tip.findViewById(R.id.btnRight).performClick();
    }

    @Test
    public void registersFromTheSignInScreen() {
        LoginActivity login = open(LoginActivity.class, (android.os.Bundle) null);
        click(login, R.id.right);
        RegisterActivity screen = open(RegisterActivity.class, nextStarted(login));
        click(screen, R.id.verification_code);
        assertEquals(screen.getString(R.string.please_input_phone), lastToast());
        type(screen, R.id.tel_et, "13600136001");
        click(screen, R.id.verification_code);
        waitFor("the code", () -> screen.getString(R.string.send_code_success).equals(lastToast()));

        type(screen, R.id.edittex_code, server.code("13600136001"));
        type(screen, R.id.edittex_pwd, "abc123");
        click(screen, R.id.finish);
        waitFor("the account", screen::isFinishing);
        assertEquals(screen.getString(R.string.regsiter_success), lastToast());
        android.content.Intent profile = nextStarted(screen);
        assertEquals(com.fentedor.mediclientcbd.ui.login.SelectSexActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getIsLogin());
        assertTrue(server.user("13600136001") != null);

        // the profile's first step can be skipped from its title bar
        com.fentedor.mediclientcbd.ui.login.SelectSexActivity sex = open(com.fentedor.mediclientcbd.ui.login.SelectSexActivity.class, profile);
        click(sex, R.id.submit);
        assertEquals(com.fentedor.mediclientcbd.ui.main.NewMainActivity.class.getName(), nextStarted(sex).getComponent().getClassName());
    }

    private Intent next(Activity screen) {
        Intent[] next = new Intent[1];
        waitFor("the next step", () -> (next[0] = nextStarted(screen)) != null);
        return next[0];
    }

    /** The newer profile steps after a registration: each saves its answer, the last shows them all. */
    @Test
    public void newerProfileStepsSaveEachAnswer() {
        signIn("13600136000", "pw1234");
        SelectSexActivity sex = open(SelectSexActivity.class, (Bundle) null);
        click(sex, R.id.female_ll);
        SelectBirthActivity birth = open(SelectBirthActivity.class, next(sex));
        assertEquals("女", server.user("13600136000").get("gender").getAsString());

        WheelView years = (WheelView) ((LinearLayout) birth.findViewById(R.id.menuView)).getChildAt(0);
        years.setCurrentItem(years.getAdapter().indexOf(1985));
        click(birth, R.id.next_button);
        SelectHeightActivity height = open(SelectHeightActivity.class, next(birth));
        assertEquals("1985-", server.user("13600136000").get("birthday").getAsString().substring(0, 5));

        GridView heights = (GridView) height.findViewById(R.id.height_gv);
        heights.performItemClick(null, 70, 70); // 170cm
        SelectWeightActivity weight = open(SelectWeightActivity.class, next(height));
        GridView weights = (GridView) weight.findViewById(R.id.weight_gv);
        weights.performItemClick(null, 40, 40); // 65kg
        SelectCareActivity care = open(SelectCareActivity.class, next(weight));
        assertEquals("170", server.user("13600136000").get("height").getAsString());

        ListView groups = (ListView) care.findViewById(R.id.lvCare);
        waitFor("the care groups", () -> groups.getAdapter().getCount() == 1);
        ViewGroup tags = (ViewGroup) ((ViewGroup) groups.getAdapter().getView(0, null, groups)).getChildAt(1);
        tags.getChildAt(1).performClick();
        click(care, R.id.next_button);
        SelectAvatarActivity avatar = open(SelectAvatarActivity.class, next(care));
        assertEquals("65", server.user("13600136000").get("weight").getAsString());
        assertEquals("2", server.user("13600136000").get("concern").getAsString());

        type(avatar, R.id.et_name, "Wang Fang");
        click(avatar, R.id.continue_improve);
        PersonalDataActivity data = open(PersonalDataActivity.class, next(avatar));
        waitFor("the profile", () -> "Wang Fang".equals(text(data, R.id.user_name_tv)));
        assertEquals("170cm", text(data, R.id.user_height_tv));
        assertEquals("22", text(data, R.id.user_bmi_tv));
        assertTrue(((RadioButton) data.findViewById(R.id.rbFemale)).isChecked());
    }
}
