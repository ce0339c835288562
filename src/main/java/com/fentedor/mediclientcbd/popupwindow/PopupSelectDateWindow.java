/*
 * Shows a full-width popup with one wheel of ApponitDate items and hands the chosen item to
 * SelectDateCallBack. Callers fill the wheel with addListData. Pressing Finish sends the item
 * under the wheel. Cancel, Finish, or lifting a finger above the layout_top view closes the popup.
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

import common.wheelview.adapter.ArrayWheelAdapter;
import common.wheelview.lib.WheelView;

import java.util.ArrayList;

/**
 * 选择日期
 */

public class PopupSelectDateWindow extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private LayoutInflater inflater;
    private View mMenuView;
    private WheelView whellView;
    private ArrayWheelAdapter<ApponitDate> adapter;
    private Button btn_cancle;
    private Button btn_finish;
    /**
     * Screen height, used to size the popup at one third of the screen plus 100 pixels.
     */
    private int mScrentHeight;
    private ArrayList<ApponitDate> datas = new ArrayList<ApponitDate>();

    public interface SelectDateCallBack{
        void getSelcetDate(ApponitDate date);
    }

    public PopupSelectDateWindow(Activity context){
        super(context);
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        this.mScrentHeight = ScreenUtils.getScreenHeight(mContext);
        init();
    }

    private void init(){
        mMenuView = inflater.inflate(R.layout.item_select_servicedate_popupwindow, null);

        whellView = (WheelView)mMenuView.findViewById(R.id.wheelView1);
        whellView.setCyclic(false);
        whellView.setTextSize(20.0f);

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
        // Focusable, so the popup takes touch and key input while open.
        this.setFocusable(true);
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The touch y is relative to mMenuView and is compared with the top edge of
                // layout_top. For example, with that top at 200, a release at y=150 dismisses and
                // a release at y=250 does not.
                int height = mMenuView.findViewById(R.id.layout_top)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true, so every touch on the root view is consumed here.
                return true;
            }
        });
        this.update();
    }

    /**
     * Copies the items into this window's own list, so later changes to the caller's list do not
     * reach the wheel. It then rebinds a new adapter and resets the wheel to the first item.
     */
    public void addListData(ArrayList<ApponitDate> lists){
        datas.clear();
        datas.addAll(lists);
        adapter = new ArrayWheelAdapter<ApponitDate>(datas);
        whellView.setAdapter(adapter);
        whellView.setCurrentItem(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finsh:
                if(selectDateCallBack != null){
                    // With no dates loaded, nothing is sent, but the popup still closes.
                    if(datas.size()>0){
                        ApponitDate date = datas.get(whellView.getCurrentItem());
                        selectDateCallBack.getSelcetDate(date);
                    }
                }
                dismiss();
                break;
        }
    }

    private SelectDateCallBack selectDateCallBack;
    public void setSelectDateCallBack(SelectDateCallBack selectDateCallBack){
        this.selectDateCallBack = selectDateCallBack;
    }
}
