package com.fentedor.mediclientcbd.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.fentedor.mediclientcbd.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Applying for a chronic disease's drugs: the disease picked from the app's list, the application sent. */
public class ApplyDiseaseTest extends OldScreensTestBase {

    @Override
    protected String seed() {
        return "{\"users\":[{\"username\":\"13800138008\",\"password\":\"pw\"}]}";
    }

    @Test
    public void pickedDiseaseIsApplied() {
        signIn("13800138008", "pw");
        ApplyDiseaseActivity screen = open(ApplyDiseaseActivity.class, (android.os.Bundle) null);
        type(screen, R.id.contact_telephone_edittext, "13800138008");
        click(screen, R.id.button_send);
        assertEquals("请选择一种慢病", lastToast());

        click(screen, R.id.disease_selelct_layout);
        Intent asked = nextStarted(screen);
        SelectTypeActivity types = open(SelectTypeActivity.class, asked);
        ListView list = (ListView) types.findViewById(R.id.listView_select_item);
        assertEquals(4, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        click(types, R.id.button_title_right);
        assertEquals("糖尿病", shadowOf(types).getResultIntent().getStringExtra("value"));
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        assertEquals("糖尿病", text(screen, R.id.disease_name_textview));

        click(screen, R.id.button_send);
        waitFor("the application", screen::isFinishing);
        assertEquals("申请成功", lastToast());
        List<JsonObject> sent = server.records("mobile/cbd/member/mb/drugs");
        assertEquals("2", sent.get(0).get("chronic_disease_id").getAsString());
        assertEquals("13800138008", sent.get(0).get("concat").getAsString());
    }
}
