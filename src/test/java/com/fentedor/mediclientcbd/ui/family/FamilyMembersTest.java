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
}
