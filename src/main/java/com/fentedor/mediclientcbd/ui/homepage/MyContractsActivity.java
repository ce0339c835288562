/*
 * Shows a member's contracts in a recycler view. initData reads the member id and type from the
 * launching intent's extras and hands both to the presenter, which sets the title and loads the
 * list. The presenter then calls back into this view: showTitle puts the text on the title bar,
 * showLoading and hideLoading drive the base class's loading view, and showContractList makes the
 * list visible. The presenter comes from createPresenter and is used through the inherited
 * mPresenter.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.MyContractsContract;
import com.fentedor.mediclientcbd.ui.homepage.presenter.MyContractsPresenter;

import java.util.List;

public class MyContractsActivity extends BaseSwileBackActivity<MyContractsContract.presenter> implements MyContractsContract.view {

    @BindView(R.id.rv_contracts)
    XRecyclerView rvContracts;

    private String memberId;
    private String type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_contracts;
    }

    @Override
    protected MyContractsContract.presenter createPresenter() {
        return new MyContractsPresenter(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // With no extras, memberId and type stay null and are still passed to the presenter as
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            memberId = bundle.getString("memberId");
            type = bundle.getString("type");
        }
        // The title is set from type before loading starts, so the title bar matches the requested
        // list while it loads.
        mPresenter.setTitle(type);
        mPresenter.getContractsList(memberId,type);
    }

    @Override
    public void showContractList(List<HomepageInfoData> contracts) {
        // The contracts argument is not read here; the presenter fills rvContracts itself.
        rvContracts.setVisibility(View.VISIBLE);
        mPresenter.showContractsList(rvContracts);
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
    public void showTitle(String title) {
        titleBar.setNavTitle(title);
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
