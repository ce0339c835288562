/*
 * Shows a bottom sheet dialog with a date wheel and a wheel of time slots for the selected date,
 * then reports the chosen pair through a callback. The constructor inflates the view, builds the
 * dialog around it and attaches the date listener, in that order. initData fills the date wheel
 * and the first date's slots. Turning the date wheel swaps in that entry's slots, and Confirm
 * passes the two selected strings to the callback and dismisses.
 */
package com.fentedor.core.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.fentedor.core.ui.bean.AppointmentTimeBean;
import com.fentedor.maxim.R;
import com.fentedor.maxim.util.AppUtil;

import common.wheelview.adapter.ArrayWheelAdapter;
import common.wheelview.lib.OnItemSelectedListener;
import common.wheelview.lib.WheelView;

import java.util.ArrayList;

/**
 * 选择预约时间popwindow
 */
public class SelectAppointmentTimePopupwindow implements View.OnClickListener {
    /**
     * Used to inflate the layout, measure the device width and build the dialog.
     */
    private Context context;

    private LayoutInflater inflater;
    private View mMenuView;
    private Dialog mDialog;
    private WheelView wvTime;
    private WheelView wvDate;
    private Button btnCancel, btnConfirm;
    /**
     * Entries kept by initData; addTimeData indexes them by the date wheel's position.
     */
    private ArrayList<AppointmentTimeBean> data = new ArrayList<>();
    /**
     * After initData it refers to the selected entry's own time list, not a copy. Before initData
     * it is this empty list.
     */
    private ArrayList<String> timeList = new ArrayList<>();
    private ArrayList<String> dateList = new ArrayList<>();
    private ArrayWheelAdapter<String> timeAdapter;
    private ArrayWheelAdapter<String> dateAdapter;

    private WheelView whellView1;

    private SelectTimeCallBack selectTimeCallBack;

    /**
     * initView must run first, because initDialog needs mMenuView and the listener needs wvDate.
     */
    public SelectAppointmentTimePopupwindow(Context c) {
        this.context = c;
        initView();
        initDialog();
        addDateWheelViewListener();
    }

    private void initView() {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popup_select_appointment_time, null);
        // A minimum width of the device width makes the sheet span the screen.
        mMenuView.setMinimumWidth(AppUtil.getDeviceWidth(context));
        wvDate = (WheelView) mMenuView.findViewById(R.id.wvDate);
        wvDate.setCyclic(false);
        wvDate.setTextSize(20);
        wvTime = (WheelView) mMenuView.findViewById(R.id.wvTime);
        wvTime.setCyclic(false);
        wvTime.setTextSize(20);
        btnCancel = (Button) mMenuView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);
        btnConfirm = (Button) mMenuView.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        mDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(mMenuView);
        Window dialogWindow = mDialog.getWindow();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        // LEFT | BOTTOM gravity with x and y offsets of 0 pins the window to the bottom-left
        // corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The list must be non-empty, because data.get(0) throws on an empty list. New adapters are
     * built on each call, and both wheels return to their first item.
     */
    public void initData(ArrayList<AppointmentTimeBean> data) {
        this.data.clear();
        // From here on, the popup holds its own copy of the caller's entries.
        this.data.addAll(data);

        dateList.clear();
        for (int i = 0; i < data.size(); i++) {
            dateList.add(data.get(i).getDate());
        }
        dateAdapter = new ArrayWheelAdapter<String>(dateList);
        wvDate.setAdapter(dateAdapter);
        wvDate.setCurrentItem(0);

        // Shows the first date's slots to match the date wheel's reset to item 0.
        timeList = data.get(0).getTimeQuantum();
        timeAdapter = new ArrayWheelAdapter<String>(timeList);
        wvTime.setAdapter(timeAdapter);
        wvTime.setCurrentItem(0);

    }

    private void addDateWheelViewListener() {
        wvDate.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                addTimeData(index);
            }
        });
    }

    /**
     * Example: selecting date index 2 loads data.get(2).getTimeQuantum() into the time wheel and
     * selects its first slot.
     */
    private void addTimeData(int index) {
        if (data != null && data.size() > 0) {
            timeList = data.get(index).getTimeQuantum();
            timeAdapter = new ArrayWheelAdapter<String>(timeList);
            wvTime.setAdapter(timeAdapter);
            wvTime.setCurrentItem(0);
        }
    }

    public void setSelectTimeCallBack(SelectTimeCallBack selectTimeCallBack) {
        this.selectTimeCallBack = selectTimeCallBack;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnConfirm) {
            // When the selected date has no slots, or initData was never called, Confirm only
            // dismisses. The date and time strings are read from each wheel's current item.
            if (selectTimeCallBack != null && timeList.size() > 0)
                selectTimeCallBack.getSelectTime(dateList.get(wvDate.getCurrentItem()),timeList.get(wvTime.getCurrentItem()));
            dismiss();
        }
    }

    /**
     * The isShowing checks make repeated show and dismiss calls do nothing.
     */
    public void show() {
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public interface SelectTimeCallBack {
        /**
         * @param date 日期
         * @param time 时间段
         */
        void getSelectTime(String date, String time);
    }
}
