/*
 * Shows a two-wheel popup for picking a reception date and then one of that date's times. setData
 * stores the date list, moves the first wheel to the row whose date matches the given one (or row
 * 0), fills the second wheel with that date's times, then shows the window. Moving the first wheel
 * refills the second through onItemSelected, always starting from its first time. confirm reads
 * both wheels, passes the date and time strings to the callback and closes the window, so setData
 * must have supplied a non-empty list before confirm runs.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.wheelview.OnItemSelectedListener;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.referral.ReceptionTimeData;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

/**
 * 获取选择的日期(日期+时间)
 */

public class SelectorReceptionTimeWindow extends BaseWheelView implements OnItemSelectedListener {

    private OnSelectorReceptionTime mOnSelectorReceptionTime;
    private List<ReceptionTimeData> mTimeDataList;

    public SelectorReceptionTimeWindow(Context context, OnSelectorReceptionTime onSelectorReceptionTime) {
        super(context,  ViewType.TWO);
        this.mOnSelectorReceptionTime = onSelectorReceptionTime;
    }

    @Override
    public void init() {
        setTitle(CommonUtil.getString(R.string.select_reception_time));
        // Listening on the date wheel keeps the time wheel in step with whichever date is showing.
        wv_option1.setOnItemSelectedListener(this);
    }

    @Override
    public void confirm() {
        if(mOnSelectorReceptionTime != null) {
            // The list index comes straight from the date wheel, so the wheel rows must match
            // mTimeDataList one to one, as setData arranges.
            ReceptionTimeData receptionTimeData = mTimeDataList.get(wv_option1.getCurrentItem());
            String date = "";
            String time = "";
            if(receptionTimeData != null) {
                date = receptionTimeData.getDate();;
                // A date with a null or empty time list is reported with an empty time string.
                if(receptionTimeData.getTimeList() != null && !receptionTimeData.getTimeList().isEmpty()) {
                    time = receptionTimeData.getTimeList().get(wv_option2.getCurrentItem());
                }
            }
            mOnSelectorReceptionTime.onSelectorTime(date, time);
        }
        dismiss();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void onItemSelected(int index) {
        if(mTimeDataList == null || mTimeDataList.isEmpty()) {
            return;
        }
        // Passing an empty selection makes setDataTime start the time wheel at index 0.
        setDataTime(mTimeDataList.get(index).getTimeList(), "");
    }

    private void setDataTime(List<String> times, String selectTime) {
        int index = 0;
        if(!StringUtil.isEmpty(selectTime)) {
            // When selectTime is not in the list, indexOf gives -1 and that value goes to
            // setAdapter2 as is.
            index = times.indexOf(selectTime);
        }
        setAdapter2(times, index);
    }

    public void setData(List<ReceptionTimeData> dateList, String date, String selectTime) {
        this.mTimeDataList = dateList;
        if(mTimeDataList == null || mTimeDataList.isEmpty()) {
            return;
        }
        int index = 0;
        if(!StringUtil.isEmpty(date)) {
            // The first matching date wins; with dates A, B, C and date "B" the index becomes 1,
            // and with no match it stays 0.
            for(int i = 0; i < dateList.size(); i ++) {
                if(TextUtils.equals(date, dateList.get(i).getDate())) {
                    index = i;
                    break;
                }
            }
        }
        setAdapter1(dateList, index);
        // The time list is taken from the wheel's current item after setAdapter1, so it follows
        // the row that call selected.
        setDataTime(dateList.get(wv_option1.getCurrentItem()).getTimeList(), selectTime);
        show();
    }

    public interface OnSelectorReceptionTime {
        void onSelectorTime(String date, String time);
    }
}
