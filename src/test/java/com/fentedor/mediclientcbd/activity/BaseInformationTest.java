package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.fentedor.mediclientcbd.R;

import org.junit.Test;

/** Basic information, asked before a doctor is signed: the member's profile filled in, the street required. */
public class BaseInformationTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133003\",\"password\":\"pw\",\"realName\":\"Li Na\",\"gender\":\"女\"}]}";
    }

    @Test
    public void profileIsFilledAndAStreetIsRequired() {
        signIn("13300133003", "pw");
        BaseInformationActivity screen = open(BaseInformationActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_et)));
        assertTrue(((RadioButton) screen.findViewById(R.id.radio_no)).isChecked());

        click(screen, R.id.right);
        assertEquals(screen.getString(R.string.please_choose_street), lastToast());
        assertNull(nextStarted(screen));
    }
}
