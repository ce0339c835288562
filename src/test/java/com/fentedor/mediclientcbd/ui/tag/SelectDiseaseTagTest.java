package com.fentedor.mediclientcbd.ui.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The disease tags of a meeting or article (route diseaseTag): picked across departments, kept from before, handed back. */
public class SelectDiseaseTagTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"user/disease/department/tags\":["
                + "{\"id\":\"d2\",\"name\":\"Respiratory\",\"contents\":[{\"name\":\"Lung\",\"diseases\":[{\"id\":\"t3\",\"name\":\"Asthma\"}]}]},"
                + "{\"id\":\"d1\",\"name\":\"Cardiology\",\"contents\":[{\"name\":\"Heart\",\"diseases\":"
                + "[{\"id\":\"t1\",\"name\":\"Hypertension\"},{\"id\":\"t2\",\"name\":\"Arrhythmia\"}]}]}]";
    }

    @Test
    public void tagsPickedAcrossDepartmentsGoBackWithThoseChosenBefore() {
        Activity meeting = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().navigationForResult(meeting, "medidoctor://diseaseTag?selectTagNameList=Asthma&selectTagIdList=t3", 3001);
        Intent sent = shadowOf(meeting).getNextStartedActivityForResult().intent;
        SelectDiseaseTagActivity screen = open(SelectDiseaseTagActivity.class, sent);
        assertTrue(com.fentedor.mediclientcbd.Screens.titled(screen, screen.getString(R.string.select_tag)));
        RecyclerView departments = screen.findViewById(R.id.rv_parent);
        RecyclerView tags = screen.findViewById(R.id.rv_son);
        await(() -> departments.getChildCount() == 2 && tags.getChildCount() == 3);
        assertEquals(Arrays.asList("Cardiology", "Respiratory"), texts(departments));
        assertEquals(Arrays.asList("Heart", "Hypertension", "Arrhythmia"), texts(tags));

        tags.getChildAt(0).performClick(); // a group's heading is no tag: tapping it picks nothing
        tags.getChildAt(1).performClick();
        departments.getChildAt(1).performClick();
        await(() -> tags.getChildCount() == 2);
        assertEquals(Arrays.asList("Lung", "Asthma"), texts(tags));

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Asthma,Hypertension", result.getStringExtra("selectTagNameList"));
        assertEquals("t3,t1", result.getStringExtra("selectTagIdList"));
    }

    @Test
    public void theOlderTagPickerHandsBackItsTagsOnSaveAndNoneOnDontSave() {
        TagData kept = new TagData();
        kept.setName("Asthma");
        java.util.ArrayList<TagData> picked = new java.util.ArrayList<>(Arrays.asList(kept));
        Intent asked = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectTagActivity.class).putExtra("tagList", picked);
        SelectTagActivity saved = open(SelectTagActivity.class, asked);
        saved.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(saved).getResultCode());
        assertEquals("Asthma", ((java.util.List<TagData>) shadowOf(saved).getResultIntent().getSerializableExtra("selectTagList")).get(0).getName());

        SelectTagActivity dropped = open(SelectTagActivity.class, asked);
        dropped.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_no_save).performClick();
        assertTrue(dropped.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dropped).getResultCode());
    }
}
