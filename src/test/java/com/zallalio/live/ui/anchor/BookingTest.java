package com.zallalio.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Live bookings: the anchor screen's "earlier shows" opens the booking list, whose add button opens the form. */
public class BookingTest extends LiveTestBase {

    @Override
    protected String seedRecords() {
        // what the booking form loads: the live types
        return "\"live/appointment\":[{\"typeList\":[{\"id\":\"7\",\"name\":\"Cardiology\"},{\"id\":\"8\",\"name\":\"Surgery\"}]}]";
    }

    @Test
    public void theDoctorBooksALiveShow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingListActivity.class).putExtra("type", "0");
        BookingListActivity list = Robolectric.buildActivity(BookingListActivity.class, intent).setup().get();
        list.findViewById(R.id.stv_add).performClick();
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

        form.findViewById(R.id.ll_live_time).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        form.findViewById(R.id.right).performClick();
        assertEquals("请输入标题", toast());

        ((EditText) form.findViewById(R.id.et_live_title)).setText("Valve repair live");
        ((EditText) form.findViewById(R.id.edt_introduction)).setText("A case from the ward");
        form.findViewById(R.id.right).performClick();
        await(form::isFinishing);
        JsonObject booking = server.records("live/appointment").stream().filter(r -> r.has("title")).findFirst().get();
        assertEquals("Valve repair live", booking.get("title").getAsString());
        assertEquals("8", booking.get("type").getAsString());
        assertEquals("1", booking.get("appointmentType").getAsString());
        assertTrue(booking.get("liveStartTime").getAsString().length() > 0);
        assertFalse(((TextView) form.findViewById(R.id.tv_live_time)).getText().toString().isEmpty());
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
