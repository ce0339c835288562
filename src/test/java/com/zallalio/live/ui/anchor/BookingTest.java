package com.zallalio.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zallalio.live.R;
import com.zallalio.live.ui.LiveTestBase;
import com.zallalio.live.ui.meeting.AddMeetingAnchorActivity;
import com.zallalio.live.ui.meeting.MeetListDetailActivity;
import com.zallalio.live.ui.meeting.NewMeetingAnchorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Bookings: the anchor screens' "earlier shows" open the booking list (live or meeting), whose add button opens the form. */
public class BookingTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        // a live booking the server holds, then what the form loads: the types
        return "\"live/appointment\":[{\"id\":\"B1\",\"memberName\":\"Dr. Li\",\"title\":\"Knee scope live\",\"type\":\"8\",\"displayType\":\"Surgery\",\"liveStartTime\":\"2027-01-10 09:00\"},{\"typeList\":[{\"id\":\"7\",\"name\":\"Cardiology\"},{\"id\":\"8\",\"name\":\"Surgery\"}]}]";
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theDoctorBooksALiveShow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingListActivity.class).putExtra("type", "0");
        BookingListActivity list = Robolectric.buildActivity(BookingListActivity.class, intent).setup().get();
        com.fentedor.mediclientcbd.Screens.assertInWindow(list.findViewById(R.id.stv_add));
        com.fentedor.mediclientcbd.Screens.tap(list.findViewById(R.id.stv_add), "预定");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddBookingListActivity.class.getName(), next.getComponent().getClassName());
        AddBookingListActivity form = Robolectric.buildActivity(AddBookingListActivity.class, next).setup().get();

        // nothing chosen yet: saving only says what is missing
        form.findViewById(R.id.right).performClick();
        assertEquals("请选择直播类型", toast());

        await(() -> {
            form.findViewById(R.id.ll_live_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog types = ShadowDialog.getLatestDialog();
        await(() -> ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildCount() == 2);
        ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildAt(1).findViewById(R.id.tv_select).performClick();
        assertEquals("Surgery", ((TextView) form.findViewById(R.id.tv_live_type_name)).getText().toString());
        // choosing it again takes it back: saving asks for a type again
        form.findViewById(R.id.ll_live_type).performClick();
        ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildAt(1).findViewById(R.id.tv_select).performClick();
        form.findViewById(R.id.right).performClick();
        assertEquals("请选择直播类型", toast());
        ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildAt(1).findViewById(R.id.tv_select).performClick();

        form.findViewById(R.id.ll_live_time).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        form.findViewById(R.id.right).performClick();
        assertEquals("请输入标题", toast());

        ((EditText) form.findViewById(R.id.et_live_title)).setText("Valve repair live");
        ((EditText) form.findViewById(R.id.edt_introduction)).setText("A case from the ward");
        form.findViewById(R.id.right).performClick();
        await(form::isFinishing);
        JsonObject booking = server.records("live/appointment").stream().filter(r -> r.has("appointmentType")).findFirst().get();
        assertEquals("Valve repair live", booking.get("title").getAsString());
        assertEquals("8", booking.get("type").getAsString());
        assertEquals("1", booking.get("appointmentType").getAsString());
        assertTrue(booking.get("liveStartTime").getAsString().length() > 0);
        assertFalse(((TextView) form.findViewById(R.id.tv_live_time)).getText().toString().isEmpty());

        // the doctor's live list now holds it beside the earlier one
        BookingListActivity again = Robolectric.buildActivity(BookingListActivity.class, intent).setup().get();
        await(() -> texts(again.getWindow().getDecorView()).containsAll(List.of("Valve repair live", "Knee scope live")));
    }

    @Test
    public void aBookedShowOpensFromTheListAndIsDeleted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingListActivity.class).putExtra("type", "0");
        BookingListActivity list = Robolectric.buildActivity(BookingListActivity.class, intent).setup().get();
        await(() -> texts(list.getWindow().getDecorView()).contains("Dr. Li预定的直播"));
        row(list.getWindow().getDecorView(), "Dr. Li预定的直播").performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BookingListDetailActivity.class.getName(), next.getComponent().getClassName());
        BookingListDetailActivity detail = Robolectric.buildActivity(BookingListDetailActivity.class, next).setup().get();
        await(() -> "Knee scope live".equals(((EditText) detail.findViewById(R.id.et_live_title)).getText().toString()));
        assertEquals("Surgery", ((TextView) detail.findViewById(R.id.tv_live_type_name)).getText().toString());

        // the menu's edit saves the same booking again, changed
        detail.findViewById(R.id.right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_edit_live).performClick();
        AddBookingListActivity form = Robolectric.buildActivity(AddBookingListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_live_title)).setText("Knee scope, part two");
        ((EditText) form.findViewById(R.id.edt_introduction)).setText("The follow-up");
        form.findViewById(R.id.right).performClick();
        await(form::isFinishing);
        assertEquals("Knee scope, part two", server.records("live/appointment").stream().filter(r -> r.has("title")).map(r -> r.get("title").getAsString())
                .reduce((a, b) -> a + "|" + b).get());

        // the menu's delete asks first; deleting removes the booking and closes the screen
        detail.findViewById(R.id.right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        await(detail::isFinishing);
        assertEquals("删除成功", toast());
        assertTrue(server.records("live/appointment").stream().noneMatch(r -> r.has("title")));
    }

    @Test
    public void aMeetingBookedWithAPasswordNeedsFourDigits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingListActivity.class).putExtra("type", "1");
        BookingListActivity list = Robolectric.buildActivity(BookingListActivity.class, intent).setup().get();
        list.findViewById(R.id.stv_add).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddMeetingAnchorActivity.class.getName(), next.getComponent().getClassName());
        AddMeetingAnchorActivity form = Robolectric.buildActivity(AddMeetingAnchorActivity.class, next).setup().get();

        await(() -> {
            form.findViewById(R.id.ll_live_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog types = ShadowDialog.getLatestDialog();
        await(() -> ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildCount() == 2);
        ((RecyclerView) types.findViewById(R.id.recycler_list)).getChildAt(0).findViewById(R.id.tv_select).performClick();
        form.findViewById(R.id.ll_live_time).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((EditText) form.findViewById(R.id.et_live_title)).setText("Ward round");
        // no label chosen yet: saving says so
        form.findViewById(R.id.right).performClick();
        assertEquals("请选择标签", toast());
        form.findViewById(R.id.ll_meet_label).performClick();
        Intent tags = new Intent().putExtra("selectTagNameList", "Heart,Lung").putExtra("selectTagIdList", "11,12");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, tags);
        ((EditText) form.findViewById(R.id.edt_introduction)).setText("Cases of the week");

        // a password of fewer than four digits is refused
        form.findViewById(R.id.ll_encryption).performClick();
        ((EditText) form.findViewById(R.id.et_set_password)).setText("12");
        form.findViewById(R.id.right).performClick();
        assertEquals("请输入4～6位数字密码", toast());
        ((EditText) form.findViewById(R.id.et_set_password)).setText("1234");
        form.findViewById(R.id.right).performClick();
        await(form::isFinishing);
        JsonObject meeting = server.records("live/appointment").stream().filter(r -> r.has("appointmentType")).findFirst().get();
        assertEquals("Ward round", meeting.get("title").getAsString());
        assertEquals("7", meeting.get("type").getAsString());
        assertEquals("[\"11\",\"12\"]", meeting.get("tags").toString());
        assertEquals("0", meeting.get("encryptionStatus").getAsString());
        assertEquals("1234", meeting.get("encryptionPassword").getAsString());

        // the meeting list shows the meeting, not the live booking
        BookingListActivity again = Robolectric.buildActivity(BookingListActivity.class, intent).setup().get();
        await(() -> texts(again.getWindow().getDecorView()).contains("Ward round"));
        assertFalse(texts(again.getWindow().getDecorView()).contains("Knee scope live"));

        // its row opens its detail, whose start opens the meeting with its password
        row(again.getWindow().getDecorView(), "Ward round").performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(MeetListDetailActivity.class.getName(), open.getComponent().getClassName());
        MeetListDetailActivity detail = Robolectric.buildActivity(MeetListDetailActivity.class, open).setup().get();
        await(() -> "Ward round".equals(((EditText) detail.findViewById(R.id.et_live_title)).getText().toString()));
        assertEquals("1234", ((EditText) detail.findViewById(R.id.et_set_password)).getText().toString());
        detail.findViewById(R.id.stv_start_live).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewMeetingAnchorActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(meeting.get("id").getAsString(), start.getStringExtra("meetingId"));
        assertEquals("1234", start.getStringExtra("password"));
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(View view, String text) {
        if (view.getParent() instanceof RecyclerView && texts(view).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view that shows the text (the picker's buttons have no ids). */
    private static void tap(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tap(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
