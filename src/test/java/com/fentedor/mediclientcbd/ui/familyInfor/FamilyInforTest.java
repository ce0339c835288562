package com.fentedor.mediclientcbd.ui.familyInfor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fentedor.maxim.router.Routers;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.TradeScreens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The older family screens (router://familyInfo): members added field by field, listed, edited and removed. */
public class FamilyInforTest extends TradeScreens {

    private FamilyInforActivity openList() {
        signIn("13800000001", "pw1");
        // the older screens' shared toast is bound to the application it was made in
        com.fentedor.mediclientcbd.utils.ToastUtil.createToast();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Routers.open(host, "router://familyInfo"));
        return open(FamilyInforActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** Types a field in the one-field editor that the row opened, and hands its answer back. */
    private void edit(Activity from, int row, String text) {
        from.findViewById(row).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        EditorFamilyInforActivity editor = open(EditorFamilyInforActivity.class, sent.intent);
        ((EditText) editor.findViewById(R.id.edEditor)).setText(text);
        editor.findViewById(R.id.submit).performClick();
        settle();
        if (editor.isFinishing() && shadowOf(editor).getResultIntent() != null) {
            shadowOf(from).receiveResult(sent.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        }
    }

    private void add(FamilyInforActivity list, String name, String phone) {
        list.findViewById(R.id.submit).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(list).getNextStartedActivityForResult();
        AddFamilyInforActivity add = open(AddFamilyInforActivity.class, sent.intent);
        edit(add, R.id.llName, name);
        edit(add, R.id.llPhone, phone);
        edit(add, R.id.llLiveAddress, "No. 1 Road");
        add.findViewById(R.id.submit).performClick();
        await(add::isFinishing);
        shadowOf(list).receiveResult(sent.intent, shadowOf(add).getResultCode(), null);
    }

    @Test
    public void membersAddedFieldByFieldAreListed() {
        FamilyInforActivity list = openList();
        await(() -> list.findViewById(R.id.noFamilyInfor).isShown());

        // a member without an address is refused
        list.findViewById(R.id.btnAddFamily).performClick();
        AddFamilyInforActivity add = open(AddFamilyInforActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        edit(add, R.id.llName, "Mother");
        edit(add, R.id.llPhone, "13900000001");
        add.findViewById(R.id.submit).performClick();
        settle();
        assertEquals("居住地址须必填写", lastToast());
        assertTrue(server.records("patient/family").isEmpty());

        add(list, "Mother", "13900000001");
        add(list, "Father", "13900000002");
        await(() -> shown(list).contains("Father"));
        assertTrue(shown(list), shown(list).contains("Mother|13900000001"));
        // a reload shows each member once
        assertEquals(2, shown(list).split("Mother", -1).length);
        assertEquals(2, server.records("patient/family").size());
        JsonObject mother = server.records("patient/family").get(0);
        assertEquals("No. 1 Road", mother.get("address").getAsString());
    }

    @Test
    public void aMemberIsEditedAndRemoved() {
        FamilyInforActivity list = openList();
        add(list, "Mother", "13900000001");
        await(() -> shown(list).contains("Mother"));
        clickList(list, 0);
        AddFamilyInforActivity details = open(AddFamilyInforActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
        await(() -> shown(details).contains("13900000001"));
        settle();
        // opening a stored member saves nothing by itself
        assertFalse(server.records("patient/family").get(0).has("gender"));

        // in the editor of a stored member the field is saved at once, and the list reloads
        edit(details, R.id.llPhone, "13900000009");
        await(() -> shown(list).contains("13900000009"));
        assertEquals("13900000009", server.records("patient/family").get(0).get("phone").getAsString());
        await(() -> shown(details).contains("13900000009"));

        details.findViewById(R.id.submit).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(confirm.getWindow().getDecorView(), details.getString(R.string.del)).performClick();
        await(details::isFinishing);
        assertTrue(server.records("patient/family").isEmpty());
    }

    private static void clickList(FamilyInforActivity list, int position) {
        android.widget.ListView rows = list.findViewById(R.id.lvFamilInfor);
        rows.performItemClick(rows.getChildAt(position), position, position);
    }
}
