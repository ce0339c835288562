package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.service.MessageService;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sign-in of the older screens: a refusal first, then the member the stand-in knows. */
public class LoginTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13600136000\",\"password\":\"pw1234\",\"nickname\":\"Wang\"}]}";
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
}
