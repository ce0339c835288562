package com.fentedor.mediclientcbd.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Choosing a database document: medidoctor://databaseSelectNew (the health-education form opens it
 * for a result), the document list of the stand-in, a checked row and the confirm button.
 */
public class ChooseDatabaseTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"content/document/types\":[{\"category\":\"1\",\"title\":\"Guides\"}],"
                + "\"content/document\":[{\"id\":\"d1\",\"type\":\"1\",\"title\":\"Hypertension guide\",\"displayTime\":\"2024-01-02\"},"
                + "{\"id\":\"d2\",\"type\":\"1\",\"title\":\"Diabetes care\",\"displayTime\":\"2024-01-03\"}],"
                + "\"questionnaire\":[{\"id\":\"q1\",\"questionnaireId\":\"q1\",\"title\":\"Sleep survey\",\"updated\":\"6/1/2024 09:00\",\"questionnaireTitle\":\"Sleep survey\",\"status\":0,\"list\":["
                + "{\"type\":0,\"question\":\"How do you sleep?\",\"options\":[{\"option\":\"A. Well\"},{\"option\":\"B. Poorly\"}]},"
                + "{\"type\":1,\"question\":\"What wakes you?\",\"options\":[{\"option\":\"A. Snoring\"},{\"option\":\"B. Noise\"},{\"option\":\"C. Pain\"}]},"
                + "{\"type\":2,\"question\":\"Anything else?\",\"options\":[{\"option\":\"\"}]}]}]";
    }

    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE
                && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void checkedDocumentIsHandedBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectDataBaseActivity.class)
                .putExtra("type", "13").putExtra("maxCount", "3");
        SelectDataBaseActivity screen = open(SelectDataBaseActivity.class, intent);
        View root = screen.findViewById(android.R.id.content);
        await(() -> texts(root).contains("Diabetes care") && list(root) != null);
        assertTrue(texts(root).toString(), texts(root).contains("Hypertension guide"));

        RecyclerView rows = list(root);
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Hypertension guide")) row = rows.getChildAt(i);
        }
        row.findViewById(R.id.iv_check).performClick();
        await(() -> screen.getString(R.string.confirm).contentEquals(
                ((android.widget.TextView) screen.findViewById(R.id.btn_send)).getText()));
        screen.findViewById(R.id.btn_send).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String chosen = shadowOf(screen).getResultIntent().getStringExtra("databaseJson");
        assertTrue(chosen, chosen.contains("Hypertension guide") && !chosen.contains("Diabetes care"));
    }

    @Test
    public void questionnaireIsAnsweredAndSubmitted() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().navigation(host, "medidoctor://questionnaireDetails?questionaireId=q1");
        QuestionnaireActivity survey = open(QuestionnaireActivity.class, shadowOf(host).getNextStartedActivity());
        View questions = survey.findViewById(R.id.rv_question);
        await(() -> texts(questions).contains("C. Pain"));

        check(questions, "B. Poorly");
        check(questions, "A. Snoring");
        // the last question is still open: nothing is sent
        questions.findViewById(R.id.btn_submit).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(survey.getString(R.string.question_submit_error)));
        assertFalse(server.records("questionnaire").get(0).has("answers"));

        check(questions, "C. Pain");
        ((EditText) questions.findViewById(R.id.edt_answer)).setText("Coffee late");
        questions.findViewById(R.id.btn_submit).performClick();
        clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(survey::isFinishing);
        JsonObject answered = server.records("questionnaire").get(0);
        assertEquals("[\"B\",\"AC\",\"Coffee late\"]", answered.get("answers").toString());
        assertEquals(1, answered.get("status").getAsInt());
    }

    /** Ticks the option that shows the text. */
    private static void check(View view, String option) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.findViewById(R.id.iv_check) != null && child.findViewById(R.id.tv_option) != null
                        && option.contentEquals(((android.widget.TextView) child.findViewById(R.id.tv_option)).getText())) {
                    child.findViewById(R.id.iv_check).performClick();
                    return;
                }
                check(child, option);
            }
        }
    }

    @Test
    public void publicDocumentIsAddedToTheDoctorsOwn() {
        // as home's database entry opens it: on its public tab
        DataBaseActivity base = open(DataBaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), DataBaseActivity.class));
        View root = base.findViewById(android.R.id.content);
        String add = base.getString(R.string.database_add);
        await(() -> status(root, "Diabetes care", add) != null);
        status(root, "Diabetes care", add).performClick();
        await(() -> status(root, "Diabetes care", base.getString(R.string.databse_added)) != null);
        List<JsonObject> documents = server.records("content/document");
        assertEquals(2, documents.size());
        assertEquals("1", documents.get(1).get("operation").getAsString());
        assertFalse(documents.get(0).has("operation"));
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(base.getString(R.string.add_my_databse_tips)));
    }

    /** The add/added label of the public row that shows the title, if it reads the text. */
    private static android.widget.TextView status(View view, String title, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView rows = (RecyclerView) view;
            for (int i = 0; i < rows.getChildCount(); i++) {
                View label = rows.getChildAt(i).findViewById(R.id.tv_status);
                if (label != null && texts(rows.getChildAt(i)).contains(title)
                        && text.contentEquals(((android.widget.TextView) label).getText())) return (android.widget.TextView) label;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = status(((ViewGroup) view).getChildAt(i), title, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
