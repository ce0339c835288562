/*
 * Shows the user's fan list in a pull-to-refresh recycler that the presenter sets up and fills.
 * The activity registers itself with RxBus in initView and unregisters in onDestroy; while
 * registered, any event posted under the follower_list_refresh tag makes the presenter reload. The
 * presenter may also replace the screen title through onShowTitleBarText.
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
import com.fentedor.mediclientcbd.ui.contacts.contract.MyFansListContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.MyFansListPresenter;

/**
 * des:我的粉丝列表
 */
public class MyFansListActivity extends BaseSwileBackActivity<MyFansListContract.presenter> implements MyFansListContract.view {


    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_fans_list;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_fans);
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy so the subscription ends with the activity.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The presenter receives both the refresh layout and the recycler and owns their setup and
        // loading from here on.
        mPresenter.onInitRecyclerView(mXRefreshLayout, xRecyclerView);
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
    protected MyFansListContract.presenter createPresenter() {
        return new MyFansListPresenter(this);
    }

    /**
     * Uses the same tag as MyFollowerActivity, so one post refreshes both lists when both
     * activities are alive; the event's content is not read.
     */
    @Subscribe(tags = @Tag("follower_list_refresh"))
    public void onRefreshEvent(FinishEvent finishEvent) {
        mPresenter.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }
}
