package com.fentedor.mediclientcbd.ui.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Family members: medidoctor://myFamilyList, its add row, the editor, and the list read back. */
public class FamilyMembersTest extends ScreenTestBase {

    private void addMember(MyFamilyListActivity list, String name, String mobile) {
        list.findViewById(R.id.root_view).performClick();
        EditFamilyActivity edit = follow(list, EditFamilyActivity.class);
        ((EditText) edit.findViewById(R.id.edtName)).setText(name);
        ((EditText) edit.findViewById(R.id.edtAge)).setText("60");
        ((EditText) edit.findViewById(R.id.edtMobile)).setText(mobile);
        ((EditText) edit.findViewById(R.id.edt_address)).setText("No. 1 Road");
        edit.findViewById(R.id.btnSave).performClick();
        await(edit::isFinishing);
    }

    @Test
    public void addedMembersAreListed() {
        MyFamilyListActivity list = open(MyFamilyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFamilyListActivity.class));
        addMember(list, "Mother", "13900000001");
        addMember(list, "Father", "13900000002");

        List<JsonObject> family = recordsOnce("family", 2);
        assertEquals(2, family.size());
        await(() -> texts(list.findViewById(R.id.rvFamily)).contains("Father"));
        List<String> shown = texts(list.findViewById(R.id.rvFamily));
        assertTrue(shown.toString(), shown.contains("Mother") && shown.contains("13900000001"));
    }

    @Test
    public void memberDetailsAreChangedAndTheMemberRemoved() {
        MyFamilyListActivity list = open(MyFamilyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFamilyListActivity.class));
        addMember(list, "Mother", "13900000001");
        addMember(list, "Father", "13900000002");
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.rvFamily);
        await(() -> texts(rows).contains("Father"));

        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Mother")) rows.getChildAt(i).performClick();
        }
        EditFamilyActivity details = follow(list, EditFamilyActivity.class);
        EditText mobile = details.findViewById(R.id.edtMobile);
        await(() -> "13900000001".contentEquals(mobile.getText()));
        mobile.setText("13900000009");
        details.findViewById(R.id.btnSave).performClick();
        await(details::isFinishing);
        await(() -> "13900000009".equals(family("Mother").get("username").getAsString()));
        assertEquals(2, server.records("family").size());

        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Father")) rows.getChildAt(i).performClick();
        }
        EditFamilyActivity father = follow(list, EditFamilyActivity.class);
        await(() -> "13900000002".contentEquals(((EditText) father.findViewById(R.id.edtMobile)).getText()));
        father.findViewById(R.id.iv_delete).performClick();
        clickable(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), father.getString(R.string.confirm)).performClick();
        await(father::isFinishing);
        assertEquals(1, server.records("family").size());
        await(() -> !texts(rows).contains("Father"));
    }

    private JsonObject family(String name) {
        for (JsonObject member : server.records("family")) {
            if (name.equals(member.get("realname").getAsString())) return member;
        }
        throw new AssertionError("no member " + name);
    }
}
