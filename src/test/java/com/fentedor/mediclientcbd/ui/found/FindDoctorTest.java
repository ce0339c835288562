package com.fentedor.mediclientcbd.ui.found;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** Finding a doctor from the messages tab's search box: the name typed finds that doctor, and a tap opens a chat with them. */
@Config(qualifiers = "w360dp-h800dp")
public class FindDoctorTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        // The stand-in numbers the seeded accounts from 1001 in their order: the nurse (1003) and the patient (1002) are listed.
        return "\"mixi/screen\":[{\"id\":\"1003\",\"realname\":\"Han Mei\",\"hospitalName\":\"City Hospital\"},"
                + "{\"id\":\"1002\",\"realname\":\"Li Lei\",\"hospitalName\":\"East Clinic\"}]";
    }

    @Test
    public void theNameTypedFindsTheDoctorAndATapOpensAChat() {
        SearchHealthDoctorActivity search = open(SearchHealthDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchHealthDoctorActivity.class));
        ((EditText) search.findViewById(R.id.edt_search)).setText("Han Mei");
        search.findViewById(R.id.tv_search).performClick();
        await(() -> shows(search, "Han Mei", "City Hospital"));
        assertFalse(texts(search).contains("East Clinic"));

        androidx.recyclerview.widget.RecyclerView list = search.findViewById(R.id.xRecyclerView);
        list.getChildAt(0).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChattingActivity chat = follow(search, ChattingActivity.class);
        assertEquals(server.records("session").get(0).get("sessionId").getAsString(), chat.getIntent().getStringExtra("sessionId"));
        assertTrue(server.records("session").get(0).getAsJsonArray("members").toString().contains("1003"));
    }
}
