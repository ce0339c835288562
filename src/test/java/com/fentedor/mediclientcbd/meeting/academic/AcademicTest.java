package com.fentedor.mediclientcbd.meeting.academic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.live.ui.meeting.NewMeetingAnchorActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Academic activities: the home's work entry opens the list; a row opens its detail; joining opens the meeting. */
public class AcademicTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        // published by the platform: one open to join, one full, of two categories
        return "\"academic/activity\":[{\"id\":\"A1\",\"name\":\"Heart seminar\",\"type\":\"1\",\"total\":\"10\",\"bottomButtonState\":\"0\",\"bottomButtonStateDesc\":\"Join\"},"
                + "{\"id\":\"A2\",\"name\":\"Diabetes talk\",\"type\":\"2\",\"total\":\"5\",\"bottomButtonState\":\"2\",\"bottomButtonStateDesc\":\"Full\"}]";
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920: the details scroll to their buttons
    public void theDoctorJoinsAnActivityFromTheList() {
        AcademicActivity list = open(AcademicActivity.class, new Intent(RuntimeEnvironment.getApplication(), AcademicActivity.class));
        View decor = list.getWindow().getDecorView();
        await(() -> texts(decor).contains("Heart seminar") && texts(decor).contains("Diabetes talk"));

        row(decor, "Heart seminar").performClick();
        AcademicDetailActivity detail = follow(list, AcademicDetailActivity.class);
        assertTrue(com.fentedor.mediclientcbd.Screens.titled(detail, "学术活动详情"));
        await(() -> "Join".equals(texts(detail.findViewById(R.id.btn_submit)).get(0)));
        assertEquals("Heart seminar", ((NormalOptionView) detail.findViewById(R.id.tv_name)).getRightText());

        com.fentedor.mediclientcbd.Screens.tap(detail.findViewById(R.id.btn_submit), null);
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent meeting = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewMeetingAnchorActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("A1", meeting.getStringExtra("meetingId"));
        assertEquals("Heart seminar", meeting.getStringExtra("roomName"));
        assertEquals("join", server.records("academic/activity").stream()
                .filter(r -> r.get("id").getAsString().equals("A1")).findFirst().get().get("lastAction").getAsString());
    }

    @Test
    public void aFullActivityCannotBeJoined() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcademicDetailActivity.class).putExtra("id", "A2");
        AcademicDetailActivity detail = open(AcademicDetailActivity.class, intent);
        await(() -> "Full".equals(texts(detail.findViewById(R.id.btn_submit)).get(0)));
        assertFalse(detail.findViewById(R.id.btn_submit).isEnabled());
        detail.findViewById(R.id.btn_submit).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity() == null);
        assertFalse(server.records("academic/activity").stream().anyMatch(r -> r.has("lastAction")));
    }

    @Test
    public void theSearchFindsActivitiesByAWordOfTheirName() {
        AcademicActivity home = open(AcademicActivity.class, new Intent(RuntimeEnvironment.getApplication(), AcademicActivity.class));
        home.findViewById(R.id.iv_search).performClick();
        AcademicSearchListActivity search = follow(home, AcademicSearchListActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.edt_search)).setText("Heart");
        search.findViewById(R.id.tv_search).performClick();
        View decor = search.getWindow().getDecorView();
        await(() -> texts(decor).contains("Heart seminar"));
        assertFalse(texts(decor).contains("Diabetes talk"));
        row(decor, "Heart seminar").performClick();
        assertEquals("A1", follow(search, AcademicDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
