/*
 * Shows a popup with an hour wheel and a minute wheel, both limited to the window between an
 * ApponitDate's start and end. addListData builds the hour labels, from start hour to end hour
 * inclusive. Whenever an hour is chosen, the minute list for that hour is rebuilt, and the hour is
 * recovered by parsing its label. Pressing Finish joins the two wheels into an "H:MM" string for
 * SelectTimeCallBack. Cancel, Finish, or a release above layout_top closes the popup.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;

import common.wheelview.adapter.ArrayWheelAdapter;
import common.wheelview.lib.OnItemSelectedListener;
import common.wheelview.lib.WheelView;

import java.util.ArrayList;

/**
 * 选择时间
 */

public class PopupSelectTimeWindow extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private LayoutInflater inflater;
    private View mMenuView;
    private WheelView whellView,whellView1;
    private ArrayWheelAdapter<String> adapter,adapter1;
    private Button btn_cancle;
    private Button btn_finish;
    private int mScrentHeight;
    private ArrayList<String> dateList = new ArrayList<String>();
    private ArrayList<String> timeList = new ArrayList<String>();
    /**
     * Minute range for the current hour, from a lower bound to an exclusive upper bound,
     * recomputed by addMinuteList on every hour change.
     */
    private int MIN_MINUTE = 0;
    private int MAX_MINUTE = 60;
    private ApponitDate apponitDate;

    public interface SelectTimeCallBack{
        void getSelectTime(String time);
    }

    public PopupSelectTimeWindow(Activity context){
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mScrentHeight = ScreenUtils.getScreenHeight(mContext);
        init();
    }

    private void init(){
        mMenuView = inflater.inflate(R.layout.item_select_time_popupwindow, null);

        whellView = (WheelView)mMenuView.findViewById(R.id.wheelView1);
        whellView.setCyclic(false);
        whellView.setTextSize(20.0f);

        whellView1 = (WheelView)mMenuView.findViewById(R.id.wheelView2);
        whellView1.setCyclic(false);
        whellView1.setTextSize(20.0f);

        btn_cancle = (Button)mMenuView.findViewById(R.id.cancel);
        btn_cancle.setOnClickListener(this);

        btn_finish = (Button)mMenuView.findViewById(R.id.finsh);
        btn_finish.setOnClickListener(this);

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(mScrentHeight/3+100);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popupAnimation);
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.layout_top)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.update();
        // Attached after the wheels exist, so each scroll of the hour wheel rebuilds the minute
        // wheel.
        addHourWhellViewListener();
    }

    public void addListData(ApponitDate apponitDate){
        this.apponitDate = apponitDate;
        addHourList();
    }

    private void addHourList(){
        if(apponitDate != null){
            int startTime = apponitDate.getStartHour();
            int endTime = apponitDate.getEndHour();
            dateList.clear();
            // End hour is inclusive: start 9 and end 11 give the labels "9 时", "10 时" and "11 时".
            // An end hour below the start hour leaves the list empty.
            for(int i=startTime;i<(endTime+1);i++){
                dateList.add(String.valueOf(i)+" 时");
            }
            adapter = new ArrayWheelAdapter<String>(dateList);
            whellView.setAdapter(adapter);
            whellView.setCurrentItem(0);
            // The first label is parsed back to its hour value, so the initial minutes match the
            // first hour shown.
            addMinuteList(getIndexData(0));
        }
    }

    /**
     * index is an hour value, not a wheel position. With a 9:30 to 11:15 window, hour 9 gives
     * minutes 30 to 59, hour 10 gives 0 to 59, and hour 11 gives 0 to 15. If start and end fall in
     * the same hour, both bounds apply: 9:30 to 9:45 gives 30 to 45.
     */
    private void addMinuteList(int index){
        if(apponitDate != null){
            if(index == apponitDate.getStartHour()){
                MIN_MINUTE = apponitDate.getStartMinute();
                MAX_MINUTE = 60;
                if(index == apponitDate.getEndHour()){
                    // The +1 makes the end minute selectable, because the loop bound is exclusive.
                    MAX_MINUTE = apponitDate.getEndMinute()+1;
                }
            }else{
                MIN_MINUTE = 0;
                MAX_MINUTE = 60;
                if(index == apponitDate.getEndHour()){
                    MAX_MINUTE = apponitDate.getEndMinute()+1;
                }
            }
            timeList.clear();
            for(int i=MIN_MINUTE;i<MAX_MINUTE;i++){
                // Pads single digits, so 5 becomes "05 分" and the final time reads like "10:05".
                if(i < 10){
                    timeList.add("0"+String.valueOf(i)+" 分");
                }else {
                    timeList.add(String.valueOf(i)+" 分");
                }
            }
            adapter1 = new ArrayWheelAdapter<String>(timeList);
            whellView1.setAdapter(adapter1);
            whellView1.setCurrentItem(0);
        }
    }

    private void addHourWhellViewListener(){
        whellView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                addMinuteList(getIndexData(index));
            }
        });
    }

    /**
     * Turns a wheel position into its hour by stripping "时" from the label and parsing the rest;
     * for example, "10 时" gives 10. It returns 0 when the index is negative or no hours are
     * loaded.
     */
    private int getIndexData(int index){
        String hour = "";
        if(index >= 0 && dateList.size()>0){
            hour = dateList.get(index).replace("时","").trim();
        }
        int hours = 0;
        if(!StringUtils.isEmpty(hour)){
            hours = Integer.valueOf(hour);
        }
        return hours;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finsh:
                StringBuilder sb = new StringBuilder();
                if (selectDateCallBack != null) {
                    // Both lists must be filled; otherwise no time is sent, but the popup still
                    // closes.
                    if (dateList.size() > 0 && timeList.size() > 0) {
                        // " 时" becomes ":" and " 分" is dropped: "9 时" and "05 分" give "9:05".
                        // Hours are not zero-padded.
                        sb.append(dateList.get(whellView.getCurrentItem())
                                .replace(" 时", ":").trim())
                                .append(timeList.get(whellView1.getCurrentItem())
                                        .replace(" 分", "").trim());
                        selectDateCallBack.getSelectTime(sb.toString());
                    }

                }
                dismiss();
                break;
        }
    }

    /**
     * Holds the SelectTimeCallBack set by setSelectTimeCallBack; onClick calls it only when it is
     * set.
     */
    private SelectTimeCallBack selectDateCallBack;
    public void setSelectTimeCallBack(SelectTimeCallBack selectTimeCallBack){
        selectDateCallBack = selectTimeCallBack;
    }
}
