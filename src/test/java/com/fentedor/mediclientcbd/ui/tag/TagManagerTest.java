package com.fentedor.mediclientcbd.ui.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** The patients' tags (opened from my customers): each tag with how many patients carry it; a patient added to one. */
public class TagManagerTest extends ScreenTestBase {

    /** The patients the picker hands back, then the tag saved; returns the ids the picker was given as chosen. */
    private static ArrayList<String> pickAndSave(TagManagerDetailActivity detail, String... ids) {
        detail.findViewById(R.id.tv_add_tag).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        ArrayList<ContactsData> chosen = new ArrayList<>();
        for (String id : ids) {
            ContactsData patient = new ContactsData();
            patient.setUserId(id);
            patient.setNickname(id);
            chosen.add(patient);
        }
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectData", chosen));
        detail.findViewById(R.id.right).performClick();
        await(detail::isFinishing);
        return pick.intent.getStringArrayListExtra("data");
    }

    @Test
    public void aTagListsItsPatientsAndTakesOneMore() {
        TagManagerActivity tags = open(TagManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), TagManagerActivity.class));
        RecyclerView list = tags.findViewById(R.id.recycler_list);
        await(() -> texts(list).contains("病种标签"));

        // a new custom tag: saved only once it has a patient
        tags.findViewById(R.id.ll_custom_tag).performClick();
        TagManagerDetailActivity created = follow(tags, TagManagerDetailActivity.class);
        ((EditText) created.findViewById(R.id.edt_tag)).setText("Follow-up");
        created.findViewById(R.id.right).performClick();
        assertFalse(created.isFinishing());
        pickAndSave(created, "p1");
        await(() -> texts(list).contains("Follow-up(1)"));
        assertTrue(texts(list).indexOf("Follow-up(1)") < texts(list).indexOf("病种标签"));

        View row = clickable(list, "Follow-up(1)");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        TagManagerDetailActivity detail = follow(tags, TagManagerDetailActivity.class);
        RecyclerView patients = detail.findViewById(R.id.recycler_list);
        await(() -> texts(patients).contains("p1"));
        assertEquals(Arrays.asList("p1"), pickAndSave(detail, "p1", "p2"));
        await(() -> texts(list).contains("Follow-up(2)"));
        for (JsonObject saved : server.records("labels")) {
            assertEquals("Follow-up", saved.getAsJsonArray("personalLabelList").get(0).getAsJsonObject().get("labelName").getAsString());
        }
        assertEquals(2, server.records("labels").size());
    }
}
