package com.fentedor.mediclientcbd.ui.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing a database document: medidoctor://databaseSelectNew (the health-education form opens it
 * for a result), the document list of the stand-in, a checked row and the confirm button.
 */
public class ChooseDatabaseTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"content/document/types\":[{\"category\":\"1\",\"title\":\"Guides\"}],"
                + "\"content/document\":[{\"id\":\"d1\",\"type\":\"1\",\"title\":\"Hypertension guide\",\"displayTime\":\"2024-01-02\"},"
                + "{\"id\":\"d2\",\"type\":\"1\",\"title\":\"Diabetes care\",\"displayTime\":\"2024-01-03\"}]";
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
}
