/*
 * Shows the list of users being followed in a pull-to-refresh recycler that the presenter sets up
 * and fills. The activity stays registered with RxBus from initView until onDestroy, and during
 * that time any follower_list_refresh event makes the presenter reload. The presenter can also
 * retitle the screen through onShowTitleBarText.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyFollowerContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.MyFollowerPresenter;

/**
 * des:我的关注列表
 */
public class MyFollowerActivity extends BaseSwileBackActivity<MyFollowerContract.presenter> implements MyFollowerContract.view {
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.rv_follower)
    XRecyclerView rvFollower;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_follower;
    }

    @Override
    protected View getTargetView() {
        // Unlike the fans and assistant screens, hands the follower recycler to the base class as
        // its target view rather than null.
        return rvFollower;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_follower);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so the subscription ends with the activity.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mPresenter.onInitRecyclerView(mXRefreshLayout, rvFollower);
    }

    @Override
    public void onShowTitleBarText(String text) {
        titleBar.setNavTitle(text);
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
    protected MyFollowerContract.presenter createPresenter() {
        return new MyFollowerPresenter(this);
    }

    /**
     * Shares this tag with MyFansListActivity, so a single post reloads both screens if both
     * exist; the FinishEvent's content is not read.
     */
    @Subscribe(tags = @Tag("follower_list_refresh"))
    public void onRefreshList(FinishEvent finishEvent) {
        mPresenter.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
