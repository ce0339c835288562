package com.fentedor.mediclientcbd.view;

import android.app.Activity;

import com.fentedor.mediclientcbd.popupwindow.PopupSelectMyDateWindow;

/**
 * Birthday picker of the older screens: a date wheel popup starting at the given date
 * ("yyyy-MM-dd"); the chosen date goes to the listener.
 */
public class DatePickerDialog extends PopupSelectMyDateWindow implements PopupSelectMyDateWindow.GetSelectDateCallBack {

    public interface OnDateSelectedListener {
        void onSelectedListener(String value);
    }

    private OnDateSelectedListener listener;

    public DatePickerDialog(Activity activity, String date) {
        super(activity);
        setData(date, 0);
        setSelectDateCallBack(this);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDatePickListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void getSelectDate(String date, int type) {
        if (listener != null) {
            listener.onSelectedListener(date);
        }
    }
}
