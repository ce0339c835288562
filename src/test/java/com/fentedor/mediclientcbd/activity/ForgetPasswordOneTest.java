package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A forgotten password: a code to the registered number, then the new password with it. */
public class ForgetPasswordOneTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13900139000\",\"password\":\"old123\"}]}";
    }

    @Test
    public void newPasswordWithTheCode() throws Exception {
        ForgetPasswordOneActivity screen = open(ForgetPasswordOneActivity.class, (android.os.Bundle) null);
        assertFalse(screen.findViewById(R.id.forget_step_button_getcode).isEnabled());
        assertFalse(screen.findViewById(R.id.button_forget_next).isEnabled());

        type(screen, R.id.forget_edittext_username, "139");
        assertTrue(screen.findViewById(R.id.forget_step_button_getcode).isEnabled());
        click(screen, R.id.forget_step_button_getcode);
        assertEquals(screen.getString(R.string.phone_format_error), lastToast());

        type(screen, R.id.forget_edittext_username, "13900139000");
        click(screen, R.id.forget_step_button_getcode);
        waitFor("the code", () -> server.code("13900139000") != null
                && screen.getString(R.string.forget_send_code_success).equals(lastToast()));
        assertFalse(screen.findViewById(R.id.forget_step_button_getcode).isEnabled());

        type(screen, R.id.forget_edittext_code, server.code("13900139000"));
        type(screen, R.id.forget_edittext_new_Password, "new456");
        assertTrue(screen.findViewById(R.id.button_forget_next).isEnabled());
        click(screen, R.id.button_forget_next);
        waitFor("the new password", () -> screen.isFinishing());
        assertEquals(screen.getString(R.string.change_password_success), lastToast());
        assertEquals("13900139000", new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getUserName());
        assertTrue(post("/member/login/", "mobile=13900139000&pwd=new456").get("isSuccess").getAsBoolean());
        assertFalse(post("/member/login/", "mobile=13900139000&pwd=old123").get("isSuccess").getAsBoolean());
    }

    @Test
    public void unknownNumberGetsNoCode() {
        ForgetPasswordOneActivity screen = open(ForgetPasswordOneActivity.class, (android.os.Bundle) null);
        type(screen, R.id.forget_edittext_username, "13700137000");
        click(screen, R.id.forget_step_button_getcode);
        waitFor("the refusal", () -> lastToast() != null && lastToast().contains("not registered"));
        assertTrue(screen.findViewById(R.id.forget_step_button_getcode).isEnabled());
        assertEquals(null, server.code("13700137000"));
    }

    @Test
    public void theForgetPasswordRouteResetsWithTheCode() throws Exception {
        android.app.Activity host = open(android.app.Activity.class, (android.os.Bundle) null);
        com.fentedor.maxim.router.Routers.open(host, "router://forgetPassword");
        com.fentedor.mediclientcbd.ui.login.ForgetPasswordActivity screen =
                open(com.fentedor.mediclientcbd.ui.login.ForgetPasswordActivity.class, nextStarted(host));
        type(screen, R.id.tel_et, "13900139000");
        click(screen, R.id.finish);
        assertEquals(screen.getString(R.string.please_input_code), lastToast());

        click(screen, R.id.verification_code);
        waitFor("the code", () -> server.code("13900139000") != null
                && screen.getString(R.string.send_code_success).equals(lastToast()));
        type(screen, R.id.edittex_code, server.code("13900139000"));
        type(screen, R.id.edittex_pwd, "new789");
        click(screen, R.id.finish);
        waitFor("the new password", screen::isFinishing);
        assertEquals(screen.getString(R.string.modify_success), lastToast());
        assertTrue(post("/member/login/", "mobile=13900139000&pwd=new789").get("isSuccess").getAsBoolean());
    }
}
