package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** A family member: name, birthday, gender and relation picked on their screens, then sent. */
public class AddFamilyTest extends OldScreensTestBase {

    private static void pick(AddFamilyActivity screen, int row, Class<?> picker, String value) {
        click(screen, row);
        Intent asked = nextStarted(screen);
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("value", value));
    }

    @Test
    public void memberReachesTheServer() {
        AddFamilyActivity screen = open(AddFamilyActivity.class, (android.os.Bundle) null);
        click(screen, R.id.add_family_button);
        assertEquals("请输入昵称", lastToast());

        pick(screen, R.id.add_family_nickname_layout, EditTextInputActivity.class, "Mum");
        type(screen, R.id.add_family_birthday_textview, "1960-05-01");
        click(screen, R.id.add_family_button);
        assertEquals("请选择性别", lastToast());
        pick(screen, R.id.add_family_gender_layout, SelectItemActivity.class, "女");
        pick(screen, R.id.add_family_relationship_layout, SelectItemActivity.class, "父母");
        assertEquals("Mum", text(screen, R.id.add_family_nickname_textview));

        click(screen, R.id.add_family_button);
        waitFor("the added member", () -> screen.isFinishing());
        assertEquals("添加成功", lastToast());
        List<JsonObject> added = server.records("mobile/cbd/member/family");
        assertEquals(1, added.size());
        assertEquals("Mum", added.get(0).get("aliasName").getAsString());
        assertEquals("1960-05-01", added.get(0).get("birthday").getAsString());
        assertEquals("0", added.get(0).get("gender").getAsString());
        assertEquals("3", added.get(0).get("rel").getAsString());
        assertTrue(shadowOf(screen.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "msg_refresh_family_list".equals(i.getAction())));
    }
}
