/*
 * An EditText that listens to its own touches and tells its parent not to intercept the gesture
 * from press until release. An enclosing scrolling container then leaves the drag to the field
 * while its own touch handling still runs.
 */
package com.zallalio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText implements View.OnTouchListener {

    public EditTextWithScrollView(Context context) {
        super(context);
        init();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 说明点击了内层控件 EditText
            // 通知外层布局不要拦截事件， 把拦截事件交给内层处理
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) { // 如果是移动
            // 通知外层布局不要拦截事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) { // 如果是抬起
            // 通知外层布局可以拦截事件
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false; // 默认情况下，内层控件 EditText 不拦截任何事件
    }

    public EditTextWithScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public EditTextWithScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Every constructor calls this, so the self-listener is registered however the view is
        // created.
        this.setOnTouchListener(this);
    }
}
