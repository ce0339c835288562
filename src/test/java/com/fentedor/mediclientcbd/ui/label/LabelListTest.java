package com.fentedor.mediclientcbd.ui.label;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A patient's labels, as the homepage opens them: a disease label and a typed one saved, then read back. */
public class LabelListTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"labels/disease\":[{\"labelName\":\"Diabetes\",\"labelType\":\"1\"},{\"labelName\":\"Hypertension\",\"labelType\":\"1\"}]";
    }

    private static LabelListActivity labels() {
        return open(LabelListActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelListActivity.class).putExtra("memberId", "p1"));
    }

    private static List<String> shown(ViewGroup flow) {
        List<String> out = new ArrayList<>();
        for (String text : texts(flow)) if (!text.isEmpty()) out.add(text);
        return out;
    }

    @Test
    public void chosenAndTypedLabelsAreSavedForThePatient() {
        LabelListActivity screen = labels();
        ViewGroup disease = screen.findViewById(R.id.flow_disease_layout);
        await(() -> disease.getChildCount() == 2);
        assertEquals(Arrays.asList("Diabetes", "Hypertension"), shown(disease));

        disease.getChildAt(0).performClick();
        ((EditText) screen.findViewById(R.id.et_content)).setText("Low-salt diet");
        screen.findViewById(R.id.btn_sure).performClick();
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject saved = recordsOnce("labels", 1).get(0);
        assertEquals("p1", saved.get("memberId").getAsString());
        JsonArray list = saved.getAsJsonArray("personalLabelList");
        assertEquals("Diabetes", list.get(0).getAsJsonObject().get("labelName").getAsString());
        assertEquals("1", list.get(0).getAsJsonObject().get("labelType").getAsString());
        assertEquals("Low-salt diet", list.get(1).getAsJsonObject().get("labelName").getAsString());
        assertEquals("2", list.get(1).getAsJsonObject().get("labelType").getAsString());

        LabelListActivity again = labels();
        ViewGroup chosen = again.findViewById(R.id.flow_label_layout);
        await(() -> chosen.getChildCount() == 2);
        assertEquals(Arrays.asList("Diabetes", "Low-salt diet"), shown(chosen));
        assertEquals(Arrays.asList("Low-salt diet"), shown(again.findViewById(R.id.flow_custom_layout)));
    }

    @Test
    public void oneBackspaceOnTheEmptyInputKeepsTheLastLabel() {
        LabelListActivity screen = labels();
        ViewGroup disease = screen.findViewById(R.id.flow_disease_layout);
        await(() -> disease.getChildCount() == 2);
        disease.getChildAt(0).performClick();
        EditText input = screen.findViewById(R.id.et_content);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals(Arrays.asList("Diabetes"), shown(screen.findViewById(R.id.flow_label_layout)));
    }
}
