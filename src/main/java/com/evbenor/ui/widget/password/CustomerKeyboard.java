/*
 * On-screen keypad built from an inflated layout. The constructor walks the layout and registers
 * this view as the click listener on every leaf view. onClick turns each click into a callback by
 * view type: text input for TextViews and delete for ImageViews.
 */
package com.evbenor.ui.widget.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evbenor.ui.R;

/**
 * 描述：自定义键盘
 */
public class CustomerKeyboard extends LinearLayout implements View.OnClickListener {
    /**
     * Optional; with none set, clicks are ignored.
     */
    private CustomerKeyboardListener listener;

    public CustomerKeyboard(Context context) {
        this(context, null);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.ui_pay_password_keyboard, this);
        //设置点击事件
        setItemClickListener(this);
    }

    /**
     * 设计布局中每一个点击事件
     */
    private void setItemClickListener(View view) {
        // Recurses into groups so nested rows are covered; the group views themselves get no
        // listener.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                setItemClickListener(childAt);
            }
        } else {
            // 如果当前遍历到不是ViewGroup或LinearLayout 控件设置点击事件
            view.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        // 处理点击事件
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            // The listener receives trimmed text, so padding spaces in key labels are dropped.
            String text = textView.getText().toString().trim();
            // The view with id textView4 sends no text input even though it is a TextView.
            if(v.getId()==R.id.textView4){
                return;
            }
            if (listener != null) {
                listener.onTextInput(text);
            }
        }
        // Any ImageView acts as the delete key; leaf views of other types fall through without a
        // callback.
        if (v instanceof ImageView) {
            if (listener != null) {
                listener.onDeleteClick();
            }
        }

    }

    public void setOnCustomerKeyboardClickListener(CustomerKeyboardListener listener) {
        this.listener = listener;
    }

    public interface CustomerKeyboardListener {
        void onTextInput(String value);

        void onDeleteClick();
    }
}
