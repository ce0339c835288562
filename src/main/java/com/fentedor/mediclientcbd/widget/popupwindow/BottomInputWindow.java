/*
 * Shows a bottom popup with a chat text field and a send button, and hands the typed text to a
 * registered callback. It opens the soft keyboard when the dialog appears and closes it when the
 * dialog goes away. initView makes this window the dialog's show, dismiss and key listener, so its
 * own onShow and onDismiss drive the keyboard.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.softkeyboard.SoftKeyboardUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatEditText;

public class BottomInputWindow extends BaseBottomPopupWindow implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    private ChatEditText mEditText;
    private StateButton btnSend;
    private OnInputSendCallback mOnInputSendCallback;

    @Override
    protected int getViewLayoutID() {
        return R.layout.dialog_bottom_input_view;
    }

    @Override
    protected void initView(View contentView) {
        mEditText = (ChatEditText) contentView.findViewById(R.id.edt_content);
        btnSend = (StateButton) contentView.findViewById(R.id.btn_send);
        // Listeners are attached only when the base class already holds a dialog; otherwise the
        // keyboard and back-key handling below never run.
        Dialog mDialog = this.mDialog;
        if (mDialog != null) {
            mDialog.setOnShowListener(this);
            mDialog.setOnDismissListener(this);
            mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back is consumed here so it dismisses through this window; returning false
                    // for other keys leaves them to default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        BottomInputWindow.this.dismiss();
                        return true;
                    } else
                        return false;
                }
            });
        }
        btnSend.setOnClickListener(this);
    }

    public BottomInputWindow(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            // Text is cleared only after a callback took it; without one the window still
            // dismisses and the text stays.
            if (mOnInputSendCallback != null) {
                mOnInputSendCallback.onSendInput(mEditText.getText().toString());
                mEditText.getText().clear();
            }
            dismiss();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Opens the keyboard on the text field after a delay of 50 passed to HandlerUtil, rather
        // than inside the show event itself.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardUtils.openSoftKeyboard(mEditText);
            }
        }, 50);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MaxLog.d("TAG", "dialog消失了");
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardUtils.closeSoftKeyboard(mContext);
            }
        }, 50);
    }

    public void setOnInputSendCallback(OnInputSendCallback onInputSendCallback) {
        this.mOnInputSendCallback = onInputSendCallback;
    }

    public interface OnInputSendCallback {
        void onSendInput(String content);
    }
}
