package com.fentedor.mediclientcbd.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.zallalio.live.ui.LiveTestBase;
import com.zallalio.live.ui.liveroomlist.LiveRoomListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Meeting records: the live list's "会议记录" opens them, a tab for each kind, a row opens its record (its text and title shown). */
public class MeetingRecordsTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        return "\"live/meeting/history\":[{\"id\":\"R1\",\"type\":\"1\",\"title\":\"Heart failure lecture\",\"lecturer\":\"Dr. Wang\","
                + "\"contentType\":\"1\",\"lectureTimeDisplay\":\"45:00\",\"router\":\"medidoctor://learningMeetingRecordDetail?id=R1&tipTitle=Lecture&desc=Diuretics\"},"
                + "{\"id\":\"R2\",\"type\":\"2\",\"title\":\"Eating well with diabetes\",\"lecturer\":\"Dr. Zhao\",\"contentType\":\"0\","
                + "\"router\":\"medidoctor://learningMeetingRecordDetail?id=R2\"}]";
    }

    @Test
    public void eachTabListsItsKindAndARowOpensItsRecord() {
        LiveRoomListActivity live = Robolectric.buildActivity(LiveRoomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveRoomListActivity.class)).setup().get();
        live.findViewById(R.id.tv_right).performClick();
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(MeetingRecordListActivity.class.getName(), intent.getComponent().getClassName());
        MeetingRecordListActivity records = Robolectric.buildActivity(MeetingRecordListActivity.class, intent).setup().get();

        List<Fragment> tabs = records.getSupportFragmentManager().getFragments();
        await(() -> tabs.size() == 2 && rows(tabs.get(0)) + rows(tabs.get(1)) == 2);
        List<String> lectures = texts(tab(tabs, "Heart failure lecture"));
        assertFalse(lectures.contains("Eating well with diabetes"));
        assertTrue(lectures.contains("45:00"));
        assertTrue(texts(tab(tabs, "Eating well with diabetes")).contains("Dr. Zhao"));

        RecyclerView list = tab(tabs, "Heart failure lecture").findViewById(R.id.rv_list);
        list.getChildAt(0).performClick();
        Intent record = shadowOf(records).getNextStartedActivity();
        assertEquals(MeetingRecordDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("R1", record.getStringExtra("id"));
        MeetingRecordDetailActivity detail = Robolectric.buildActivity(MeetingRecordDetailActivity.class, record).setup().get();
        assertEquals("Diuretics", ((android.widget.TextView) detail.findViewById(R.id.tv_meeting_content)).getText().toString());
        assertEquals("Lecture 简介", ((android.widget.TextView) detail.findViewById(R.id.tv_meeting_profile)).getText().toString());
    }

    @Test
    public void theSearchFindsRecordsOfTheShownKindByWord() {
        MeetingRecordListActivity records = Robolectric.buildActivity(MeetingRecordListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MeetingRecordListActivity.class)).setup().get();
        List<String> found = new ArrayList<>();
        for (String word : new String[] {"lecture", "diabetes"}) {
            records.findViewById(R.id.iv_search).performClick();
            MeetingRecordSearchListActivity search = Robolectric.buildActivity(MeetingRecordSearchListActivity.class,
                    shadowOf(records).getNextStartedActivity()).setup().get();
            ((EditText) search.findViewById(R.id.edt_search)).setText(word);
            search.findViewById(R.id.tv_search).performClick();
            RecyclerView list = search.findViewById(R.id.rv_list);
            // the answer shows the list, or the empty note in its place
            await(() -> list.getAdapter().getItemCount() > 0 || list.getVisibility() == View.GONE);
            found.add(word + ":" + list.getAdapter().getItemCount());
        }
        // the first tab's kind only: the lecture, not the other kind's talk on diabetes
        assertEquals(List.of("lecture:1", "diabetes:0"), found);
    }

    private static int rows(Fragment tab) {
        return tab.getView() == null ? 0 : ((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getChildCount();
    }

    private static View tab(List<Fragment> tabs, String text) {
        return texts(tabs.get(0).getView()).contains(text) ? tabs.get(0).getView() : tabs.get(1).getView();
    }
}
