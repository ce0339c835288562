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
import com.zallalio.common.router.RouterManager;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.zallalio.live.ui.meeting.NewMeetingAudienceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The member-info screen: the meeting list sends an attendee without an organization there before joining. */
public class MemberInfoTest extends ScreenTestBase {

    @Test
    public void anAttendeeGivesNameAndOrganizationThenJoins() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().navigation(list, "medidoctor://editMemberInfo?meetingId=M1&roomId=R1&role=123");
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
