/*
 * Hosts a refreshable list screen whose behaviour lives in FindDocServicePresenter. initData hands
 * the bound refresh layout and recycler view to the presenter, then passes the launch intent to it
 * for parsing. The activity itself only answers presenter callbacks: it shows or hides the loading
 * view, toasts a binding-status message and sets the title bar text.
 */
package com.fentedor.mediclientcbd.ui.home;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.home.contract.FindDocServiceContract;
import com.fentedor.mediclientcbd.ui.home.presenter.FindDocServicePresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class FindDocServiceListActivity extends BaseSwileBackActivity<FindDocServiceContract.presenter> implements FindDocServiceContract.view {

    /**
     * Filled by FindDocServiceListActivity_ViewBinding, which fails if the layout has no view with
     * this id.
     */
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout xRefreshLayout;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The views reach the presenter before the intent is parsed.
        mPresenter.initRecyclerView(xRefreshLayout,xRecyclerView);
        //处理传递参数
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected FindDocServiceContract.presenter createPresenter() {
        return new FindDocServicePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_find_doc_service;
    }

    @Override
    protected View getTargetView() {
        return null;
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
    public void showEmpty(String message) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showFamilyDocBindingStatus(boolean isSmart, String msg) {
        // Only the message is shown; isSmart does not change what the user sees here.
        ToastUtil.normal(msg);
    }

    @Override
    public void showToolBarTitle(String title) {
        titleBar.setNavTitle(title);
    }
}
