/*
 * LHP wallet screen with a header card above a paged list of entries. The card shows the total,
 * name, icon, available and frozen amounts, and the screen has collection, transfer and
 * frozen-list buttons. initData asks the presenter for the wallet info, which arrives through
 * showWalletLHP, and for the first list page, which arrives through showLHPList. Loading more uses
 * the same indexPage, status and isLoadMore scheme as the wallet home screen. When a transfer
 * started with request code 1 returns RESULT_OK, the screen resets paging, reloads both parts and
 * posts wallet_withdraw_success on RxBus so other subscribers reload too.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.WalletIncomeListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletLHPContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.WalletLHPPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * LHP钱包
 */

public class WalletLHPActivity extends BaseSwileBackActivity<WalletLHPContract.presenter> implements WalletLHPContract.view, OnLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.xRefreshLayout)
    XRefreshLayout mXRefreshLayout;
    @BindView(R.id.btn_collection)
    LinearLayout btnCollection;
    @BindView(R.id.btn_transfer)
    LinearLayout btnTransfer;

    private List<IncomeData> mIncomeDataList = new ArrayList<>();
    private WalletIncomeListAdapter mListAdapter;
    private com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration mHeaderItemDecoration;

    private TextView tvTotal;
    private TextView tvName;
    private CircleImageView ivIcon;
    private TextView tvAvailable;
    private TextView tvFreeze;
    private RelativeLayout mRlFreeze;

    private boolean isLoadMore;
    private int status = 0; // 请求状态：0 初次请求 2 加载更多
    private int indexPage = 1;

    private Bundle mBundle;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_workpoint_lhp;
    }



    @Override
    protected void initView() {

        // Inflated against the content view with attachToRoot false, so layout params come from a
        // parent, but the view is added only later as the adapter header.
        View headView = LayoutInflater.from(this).inflate(R.layout.item_wallet_lhp_head,
                (ViewGroup) this.findViewById(android.R.id.content), false);

        tvTotal = (TextView) headView.findViewById(R.id.tv_total);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        ivIcon = (CircleImageView) headView.findViewById(R.id.ic_icon);
        tvAvailable = (TextView) headView.findViewById(R.id.tv_available);
        tvFreeze = (TextView) headView.findViewById(R.id.tv_freeze);

        mRlFreeze = (RelativeLayout) headView.findViewById(R.id.rl_freeze);

        btnCollection.setOnClickListener(this);
        btnTransfer.setOnClickListener(this);
        // mRlFreeze sits in the header, yet its click reaches this activity's onClick just like
        // the bound buttons.
        mRlFreeze.setOnClickListener(this);

        // No header click listener or click ids are set, so the pinned header here only displays.
        mHeaderItemDecoration = new com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration.Builder(1).create();
        mXRecyclerView.addItemDecoration(mHeaderItemDecoration);
        mXRefreshLayout.setEnableRefresh(false);
        mXRefreshLayout.setOnLoadMoreListener(this);

        mListAdapter = new WalletIncomeListAdapter(mIncomeDataList);
        mListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mListAdapter);
        // The card is added as an adapter header, so it scrolls together with the entries instead
        // of staying fixed.
        mListAdapter.addHeaderView(headView);
    }

    @Override
    protected void initData() {
        mPresenter.loadWalletLHPInfo();
        mPresenter.refreshLHPList();
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected WalletLHPContract.presenter createPresenter() {
        return new WalletLHPPresenter(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.lhp);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_collection:
                mBundle = new Bundle();
                // The collection screen receives "type" as an int (COLLECTION), while the transfer screen
                // below receives it as a String ("LHP").
                mBundle.putInt("type", ExchangeOrCollectionActivity.COLLECTION);
                gotoActivity(ExchangeOrCollectionActivity.class, mBundle);
                break;
            case R.id.btn_transfer:
                mBundle = new Bundle();
                mBundle.putString("type", "LHP");
                // Request code 1 is the value onActivityResult checks before reloading.
                gotoActivityReSult(MentionMoneyActivity.class, mBundle, 1);
                break;
            case R.id.rl_freeze:
                gotoActivity(FreezeListActivity.class);
                break;
        }
    }


    @Override
    public void hideLoading() {
        // Example: during the first load status is 0 and the full-screen loader hides; after
        // onLoadMore has set status 2, only the footer animation stops.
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
    public void showLoading(String tag) {
        if (status == 0) {
            showLoadView(tag);
        }
    }

    @Override
    public void showEmpty(String tag) {
    }


    @Override
    public void showLHPList(List<IncomeData> incomeDataList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // With no further page the footer shows its no-more-data state, and the entries received
        // are still appended.
        if (!isLoadMore) {
            mXRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mListAdapter.addData(incomeDataList);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // A swipe while isLoadMore is false requests nothing; otherwise the next page number is
        // requested with status 2.
        if (isLoadMore) {
            indexPage++;
            status = 2;
            mPresenter.loadMoreLHPList(indexPage);
        }
    }

    @Override
    public void showWalletLHP(WalletLHPData data) {
        tvTotal.setText(data.getTotal());
        tvName.setText(data.getName());
        tvAvailable.setText(data.getUsableAmount());
        tvFreeze.setText(data.getFreezeAmount());
        ImageLoader.getInstance().loadImage(this, data.getIcon(), ivIcon, 0);
    }

    /**
     * Called from onActivityResult in this class; it returns paging to page 1 and clears the
     * footer's no-more-data state.
     */
    public void resetLoadMore() {
        indexPage = 1;
        status = 0;
        isLoadMore = false;
        mXRefreshLayout.setNoMoreData(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled transfer, or a result for another request code,
        // leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 1) {
            resetLoadMore();
            mPresenter.loadWalletLHPInfo();
            if (mListAdapter != null) {
                // Clearing before refreshLHPList keeps the new first page from being appended
                // after stale rows.
                mListAdapter.getData().clear();
                mListAdapter.notifyDataSetChanged();
            }
            mPresenter.refreshLHPList();
            // Subscribers to this tag, such as WalletHomeActivity, reload their own wallet info
            // and list.
            RxBus.getDefault().post("wallet_withdraw_success", new RefreshEvent(true));
        }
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
