/*
 * Offers a year/month/day picker popup whose three wheels are driven by a WheelTimeUtil helper.
 * init creates the helper with the " 年", " 月", " 日" labels and sets today's date as the starting
 * value. confirm passes the helper's formatted time string to the callback and closes the window;
 * the year and month getters also read from the helper, so they need init to have run first.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;

import com.fentedor.mediclientcbd.util.WheelTimeUtil;

import java.util.Calendar;

/**
 * 年/月/日滚轮控件
 */

public class TimePickerWheelView extends BaseWheelView {

    private WheelTimeUtil mWheelTimeUtil;
    private onSelectTimeCallback mCallback;

    public TimePickerWheelView(final Context context, onSelectTimeCallback callback) {
        super(context, ViewType.TWO);
        this.mCallback = callback;
    }

    public TimePickerWheelView(final Context context, boolean isAll, onSelectTimeCallback callback) {
        super(context, ViewType.ALL);
        this.mCallback = callback;
    }

    @Override
    public void init() {
        mWheelTimeUtil = new WheelTimeUtil(wv_option1, wv_option2, wv_option3);
        mWheelTimeUtil.setLabel(" 年", " 月", " 日");

        setDefaultTime();
    }

    private void setDefaultTime() {
        //获得当前日期的实例
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from zero, so March arrives as 2 and is handed to setPicker
        // unchanged.
        final int day = calendar.get(Calendar.DATE);
        mWheelTimeUtil.setPicker(year, month, day);
    }

    @Override
    public void confirm() {
        // 时间回调方法
        if (mCallback != null) {
            mCallback.onSelectTime(mWheelTimeUtil.getTime());
        }
        dismiss();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    // 时间返回接口
    public interface onSelectTimeCallback {
        public void onSelectTime(String time);
    }

    /**
     * Delegates to the helper, which holds the current wheel positions.
     */
    public int getCurrentYear() {
        return mWheelTimeUtil.getCurrentYear();
    }

    public int getCurrentMonth() {
        return mWheelTimeUtil.getCurrentMonth();
    }
}
