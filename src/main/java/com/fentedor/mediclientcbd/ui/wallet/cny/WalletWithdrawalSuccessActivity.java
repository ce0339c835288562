/*
 * Shows a static withdrawal success page under the withdrawal title, with no presenter, data or
 * loading views. When initView runs, it posts RefreshEvent(true) under the wallet_withdraw_success
 * tag. WalletCNYActivity subscribes to that tag, so it resets its paging and reloads its wallet
 * info and list.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;

public class WalletWithdrawalSuccessActivity extends BaseSwileBackActivity {
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showEmpty(String empty) {

    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null because this screen has no presenter, and nothing in it calls one.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_withdrawal_success;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.withdrawal);
    }

    @Override
    protected void initView() {
        RxBus.getDefault().post("wallet_withdraw_success",new RefreshEvent(true));
    }
}
