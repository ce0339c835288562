package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Register in two steps: number and password, then the code the stand-in issued. */
public class RegisterStepsTest extends OldScreensTestBase {

    @Test
    public void newAccountAfterTheCode() throws Exception {
        RegSiterOneActivity one = open(RegSiterOneActivity.class, (android.os.Bundle) null);
        assertFalse(one.findViewById(R.id.button_regsiter_next).isEnabled());

        type(one, R.id.regsiter_edittext_username, "1380013");
        type(one, R.id.regsiter_edittext_password, "secret88");
        assertTrue(one.findViewById(R.id.button_regsiter_next).isEnabled());
        click(one, R.id.button_regsiter_next);
        assertEquals(one.getString(R.string.phone_format_error), lastToast());

        type(one, R.id.regsiter_edittext_username, "13800138000");
        click(one, R.id.button_regsiter_next);
        Intent[] next = new Intent[1];
        waitFor("step two", () -> (next[0] = nextStarted(one)) != null);
        assertEquals("13800138000", next[0].getStringExtra("phone"));
        assertNull(server.user("13800138000"));

        RegSiterTwoActivity two = open(RegSiterTwoActivity.class, next[0]);
        type(two, R.id.regsiter_edittext_code, server.code("13800138000"));
        click(two, R.id.regsiter_button_finish);
        waitFor("the account", () -> server.user("13800138000") != null);
        Intent[] login = new Intent[1];
        waitFor("sign-in screen", () -> (login[0] = nextStarted(two)) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertEquals("13800138000", new SharedPreferencesUtils(RuntimeEnvironment.getApplication()).getUserName());
        assertTrue(post("/member/login/", "mobile=13800138000&pwd=secret88").get("isSuccess").getAsBoolean());
    }

    @Test
    public void wrongCodeMakesNoAccount() throws Exception {
        RegSiterOneActivity one = open(RegSiterOneActivity.class, (android.os.Bundle) null);
        type(one, R.id.regsiter_edittext_username, "13800138001");
        type(one, R.id.regsiter_edittext_password, "secret88");
        click(one, R.id.button_regsiter_next);
        Intent[] next = new Intent[1];
        waitFor("step two", () -> (next[0] = nextStarted(one)) != null);
        RegSiterTwoActivity two = open(RegSiterTwoActivity.class, next[0]);
        type(two, R.id.regsiter_edittext_code, "000000".equals(server.code("13800138001")) ? "111111" : "000000");
        click(two, R.id.regsiter_button_finish);
        waitFor("the refusal", () -> lastToast() != null && lastToast().contains("code"));
        assertNull(server.user("13800138001"));
        assertFalse(two.isFinishing());
    }
}
