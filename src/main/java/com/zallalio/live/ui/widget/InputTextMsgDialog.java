package com.zallalio.live.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zallalio.live.databinding.LiveroomDialogInputTextBinding;

/**
 * The message box at the bottom of a live room: type a message and send it, as a chat line or,
 * with the barrage switch on, as a barrage too. An empty message is not sent.
 */
public class InputTextMsgDialog extends Dialog {
    private final LiveroomDialogInputTextBinding mBinding;
    private OnTextSendListener mOnTextSendListener;
    private boolean mDanmuOpen;

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mBinding = LiveroomDialogInputTextBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        mBinding.barrageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDanmuOpen = !mDanmuOpen;
                mBinding.barrageBtn.setSelected(mDanmuOpen);
            }
        });
        mBinding.confrimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        mBinding.etInputMessage.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                return true;
            }
            return false;
        });
        mBinding.rlOutsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    private void send() {
        String msg = mBinding.etInputMessage.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, mDanmuOpen);
        }
        mBinding.etInputMessage.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mBinding.etInputMessage.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
