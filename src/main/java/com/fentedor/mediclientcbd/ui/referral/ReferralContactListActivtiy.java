/*
 * Shows a list of common contacts to choose from for a referral, with ReferralContactListPresenter
 * owning the list. The activity hands the presenter the bound recycler view, then asks it to load.
 * The presenter reports progress back through showLoading and hideLoading.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralContactListContract;
import com.fentedor.mediclientcbd.ui.referral.presenter.ReferralContactListPresenter;

public class ReferralContactListActivtiy extends BaseSwileBackActivity<ReferralContactListContract.presenter>
        implements ReferralContactListContract.view {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_referral_contact_list_activtiy;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_common_contact);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The order matters: the presenter receives the recycler view before loadContactList is
        // asked to fill it.
        mPresenter.onInitRecyclerView(mXRecyclerView);
        mPresenter.loadContactList();
    }

    @Override
    protected ReferralContactListContract.presenter createPresenter() {
        return new ReferralContactListPresenter(this);
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String emptyText) {

    }
}
