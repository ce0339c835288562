package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The personal data that signing asks for: the stand-in's profile shown, the ID card required, name and card saved. */
public class PersonDataTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13300133012\",\"password\":\"pw\",\"realName\":\"Li Na\",\"gender\":\"女\","
                + "\"birthday\":\"1980-02-03\",\"address\":\"Beijing,Chaoyang\"},{\"username\":\"13300133016\",\"password\":\"pw\","
                + "\"realName\":\"Zhao Min\",\"gender\":\"男\",\"idCard\":\"110101198002030021\",\"address\":\"Beijing\"}]}";
    }

    private static void edit(PersonDataActivity screen, int row, String value) {
        click(screen, row);
        Intent asked = nextStarted(screen);
        assertEquals(EditTextInputActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("value", value));
    }

    @Test
    public void profileIsCompletedAndSaved() {
        signIn("13300133012", "pw");
        PersonDataActivity screen = open(PersonDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.personal_full_name_textview)));
        assertEquals("13300133012", text(screen, R.id.personal_phone_textview));
        assertEquals("1980-02-03", text(screen, R.id.personal_birthday_textview));
        click(screen, R.id.button_title_right);
        assertEquals("请输入身份证号", lastToast());

        edit(screen, R.id.personal_full_name_layout, "Li Na Wang");
        edit(screen, R.id.personal_id_card_layout, "110101198002030021");
        click(screen, R.id.button_title_right);
        waitFor("the saved profile", screen::isFinishing);
        assertEquals("个人资料保存成功", lastToast());
        JsonObject saved = server.user("13300133012");
        assertEquals("Li Na Wang", saved.get("realName").getAsString());
        assertEquals("110101198002030021", saved.get("idCard").getAsString());
        assertEquals("0", saved.get("gender").getAsString());
    }

    @Test
    public void pickedGenderIsSaved() {
        signIn("13300133012", "pw");
        PersonDataActivity screen = open(PersonDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Li Na".equals(text(screen, R.id.personal_full_name_textview)));
        edit(screen, R.id.personal_id_card_layout, "110101198002030021");
        click(screen, R.id.personal_gender_layout);
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, new Intent().putExtra("value", "男"));
        click(screen, R.id.button_title_right);
        waitFor("the saved profile", screen::isFinishing);
        assertEquals("1", server.user("13300133012").get("gender").getAsString());
    }

    @Test
    public void pickedBirthdayIsSaved() {
        signIn("13300133016", "pw");
        PersonDataActivity screen = open(PersonDataActivity.class, (android.os.Bundle) null);
        waitFor("the profile", () -> "Zhao Min".equals(text(screen, R.id.personal_full_name_textview)));
        click(screen, R.id.button_title_right);
        assertEquals("请选择出生日期", lastToast());

        click(screen, R.id.personal_birthday_layout);
        android.view.ViewGroup picker = (android.view.ViewGroup) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView();
        ((android.view.ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick(); // confirmed as shown: today
        String today = text(screen, R.id.personal_birthday_textview);
        assertEquals(10, today.length());
        click(screen, R.id.button_title_right);
        waitFor("the saved profile", screen::isFinishing);
        assertEquals(today, server.user("13300133016").get("birthday").getAsString());
    }
}
