package com.fentedor.mediclientcbd.room.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.zallalio.live.ui.meeting.NewMeetingAudienceActivity;
import com.zallalio.live.ui.meetinglist.MyMeetingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The member-info screen: the meeting list sends an attendee without an organization there before joining. */
public class MemberInfoTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        // the doctor's meetings: one running, one not yet begun
        return "\"face/meeting/admin\":[{\"meetingId\":\"M2\",\"meetingTitle\":\"Night shift review\",\"status\":1,\"roomId\":\"R2\"},"
                + "{\"meetingId\":\"M1\",\"meetingTitle\":\"Ward meeting\",\"status\":2,\"roomId\":\"R1\",\"roleNames\":\"参会人\"}]";
    }

    @Test
    public void anAttendeeGivesNameAndOrganizationThenJoins() {
        // "my meetings", as the home opens it: the running meeting's row sends an attendee without an organization here first
        Activity list = open(MyMeetingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMeetingActivity.class));
        await(() -> texts(list.getWindow().getDecorView()).contains("Ward meeting"));
        assertTrue(texts(list.getWindow().getDecorView()).contains("Night shift review"));
        android.view.View row = clickable(list.getWindow().getDecorView(), "Ward meeting");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        row.performClick();
        EditMemberInfo info = Screens.follow(EditMemberInfo.class);
        TextView submit = info.findViewById(R.id.tv_submit);

        // a name alone leaves the organization missing: submit stays off and says so
        ((TextView) info.findViewById(R.id.et_name)).setText("Li Ming");
        assertFalse(submit.isEnabled());
        submit.performClick();
        assertEquals("请输入机构信息", Screens.toast());

        ((TextView) info.findViewById(R.id.et_organization)).setText("City Hospital");
        assertTrue(submit.isEnabled());
        submit.performClick();
        await(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent join = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewMeetingAudienceActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("M1", join.getStringExtra("meetingId"));
        assertEquals("R1", join.getStringExtra("roomId"));
        assertTrue(info.isFinishing());

        JsonObject me = server.user(PHONE);
        assertEquals("Li Ming", me.get("nickName").getAsString());
        assertEquals("City Hospital", me.get("organizationName").getAsString());
        // the meeting list's check now lets the attendee straight in
        boolean[] toEdit = {false, false};
        UserManager.INSTANCE.isToEditUserInfo(result -> {
            toEdit[0] = result;
            toEdit[1] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> toEdit[1]);
        assertTrue(toEdit[0]);
    }
}
