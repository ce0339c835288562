/*
 * Payment management screen without a presenter, so its loading and empty callbacks do nothing.
 * Its only action is the pay-password row, which opens CheckWalletPhoneActivity.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;

/**
 *  支付管理
 */

public class PayManagerActivity extends BaseSwileBackActivity {

    @BindView(R.id.rl_payPwd)
    RelativeLayout rlPayPwd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pay_manager_activity;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created; nothing here loads data.
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.pay_manager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The click goes to this activity's onClick, which forwards other ids to the base class
        // through super.onClick.
        rlPayPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_payPwd:
                gotoActivity(CheckWalletPhoneActivity.class);
                break;
        }
    }
}
