package com.fentedor.mediclientcbd.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentedor.mediclientcbd.bean.WheelTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom popup with a year-month-day wheel. setData shows a date ("yyyy-MM-dd", today when it
 * is empty or not a date) and remembers the type; confirming hands the chosen date and that type
 * to the callback.
 */
public class PopupSelectMyDateWindow extends PopupWindow {

    public interface GetSelectDateCallBack {
        void getSelectDate(String date, int type);
    }

    private final Activity activity;
    private final WheelTime wheelTime;
    private GetSelectDateCallBack callBack;
    private int type;

    public PopupSelectMyDateWindow(Context context) {
        super(context);
        this.activity = (Activity) context;
        int padding = (int) (15 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setPadding(padding, padding, padding, padding);
        confirm.setGravity(Gravity.END);
        bar.addView(cancel);
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        wheelTime = new WheelTime(wheels, WheelTime.Type.YEAR_MONTH_DAY);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callBack != null) {
                    callBack.getSelectDate(wheelTime.getTime(), type);
                }
            }
        });
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setData(null, 0);
    }

    public void setSelectDateCallBack(GetSelectDateCallBack callBack) {
        this.callBack = callBack;
    }

    public void setData(String date, int type) {
        this.type = type;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            } catch (ParseException e) {
                calendar = Calendar.getInstance();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        WheelTime.setSTART_YEAR(Math.min(year, Calendar.getInstance().get(Calendar.YEAR)) - 100);
        WheelTime.setEND_YEAR(Calendar.getInstance().get(Calendar.YEAR));
        wheelTime.setPicker(year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0);
        wheelTime.setCyclic(false);
    }

    /**
     * Shows the popup at the bottom of the screen.
     */
    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
