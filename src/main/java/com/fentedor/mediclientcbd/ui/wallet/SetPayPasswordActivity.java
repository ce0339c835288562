/*
 * Pay-password entry screen. initData reads the "code" extra and, after a 300 ms delay, gives the
 * grid password view input focus. When the grid reports a finished entry, the keyboard is closed
 * and the code and password go to the presenter. The presenter calls showSubmitSuccess, which
 * closes the screen.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.widget.passwordview.GridPasswordView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.wallet.contract.SetPayPasswordContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.SetPayPasswordPresenter;

/**
 * 设置支付密码
 */

public class SetPayPasswordActivity extends BaseSwileBackActivity<SetPayPasswordContract.presenter> implements SetPayPasswordContract.view, GridPasswordView.OnPasswordChangedListener {

    @BindView(R.id.pswView)
    GridPasswordView mPasswordView;

    /**
     * Read from the "code" extra and sent with the password; null when the intent has no extras.
     */
    private String code;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.set_pay_password_activity;
    }

    @Override
    protected SetPayPasswordContract.presenter createPresenter() {
        return new SetPayPasswordPresenter(this);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.set_pay_password);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            code = bundle.getString("code");
        }

        //弹起键盘
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mPasswordView.forceInputViewGetFocus();
            }
        }, 300);
    }

    @Override
    protected void initView() {
        mPasswordView.setOnPasswordChangedListener(this);
    }

    /**
     * Partial input is ignored; only a finished entry triggers a submit.
     */
    @Override
    public void onTextChanged(String psw) {

    }

    /**
     * Called through the listener registered in initView, so the registration in initView must
     * happen for submission to work.
     */
    @Override
    public void onInputFinish(String psw) {
        //关闭键盘
        AppUtil.closeInputMethod(this);

        //提交设置
        mPresenter.submitPassword(code, psw);
    }

    @Override
    public void showSubmitSuccess() {
        // Finishing here is the only way this screen closes itself after a submit.
        finish();
    }
}
