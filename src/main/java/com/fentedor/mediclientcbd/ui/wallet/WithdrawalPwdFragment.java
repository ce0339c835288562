/*
 * Bottom dialog that collects a withdrawal password and submits it together with the
 * WithdrawalData passed under "data". When the password grid is full, onInputFinish copies the
 * password into that data and asks the presenter to submit it. The presenter answers through
 * showLoading, hideLoading, showPassWordError or showWithdrawalSuccess. On success the host
 * activity gets RESULT_OK and is finished, so a caller that started it for a result can reload.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseBottomDialogFragment;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WithdrawalPwdContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WithdrawalPwdPresenter;

/**
 * 提现密码输入框
 */

public class WithdrawalPwdFragment extends BaseBottomDialogFragment<WithdrawalPwdContract.presenter> implements GridPasswordView.OnPasswordChangedListener,
        WithdrawalPwdContract.view {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.pswView)
    GridPasswordView mPasswordView;
    @BindView(R.id.rl_payPwd)
    RelativeLayout rlPayPwd;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Stays null when no "data" argument was supplied; in that case finishing the password submits
     * nothing.
     */
    private WithdrawalData mWithdrawalData;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.withdrawal_paypwd_dialog_fragment;
    }

    @Override
    protected WithdrawalPwdContract.presenter createPresenter() {
        return new WithdrawalPwdPresenter(getContext());
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        if (bundle != null) {
            mWithdrawalData = bundle.getParcelable("data");
        }
    }

    @Override
    protected void initView(View view) {
        ivClose.setOnClickListener(this);
        mPasswordView.setOnPasswordChangedListener(this);
    }

    @Override
    protected void initData() {
        // Focus is forced after a 300 ms delay on the UI thread rather than at once, giving the
        // dialog time to show before the grid takes input.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPasswordView.forceInputViewGetFocus();
            }
        }, 300);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                hideInputSoft();
                dismiss();
                break;
        }
    }

    @Override
    public void onTextChanged(String psw) {

    }

    @Override
    public void onInputFinish(String psw) {
        // The keyboard is hidden before the data check, so it closes even when nothing is
        // submitted.
        hideInputSoft();
        if (mWithdrawalData != null) {
            mWithdrawalData.setPassword(psw);
            mPresenter.submitWithdrawal(mWithdrawalData);
        }

    }

    private void hideInputSoft() {
        AppUtil.hideInputSoft(getContext(), mPasswordView.getEditText());
    }

    @Override
    public void showLoading(String tag) {
        // The password panel is hidden while submitting, and only showPassWordError makes it
        // visible again; hideLoading does not.
        rlPayPwd.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String tag) {
    }

    @Override
    public void showPassWordError() {
        // 密码错误
        mPasswordView.clearPassword();
        // The panel hidden by showLoading is shown again and focus is returned, so a retyped
        // password triggers onInputFinish once more.
        rlPayPwd.setVisibility(View.VISIBLE);
        mPasswordView.forceInputViewGetFocus();
    }

    @Override
    public void showWithdrawalSuccess() {
        // The result goes to whichever activity hosts this dialog, and finishing that host also
        // removes the dialog.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
