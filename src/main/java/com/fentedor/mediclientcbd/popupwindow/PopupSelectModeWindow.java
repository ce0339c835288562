/*
 * Popup with a non-cyclic wheel for picking one ServiceMode from a list the caller supplies. The
 * caller builds it with an Activity, fills it through addListData, registers a SelectModeCallBack
 * and shows it; the finish button reports the wheel's current item through the callback and closes
 * the popup, while cancel or a tap above the content only closes it.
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
import com.fentedor.mediclientcbd.bean.ServiceMode;
import com.fentedor.mediclientcbd.utils.ScreenUtils;
import com.fentedor.mediclientcbd.wheel.adapter.ArrayWheelAdapter;
import com.fentedor.mediclientcbd.wheel.lib.WheelView;

import java.util.ArrayList;

public class PopupSelectModeWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private View mMenuView;
    private LayoutInflater inflater;
    private WheelView whellView;
    private SelectModeCallBack selectModeCallBack;
    private ArrayWheelAdapter<ServiceMode> adapter;
    private Button btn_cancle, btn_finish;
    /**
     * Private copy of the latest list passed to addListData; the adapter and the finish handler
     * read this same list, so the wheel index maps directly to an entry here.
     */
    private ArrayList<ServiceMode> datas = new ArrayList<ServiceMode>();
    private int mScrentHeight;

    public PopupSelectModeWindow(Activity context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        // Screen height is read once here and sets the popup height in init.
        mScrentHeight = ScreenUtils.getScreenHeight(mContext);
        init();
    }

    private void init() {
        mMenuView = inflater.inflate(R.layout.item_select_servicemode_popupwindow, null);
        whellView = (WheelView) mMenuView.findViewById(R.id.wheelView1);
        whellView.setCyclic(false);//设置不循环
        whellView.setTextSize(20);

        btn_cancle = (Button) mMenuView.findViewById(R.id.cancel);
        btn_cancle.setOnClickListener(this);
        btn_finish = (Button) mMenuView.findViewById(R.id.finsh);
        btn_finish.setOnClickListener(this);


        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Popup height is a third of the screen plus 100 pixels; for example a 1920-pixel screen
        // gives 640 + 100 = 740.
        this.setHeight(mScrentHeight / 3 + 100);
        this.setAnimationStyle(R.style.popupAnimation);
        this.setFocusable(true);
        // Fully transparent background, so only the inflated layout is visible around the wheel.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        // 点击内容区域上方时关闭弹窗
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // Compares where the finger lifts with the top edge of layout_top inside the popup
                // view; a release above it (y smaller than that top) counts as a tap on the empty
                // area and dismisses.
                int height = mMenuView.findViewById(R.id.layout_top).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, including
                // presses and moves that do not dismiss.
                return true;
            }
        });
        update();
    }


    /**
     * 添加滚轮数据
     */
    public void addListData(ArrayList<ServiceMode> lists) {
        // Clearing and then copying into the owned list means later edits to the caller's list do
        // not reach the wheel; an empty input leaves the wheel with no items.
        datas.clear();
        datas.addAll(lists);
        // A new adapter is built on every call rather than refreshing the old one.
        adapter = new ArrayWheelAdapter<ServiceMode>(datas, 7);
        whellView.setAdapter(adapter);
        // Resetting to the first item keeps a position left over from an earlier, longer list from
        // pointing past the end of the new one.
        whellView.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finsh:
                // The size check avoids indexing into an empty list when no data was ever added;
                // with no callback set, finish only closes the popup.
                if (selectModeCallBack != null && datas.size() > 0) {
                    selectModeCallBack.getSelectMode(datas.get(whellView.getCurrentItem()));
                }
                dismiss();
                break;
        }
    }

    /**
     * 返回选中数据回调接口
     */
    public interface SelectModeCallBack {
        /**
         * Receives the ServiceMode at the wheel's current position when finish is pressed.
         */
        void getSelectMode(ServiceMode serviceMode);
    }

    public void setSelectModeCallBack(SelectModeCallBack selectModeCallBack) {
        this.selectModeCallBack = selectModeCallBack;
    }

}
