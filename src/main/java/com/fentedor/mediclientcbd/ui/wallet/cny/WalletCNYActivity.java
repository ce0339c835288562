/*
 * Shows the CNY wallet screen, which has a header with the total, name and icon above a paged
 * income list with sticky sections that grows only when the user pulls up. initData asks the
 * presenter for the wallet info and for the first page, and the presenter answers through
 * showWalletCNY and showCNYList. The status, indexPage and isLoadMore fields are shared state.
 * status decides whether the loading callbacks use the full-screen loader or the load-more footer,
 * and whether new items replace or append. A wallet_withdraw_success bus event resets that state
 * and reloads both parts.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.TransactionDetailsActivity;
import com.fentedor.mediclientcbd.ui.wallet.adapter.WalletIncomeListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletCNYContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WalletCNYPresenter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Serves as the presenter's view, as the refresh layout's load-more listener and as the list
 * adapter's item click listener.
 */
public class WalletCNYActivity extends BaseSwileBackActivity<WalletCNYContract.presenter> implements WalletCNYContract.view, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;

    private WalletIncomeListAdapter mListAdapter;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    private List<IncomeData> mIncomeDataList = new ArrayList<>();
    /**
     * 0 marks a first load or full reload, and 2 marks a load-more. It stays 2 after a load-more
     * until resetLoadMore sets it back to 0.
     */
    private int status = 0;
    /**
     * Page last requested, starting at 1. It is raised by one before each load-more request, so
     * the first pull-up asks for page 2.
     */
    private int indexPage = 1;
    /**
     * Holds the flag from the presenter's last showCNYList call; while it is false, pulling up
     * requests nothing.
     */
    private boolean isLoadMore;

    private TextView tvTotal;
    private TextView tvName;
    private CircleImageView ivIcon;
    private TextView tvWithdrawal;

    @Override
    public void showLoading(String title) {
        // Only first loads and reloads use the full-screen loader, while a load-more shows only
        // the refresh layout's footer.
        if (status == 0) {
            showLoadView(title);
        }
    }

    @Override
    public void hideLoading() {
        switch (status) {
            case 0:
                hideLoadView();
                break;
            // After a load-more the footer is finished here, or its spinner would keep running.
            case 2:
                mXRefreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void showEmpty(String empty) {
    }

    @Override
    protected WalletCNYContract.presenter createPresenter() {
        return new WalletCNYPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_cny;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so the withdrawal success event reaches
        // this screen for as long as it lives.
        RxBus.getDefault().register(this);
        ViewGroup rootView = (ViewGroup) getWindow().findViewById(android.R.id.content);//获取根布局，关键的一步
        // Passing the content root only supplies layout params, and false keeps the header out of
        // the window so the adapter can own it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_wallet_cny_head, rootView, false);
        tvTotal = headerView.findViewById(R.id.tv_total);
        tvName = headerView.findViewById(R.id.tv_name);
        ivIcon = headerView.findViewById(R.id.ic_icon);
        tvWithdrawal = headerView.findViewById(R.id.tv_withdrawal);
        // Header clicks are routed to onClick below, which opens the withdrawal form.
        tvWithdrawal.setOnClickListener(this);

        // Keeps list rows of view type 1 pinned at the top while scrolling.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).create();
        mXRecyclerView.addItemDecoration(mHeaderItemDecoration);

        // Pull-down refresh is turned off, so reloads come only from initData and the bus event.
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setOnLoadMoreListener(this);

        mListAdapter = new WalletIncomeListAdapter(mIncomeDataList);
        mListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mListAdapter);
        mListAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.cny);
    }

    @Override
    protected void initData() {
        // Both requests start together, and the header and the list are filled by separate
        // callbacks.
        mPresenter.loadWalletCNYInfo();
        mPresenter.refreshCNYList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_withdrawal) {
            gotoActivity(WalletWithdrawalActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * item的点击处理
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        IncomeData incomeData = mListAdapter.getItem(position);
        if (incomeData == null) {
            return;
        }
        // Only rows of type 2 open transaction details, keyed by the item id; other rows ignore
        // taps.
        if (incomeData.getItemType() == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("id", incomeData.getId());
            gotoActivity(TransactionDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // After a page reported that no more data exists, a pull-up does nothing here.
        if (isLoadMore) {
            indexPage++;
            status = 2;
            mPresenter.loadMoreCNYList(indexPage);
        }
    }

    @Subscribe(tags = {@Tag("wallet_withdraw_success")})
    public void onRefreshWalletEvent(RefreshEvent event) {
        if (event != null && event.isRefresh() && mPresenter != null) {
            // Resetting first puts status back to 0, so the reloaded first page replaces the list
            // instead of being appended to it.
            resetLoadMore();
            mPresenter.loadWalletCNYInfo();
            mPresenter.refreshCNYList();
        }
    }

    public void resetLoadMore() {
        indexPage = 1;
        status = 0;
        isLoadMore = false;
        // Re-enables the footer after finishLoadMoreWithNoMoreData has closed it.
        mXRefreshLayout.setNoMoreData(false);
    }

    @Override
    public void showCNYList(List<IncomeData> list, boolean isLoadMore) {
        // Stored for onLoadMore, and a false value also marks the footer as having no more data.
        this.isLoadMore = isLoadMore;
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A first or full reload replaces the current items. A load-more appends to them.
        if (status == 0) {
            mListAdapter.setNewData(list);
        } else {
            mListAdapter.addData(list);
        }
    }

    @Override
    public void showWalletCNY(WalletLHPData walletLHPData) {
        tvTotal.setText(walletLHPData.getTotal());
        tvName.setText(walletLHPData.getName());
        ImageLoader.getInstance().loadImage(this, walletLHPData.getIcon(), ivIcon, 0);
    }
}
