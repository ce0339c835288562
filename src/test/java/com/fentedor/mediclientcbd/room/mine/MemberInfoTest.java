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

/** My meetings, and the member-info screen that the meeting list sends an attendee without an organization to before joining. */
public class MemberInfoTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        // the doctor's meetings: one that the list still shows running but has ended, one not yet begun, one running
        return "\"face/meeting/admin\":[{\"meetingId\":\"M3\",\"meetingTitle\":\"Grand round\",\"status\":2,\"roomId\":\"R3\"},"
                + "{\"meetingId\":\"M2\",\"meetingTitle\":\"Night shift review\",\"status\":1,\"roomId\":\"R2\"},"
                + "{\"meetingId\":\"M1\",\"meetingTitle\":\"Ward meeting\",\"status\":2,\"roomId\":\"R1\",\"roleNames\":\"参会人\"}],"
                // what each meeting's detail says now
                + "\"face/meeting/admin/m3\":[{\"meetingId\":\"M3\",\"status\":3}],"
                + "\"face/meeting/admin/m1\":[{\"meetingId\":\"M1\",\"meetingTitle\":\"Ward meeting\",\"status\":2,\"roomId\":\"R1\"}]";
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

    @Test
    public void theOngoingTabListsRunningMeetingsAndARowChecksItsMeetingBeforeJoining() throws InterruptedException {
        com.zallalio.common.util.SPUtil.save("has_authorization", true); // the member info is complete
        try {
            Activity list = open(MyMeetingActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMeetingActivity.class));
            androidx.viewpager.widget.ViewPager pager = list.findViewById(com.zallalio.live.R.id.view_pager);
            // the "all" tab asks for its list, and the doctor switches tabs before the answer comes in
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            while (com.zallalio.common.http.OkHttpManager.getInstance().getOkHttpClient().dispatcher().runningCalls().stream()
                    .anyMatch(call -> !"websocket".equals(call.request().header("Upgrade")))) {
                Thread.sleep(10);
            }
            list.findViewById(com.zallalio.live.R.id.tvTabOngoing).performClick();
            android.view.View ongoing = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
            await(() -> texts(ongoing).contains("Ward meeting"));
            assertTrue(texts(ongoing).contains("Grand round"));
            assertFalse(texts(ongoing).contains("Night shift review"));

            // the meeting ended since the list was read: the row says so and opens nothing
            row(ongoing, "Grand round").performClick();
            await(() -> "会议暂未开始或已结束".equals(Screens.toast()));
            assertTrue(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);

            // a running meeting opens for the attendee
            row(ongoing, "Ward meeting").performClick();
            await(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent join = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(NewMeetingAudienceActivity.class.getName(), join.getComponent().getClassName());
            assertEquals("R1", join.getStringExtra("roomId"));

            // back on "all": the answer it asked for was kept
            list.findViewById(com.zallalio.live.R.id.tvTabAll).performClick();
            android.view.View all = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView();
            await(() -> texts(all).contains("Night shift review"));
        } finally {
            com.zallalio.common.util.SPUtil.save("has_authorization", false);
        }
    }

    /** The list row that shows the text. */
    private static android.view.View row(android.view.View list, String text) {
        android.view.View row = clickable(list, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (android.view.View) row.getParent();
        return row;
    }
}
