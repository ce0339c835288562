/*
 * Bottom pop-up with one non-cyclic wheel of document-type strings. updateCardTypeList installs
 * the strings and preselects a value. The finish button reads the wheel's current string and
 * passes it to the DaoInterfaceDocument callback, and both buttons close the window. An ACTION_UP
 * above the wheel's panel also closes it.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;

import common.wheelview.adapter.ArrayWheelAdapter;
import common.wheelview.lib.WheelView;

import java.util.ArrayList;

/**
 * 证件类型
 */
public class SelectCardPopupWindow extends PopupWindow implements OnClickListener {

    private Button btn_cancle, btn_finish;
    private View mMenuView;
    private Activity mContext;
    private WheelView document;// 证件
    /**
     * Created by updateCardTypeList and read by the finish button, so that method must run before
     * the window is used.
     */
    private ArrayWheelAdapter<String> ad_document;
    private DaoInterfaceDocument factory;

    /**
     * 构造方法自动调用Activity的布局方法，并设置connentView为该布局
     */
    @SuppressLint("InflateParams")
    public SelectCardPopupWindow(Activity context) {
        // The layout is inflated before init, which looks up its views.
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_card_layout, null);
        init();
    }

    /**
     * 初始化视图
     */
    private void init() {

        // 证件

        document = (WheelView) mMenuView.findViewById(R.id.wheelview_document);
        document.setCyclic(false);// 不循环显示表盘
        document.setTextSize(20);

        btn_cancle = (Button) mMenuView
                .findViewById(R.id.cancel);

        btn_cancle.setOnClickListener(this);


        btn_finish = (Button) mMenuView.findViewById(R.id.finsh);
        btn_finish.setOnClickListener(this);

        // 设置弹出窗体的内容
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popupAnimation);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The cut-off is the top of the panel inside the root view; an ACTION_UP above it,
                // in the empty part of the window, dismisses.
                int height = mMenuView.findViewById(R.id.popup_document_layout)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        // 销毁弹出框
                        dismiss();
                    }
                }
                return true;
            }
        });
        update();
    }

    /**
     * The adapter is rebuilt from the given list; e.g. entries A, B, C with value C select 2, and
     * an unmatched value selects 0, the same as a blank one.
     */
    public void updateCardTypeList(ArrayList<String> list,String value) {
        ad_document = new ArrayWheelAdapter<String>(list);
        document.setAdapter(ad_document);

        if(!StringUtil.isBlank(value)){
            int index = 0;
            for(int i=0;i<list.size();i++){
                if(value.equals(list.get(i))){
                    index = i;
                    break;
                }
            }
            document.setCurrentItem(index);
        }else{
            document.setCurrentItem(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finsh:
                int current = document.getCurrentItem();// 获取表盘滑盘后当前的item下标
                // The string is passed on only when a callback is set; the window closes either
                // way.
                String data = ad_document.getItem(current).toString();
                if (factory != null && data != null) {
                    factory.getDocument(data);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnRecive(DaoInterfaceDocument document) {
        this.factory = document;
    }

    /**
     * Receives the chosen document-type string.
     */
    public interface DaoInterfaceDocument {
        void getDocument(String data);
    }
}
