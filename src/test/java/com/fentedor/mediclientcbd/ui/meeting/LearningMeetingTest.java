package com.fentedor.mediclientcbd.ui.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The academic meetings that a learning session's row opens (its route names the kind): the
 * meetings of that kind, and a tap opening one's room with its profile.
 */
@Config(qualifiers = "w360dp-h800dp")
public class LearningMeetingTest extends ChatTestBase {

    @Override
    protected String seedRecords() {
        return "\"academic/conference\":[{\"id\":\"m1\",\"type\":\"Learning\",\"title\":\"Cardiology update\",\"realname\":\"Prof. Sun\","
                + "\"description\":\"New guidelines for heart failure\",\"sessionId\":\"s-m1\"},"
                + "{\"id\":\"m2\",\"type\":\"Learning\",\"title\":\"Diabetes care\",\"realname\":\"Dr. Zhao\"},"
                + "{\"id\":\"m3\",\"type\":\"Forum\",\"title\":\"Open forum\",\"realname\":\"Dr. Qian\"}]";
    }

    @Test
    public void theMeetingsOfTheKindShowAndATapOpensTheRoomWithItsProfile() {
        RouterManager.getInstance().navigation(RuntimeEnvironment.getApplication(), "medidoctor://learningMeetingList?title=Learning");
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearningMeetingListActivity.class.getName(), route.getComponent().getClassName());
        LearningMeetingListActivity list = open(LearningMeetingListActivity.class, route);
        await(() -> shows(list, "Cardiology update", "Diabetes care", "Prof. Sun"));
        assertFalse(texts(list).contains("Open forum"));

        com.fentedor.mediclientcbd.ui.contacts.ContactsTest.row(list.getWindow().getDecorView(), "Cardiology update").performClick();
        LearningMeetingRoomActivity room = follow(list, LearningMeetingRoomActivity.class);
        assertEquals("m1", room.getIntent().getStringExtra("id"));
        await(() -> shows(room, "New guidelines for heart failure"));
    }
}
