/*
 * Single-column wheel picker offering last year and the current year, with the current year
 * preselected. init fills the wheel. confirm reads the selected item's string and passes it to the
 * callback before dismissing; cancel only dismisses.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RedPacketYearWheelWindow extends BaseWheelView {
    private SelectYearCallback mSelectYearCallback;

    public RedPacketYearWheelWindow(Context context, SelectYearCallback callback) {
        super(context, ViewType.ONE);
        mSelectYearCallback = callback;
    }

    public interface SelectYearCallback {
        void onSelectYear(String year);
    }

    @Override
    public void confirm() {
        if (mSelectYearCallback != null) {
            // Items are the year strings built by getYears, so the cast to String holds.
            String item = (String) wv_option1.getAdapter().getItem(wv_option1.getCurrentItem());
            mSelectYearCallback.onSelectYear(item);
        }
        dismiss();
    }

    @Override
    public void init() {
        List<String> mYears = getYears();
        // The last index is the current year: in year Y the list is [Y-1, Y] and index 1 is
        // selected.
        setAdapter1(mYears, mYears.size() - 1);
    }

    private List<String> getYears() {
        List<String> list = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        // Years are taken from Calendar on each init, so the pair moves with the device clock.
        list.add("" + (calendar.get(Calendar.YEAR) - 1));
        list.add("" + calendar.get(Calendar.YEAR));
        return list;
    }

    @Override
    public void cancel() {
        dismiss();
    }
}
