/*
 * Shows a paged list of referral minutes, with load-more paging and no pull-to-refresh.
 * ReferralMinutesPresenter builds the list on rvMinutes and fetches pages by number. It reports
 * through showReferralMinutesList whether more pages exist, and that flag gates onLoadMore. A
 * "refresh_referral_minutes" RxBus event restarts paging from page 1.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.referral.contract.ReferralMinutesContract;
import com.fentedor.mediclientcbd.ui.referral.presenter.ReferralMinutesPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class ReferralMinutesActivity extends BaseSwileBackActivity<ReferralMinutesContract.presenter>
        implements ReferralMinutesContract.view, OnRefreshLoadMoreListener {

    private int status = 0;

    /**
     * One-based number of the page last requested. It is stepped back by one when a response
     * reports no further pages.
     */
    private int indexPage = 1;

    /**
     * Whether another page may be requested. It is false until the presenter first reports true,
     * so load-more does nothing before that.
     */
    private boolean isLoadMore;

    @BindView(R.id.rv_minutes)
    XRecyclerView rvMinutes;

    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    @Override
    protected ReferralMinutesContract.presenter createPresenter() {
        return new ReferralMinutesPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_referral_minutes;
    }

    @Override
    protected View getTargetView() {
        return rvMinutes;
    }

    @Override
    protected void initData() {
        mPresenter.getReferralMinutesList(indexPage);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.referral_minutes);
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is off, so onRefresh is never called; a reload comes only through the
        // bus event below.
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setOnRefreshLoadMoreListener(this);
        mPresenter.createReferralMinutesList(rvMinutes);
        // Paired with unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // While isLoadMore is false, a load-more gesture requests nothing.
        if (isLoadMore) {
            status = 2;
            indexPage++;
            mPresenter.getReferralMinutesList(indexPage);
        }
    }

    @Override
    public void showReferralMinutesList(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // Example: page 2 is requested with indexPage at 2 and the presenter reports false, so
        // indexPage returns to 1 and the footer switches to its no-more-data state.
        if (!isLoadMore) {
            indexPage--;
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // Ends the loading footer in both cases, whether or not more data exists.
        mXRefreshLayout.finishLoadMore();
    }

    @Subscribe(
            tags = {
                    @Tag("refresh_referral_minutes")
            }
    )
    public void onRefreshList(RefreshEvent event) {
        // Resets paging to page 1 and allows loading again. setNoMoreData(false) reopens the
        // footer that finishLoadMoreWithNoMoreData had closed.
        indexPage = 1;
        isLoadMore = true;
        mXRefreshLayout.setNoMoreData(false);
        mPresenter.getReferralMinutesList(indexPage);
    }
}
