/*
 * Bottom dialog that collects a password in a GridPasswordView and hands it to a callback supplied
 * by the caller. Once the grid reports a finished entry, onInputFinish passes the text on, hides
 * the soft keyboard and dismisses. The close icon only hides the keyboard and dismisses. Focus is
 * requested on the grid 100 ms after initData.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zallalio.common.base.BaseBottomDialogFragment;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;

/**
 * 密码输入
 */

public class InputPasswordFragment extends BaseBottomDialogFragment implements GridPasswordView.OnPasswordChangedListener {

    @BindView(R.id.pswView)
    GridPasswordView mPasswordView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Optional; if it is not set before input finishes, the entered password is dropped.
     */
    private InputPasswordCompleteCallback mCompleteCallback;

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.input_password_dialog_fragment;
    }

    @Override
    protected void initView(View view) {
        ivClose.setOnClickListener(this);
        mPasswordView.setOnPasswordChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            hideInputSoft();
            dismiss();
        }
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        if (mCompleteCallback != null) {
            mCompleteCallback.onInputPwdCompelte(psw);
        }
        hideInputSoft();
        // The keyboard is hidden before dismissing so it is not left open after the dialog goes
        // away.
        dismiss();
    }

    private void hideInputSoft() {
        AppUtil.hideInputSoft(getContext(), mPasswordView.getEditText());

    }

    @Override
    protected void initData() {
        // Focus is forced onto the grid's input after a 100 ms delay on the UI thread instead of
        // immediately.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPasswordView.forceInputViewGetFocus();
            }
        }, 100L);

    }

    /**
     * 密码输入完成回调
     */
    public void setCompleteCallback(InputPasswordCompleteCallback callback) {
        this.mCompleteCallback = callback;
    }

    @Override
    protected boolean getCancelOutside() {
        return false;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    public interface InputPasswordCompleteCallback {
        void onInputPwdCompelte(String pwd);
    }
}
