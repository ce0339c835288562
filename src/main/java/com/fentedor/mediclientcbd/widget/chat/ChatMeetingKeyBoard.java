/*
 * Provides a simpler chat bar with only an edit box and a send button, without a function panel or
 * voice mode. Text changes enable or disable the send button and recolour it to match. A send
 * hands the text to InputViewCallback and clears the box, and touching the box asks the host to
 * scroll to the bottom. Focus requests are dropped in full-screen activities, where the host
 * should route keys through dispatchKeyEventInFullScreen.
 */
package com.fentedor.mediclientcbd.widget.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;

/**
 * 消息输入框。聊天输入框键盘、输入框选择功能.
 *
 */

public class ChatMeetingKeyBoard extends LinearLayout implements View.OnClickListener{
    private EditText edtContent; //输入框
    private StateButton btnSend; //发送按钮
    protected LayoutInflater mInflater;//布局填充器
    private InputViewCallback mInputViewCallback;

    public interface InputViewCallback {
        /**
         * Called on every touch of the edit box, before the box handles the touch itself.
         */
        void onScroolBottom();
        /**
         * 发送文本消息
         * @param text
         */
        void onSendText(String text);
    }

    public ChatMeetingKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // The layout must be inflated before the lookups and must hold edt_content and btn_send
        // with the cast types.
        mInflater.inflate(R.layout.widget_meeting_chat_bottom_inout_view, this);
        edtContent = (EditText) findViewById(R.id.edt_content);
        btnSend = (StateButton) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        initEditView();
    }


    /**
     * 初始化 输入框
     */
    private void initEditView() {

        edtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is switched back on at the first touch; returning false keeps the edit
                // box's normal touch handling.
                if (!edtContent.isFocused()) {
                    edtContent.setFocusable(true);
                    edtContent.setFocusableInTouchMode(true);
                }
                if (mInputViewCallback != null) {
                    mInputViewCallback.onScroolBottom();
                }
                return false;
            }
        });
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Send is enabled only for non-empty text, and its background switches between two
                // colour resources to match; before the first change the button keeps its layout
                // state.
                if (!TextUtils.isEmpty(s)) {
                    // 如果内容不为空
                    btnSend.setEnabled(true);
                    btnSend.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_BE3468));
                } else {
                    // 如果内容为空
                    btnSend.setEnabled(false);
                    btnSend.setNormalBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_d1d1d1));
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_send) {
            // 发送文字
            if (mInputViewCallback != null) {
                mInputViewCallback.onSendText(edtContent.getText().toString());
            }
            edtContent.setText("");//发送后清空
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        /**
         * 全面屏下，嵌套的fragment跳转时，底部的keybar会被顶上来的问题，解决
         */
        if (SoftKeyboardUtils.isFullScreen((Activity) getContext())) {
            return;
        }
        super.requestChildFocus(child, focused);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        /**
         * 全面屏下，嵌套的fragment跳转时，底部的keybar会被顶上来的问题，解决
         */
        if (SoftKeyboardUtils.isFullScreen((Activity) getContext())) {
            return false;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public EditText getEdtContent() {
        return edtContent;
    }

    public void setInputViewCallback(InputViewCallback mInputViewCallback) {
        this.mInputViewCallback = mInputViewCallback;
    }

    /**
     * 全面屏Activity中需要使用此函数分发back键，否则会造成物理键盘回退的bug
     */
    public boolean dispatchKeyEventInFullScreen(KeyEvent event) {
        if (event == null) {
            return false;
        }
        // Unlike the input bar, any back press in full screen is consumed and closes the keyboard,
        // since there is no panel to check; other key-downs are replayed into the edit box when it
        // shows soft input on focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && SoftKeyboardUtils.isFullScreen((Activity) getContext())) {
            reset();
            return true;
        } else {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (edtContent.getShowSoftInputOnFocus()) {
                    edtContent.onKeyDown(event.getKeyCode(), event);
                }
            }
        }
        return false;
    }

    /**
     * 重置底部扩展栏
     */
    public void reset() {
        // Only the soft keyboard is closed here; this bar has no panel.
        SoftKeyboardUtils.closeSoftKeyboard(this);
    }
}
