package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Personal information: the stand-in's profile shown, height changed on its picker, saved back. */
public class PersonalDataTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13500135000\",\"password\":\"pw5678\",\"realName\":\"Li Na\","
                + "\"gender\":\"女\",\"height\":\"160\",\"weight\":\"65\",\"careList\":[{\"title\":\"Diabetes\"}]}]}";
    }

    @Test
    public void profileReadsBackAfterAnEdit() {
        signIn("13500135000", "pw5678");
        PersonalDataActivity screen = open(PersonalDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.user_name_tv)));
        assertEquals("160cm", text(screen, R.id.user_height_tv));
        assertEquals("25", text(screen, R.id.user_bmi_tv));
        assertEquals("Diabetes,", text(screen, R.id.user_care_tv));

        click(screen, R.id.height_layout);
        Intent asked = nextStarted(screen);
        assertEquals(SelectHeightActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("height", "180"));
        assertEquals("20", text(screen, R.id.user_bmi_tv));

        click(screen, R.id.right);
        waitFor("the saved profile", screen::isFinishing);
        assertEquals("提交成功", lastToast());
        JsonObject saved = server.user("13500135000");
        assertEquals("180", saved.get("height").getAsString());
        assertEquals("20", saved.get("BMI").getAsString());
        assertEquals("女", saved.get("gender").getAsString());
    }
}
