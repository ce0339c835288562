/*
 * Screen that shows a pull-to-refresh, pageable list. It hands its bound refresh layout and
 * recycler view to MoneyMakingAssistantPresenter, which owns the adapter, the paging and the
 * loading indicators. The presenter calls back into showLoading and hideLoading here only while
 * its status is 0.
 */
package com.fentedor.mediclientcbd.ui.extension;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.extension.contract.MoneyMakingAssistantContract;
import com.fentedor.mediclientcbd.ui.extension.presenter.MoneyMakingAssistantPresenter;

public class MoneyMakingAssistantActivity extends BaseSwileBackActivity<MoneyMakingAssistantContract.presenter> {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.money_making_assistant);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The presenter must get both views before onRefresh, since onRefresh uses the stored
        // refresh layout.
        mPresenter.onInitRecyclerView(mXRefreshLayout, mXRecyclerView);
        // onRefresh sets the presenter's status to 1, so this opening request is reported through
        // the refresh layout's finishRefresh and not through showLoading.
        mPresenter.onRefresh();
    }

    @Override
    protected MoneyMakingAssistantContract.presenter createPresenter() {
        return new MoneyMakingAssistantPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_money_making_assistang;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    public void showLoading(String content) {
        showLoadView(content);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }
}
