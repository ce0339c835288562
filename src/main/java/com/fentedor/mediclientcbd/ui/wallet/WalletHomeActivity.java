/*
 * Wallet home screen that shows a paged list of income entries under a pinned header. The header's
 * tv_screen button opens filtering through the presenter, and the right title button asks the
 * presenter to load existing accounts. initData asks the presenter for the head, the wallet info
 * and the first income page. The presenter answers through showIncomeList, showLoading and
 * hideLoading, and reaches the adapter, list and refresh layout through the getters. Paging state
 * lives in indexPage, status and isLoadMore, and resetLoadMore restores it. RxBus events tagged
 * wallet_withdraw_success reload the whole screen, and events tagged notice_wallet_remind reload
 * the notice reminder.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.WalletIncomeListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletHomeContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WalletHomePresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 钱包首页
 */

public class WalletHomeActivity extends BaseSwileBackActivity<WalletHomeContract.presenter> implements WalletHomeContract.view, OnLoadMoreListener, WalletIncomeListAdapter.onClickScreenCallback,
        com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.detail_empty_layout)
    View detailEmptyView;

    private List<IncomeData> mIncomeDataList = new ArrayList<>();
    private WalletIncomeListAdapter mListAdapter;
    private com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration mHeaderItemDecoration;

    /**
     * Set from each page response; onLoadMore requests another page only while this is true.
     */
    private boolean isLoadMore;
    /**
     * Chooses which loading UI is used: at 0 the full-screen load view is shown and hidden, at 2
     * only the load-more footer animation is finished.
     */
    private int status = 0; // 请求状态：0 初次请求 2 加载更多
    /**
     * Page of the latest request; it starts at 1 for the first page and grows by one on each
     * load-more.
     */
    private int indexPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_home;
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods receive events
        // only while the activity exists.
        RxBus.getDefault().register(this);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // Items of view type 1 stay pinned at the top, and clicks on tv_screen inside the pinned
        // header reach onHeaderClick.
        mHeaderItemDecoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1).setHeaderClickListener(this)
                .setClickIds(R.id.tv_screen).create();
        mXRecyclerView.addItemDecoration(mHeaderItemDecoration);
        // Pull-to-refresh is off; loading more at the bottom is the only gesture.
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setOnLoadMoreListener(this);

        mListAdapter = new WalletIncomeListAdapter(mIncomeDataList);
        mListAdapter.setShowScreen(true);
        mListAdapter.setCallScreenCallback(this);
        mListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.addWalletHead();
        mPresenter.loadWalletInfo();
        mPresenter.refreshIncomeList();
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected WalletHomeContract.presenter createPresenter() {
        return new WalletHomePresenter(this);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                mPresenter.loadExistAccount();
                break;
        }
    }

    /**
     * 刷新钱包
     *
     * @param event event
     */
    @Subscribe(tags = {@Tag("wallet_withdraw_success")})
    public void onRefreshWalletEvent(RefreshEvent event) {
        if (event != null && event.isRefresh()) {
            if (mPresenter != null) {
                // Paging is reset to page 1 and status 0, and the old entries are cleared, before
                // the refresh. This keeps the new first page from being appended after stale rows
                // and brings back the full-screen loader.
                resetLoadMore();
                mPresenter.loadWalletInfo();
                if (mListAdapter != null) {
                    mListAdapter.getData().clear();
                    mListAdapter.notifyDataSetChanged();
                }
                mPresenter.refreshIncomeList();
            }
        }
    }

    /**
     * 刷新钱包通知
     *
     * @param event event
     */
    @Subscribe(tags = {@Tag("notice_wallet_remind")})
    public void onRefreshWalletNoticeEvent(RefreshEvent event) {
        if (event != null && event.isRefresh()) {
            if (mPresenter != null) {
                mPresenter.loadUpdateNoticeRemind();
            }
        }
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showLoading(String tag) {
        // During load-more (status 2) no full-screen loader is shown, because the footer animation
        // serves instead.
        if (status == 0) {
            showLoadView(tag);
        }
    }

    @Override
    public void hideLoading() {
        switch (status) {
            case 0:
                hideLoadView();
                break;
            case 2:
                mXRefreshLayout.finishLoadMore();
                break;
        }
    }

    @Override
    public void showEmpty(String tag) {
    }

    @Override
    public View getDetailEmptyView() {
        return detailEmptyView;
    }

    @Override
    public WalletIncomeListAdapter getListAdapter() {
        return mListAdapter;
    }

    @Override
    public XRecyclerView getRecyclerView() {
        return mXRecyclerView;
    }

    @Override
    public XRefreshLayout getXRefreshLayout() {
        return mXRefreshLayout;
    }

    @Override
    public void showIncomeList(List<IncomeData> incomeDataList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // A false flag means no further page exists, so the footer switches to its no-more-data
        // state; the entries received are still appended below.
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // addData appends, so a fresh first page needs the list cleared beforehand, as
        // onRefreshWalletEvent does.
        mListAdapter.addData(incomeDataList);

    }

    @Override
    public void onClickScreen() {
        mPresenter.onClickScreen();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 1 arrives with isLoadMore true; a swipe then raises indexPage to 2, sets
        // status 2 and requests page 2. If the flag was false, the swipe requests nothing.
        if (isLoadMore) {
            indexPage++;
            status = 2;
            mPresenter.loadMoreIncomeList(indexPage);
        }
    }

    @Override
    public void onHeaderClick(View view, int headerId, int position) {
        // Gives the pinned header's tv_screen the same presenter action as the adapter's
        // onClickScreen callback.
        if (headerId == R.id.tv_screen) {
            mPresenter.onClickScreen();
        }
    }

    @Override
    public void onHeaderDoubleClick(View view, int headerId, int position) {

    }

    @Override
    public void onHeaderLongClick(View view, int headerId, int position) {

    }

    @Override
    public void resetLoadMore() {
        indexPage = 1;
        status = 0;
        isLoadMore = false;
        // Clears the footer's no-more-data state set by showIncomeList, so loading more works
        // again after a refresh.
        mXRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IncomeData incomeData = mListAdapter.getItem(position);
        if (incomeData != null) {
            int itemType = incomeData.getItemType();
            // Only items of type 2 open TransactionDetailsActivity, passing their id under the key
            // "id"; taps on other items are ignored.
            if (itemType == 2) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", incomeData.getId());
                gotoActivity(TransactionDetailsActivity.class, bundle);
            }
        }

    }
}
