/*
 * Base activity that hides the soft keyboard when the user touches outside the focused text field.
 * dispatchTouchEvent looks at each ACTION_DOWN while isTouchCancel is true and passes the focused
 * view to hiddenSoftKeyBoard. That method returns early when the touch falls inside a focused
 * EditText and otherwise asks closeSoftKeyboard to hide the keyboard. The event is always
 * dispatched normally afterwards, so hiding the keyboard never swallows a tap; setTouchCancel
 * turns the behaviour off.
 */
package com.zallalio.common.res;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalio.common.res.util.AppStatusUtils;

public class BaseActivity extends AppCompatActivity {

    private boolean isTouchCancel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchCancel){
                //获取当前获得焦点的View
                View v = getCurrentFocus();
                //调用方法判断是否需要隐藏键盘
                hiddenSoftKeyBoard(v, ev);
            }
        }
        // The touch is passed on whether or not the keyboard was hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击的区域是否显示软键盘
     * @param view
     * @param event
     */
    private void hiddenSoftKeyBoard(View view, MotionEvent event) {
        //判断得到的焦点控件是否包含EditText
        if (view instanceof EditText) {
            int[] location = { 0, 0 };
            //得到输入框在窗口中上下左右的位置
            view.getLocationInWindow(location);
            // Example: location (100,200), width 300, height 50 gives left 100, right 400, top
            // 200, bottom 250; a touch at (150,220) lies inside, so the keyboard stays.
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            // 判断我们手指点击的区域是否落在EditText上面，如果不是，则把软键盘隐藏，反之则保持
            boolean isInEt = event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom;
            if (isInEt) {
                return;
            }
        }
        // 如果焦点不在 EditText 上，则按照正常显示或隐藏软键盘即可，没有焦点时这里的view为null
        closeSoftKeyboard(view);
    }

    /**
     * 关闭软键盘
     * @param view
     */
    private void closeSoftKeyboard(View view){
        // Nothing is hidden when no view has focus or the view has no window token.
        if (view != null && view.getWindowToken() != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 重启应用
     */
    private void restartApplication(){
        AppStatusUtils appStatusUtils = AppStatusUtils.getInstance();
        int status = appStatusUtils.getAppStatus();
        if (status == -1){
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Passing false stops keyboard hiding for all later touches.
     */
    public void setTouchCancel(boolean isTouchCancel) {
        this.isTouchCancel = isTouchCancel;
    }

}
