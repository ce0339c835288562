/*
 * Transaction detail screen for the record whose "id" extra is in the intent. initView inflates a
 * header holding the operation, amount and token label and attaches it to the list adapter. The
 * presenter fills that header through showTransactionDetails and the record rows through
 * showTransactionList. The header views are created in initView and written in
 * showTransactionDetails, so initView must have run before the presenter calls back.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.wallet.TransactionRecordData;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.TransactionListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.TransactionDetailsContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.TransactionDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *  钱包交易详情
 */

public class TransactionDetailsActivity extends BaseSwileBackActivity<TransactionDetailsContract.presenter> implements TransactionDetailsContract.view {

    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;

    /**
     * Boxed so it stays null when there are no extras; with extras but no "id" key, Bundle.getLong
     * yields 0.
     */
    private Long id;

    /**
     * Header views, found in the inflated header rather than bound by ButterKnife.
     */
    private TextView tvOperate, tvTradeAmount;
    private ShapeTextView tvLabel;

    private List<TransactionRecordData> mDataList = new ArrayList<>();
    private TransactionListAdapter mListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.transaction_details_activity;
    }

    @Override
    protected TransactionDetailsContract.presenter createPresenter() {
        return new TransactionDetailsPresenter(this);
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
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.particulars);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reading into a Long auto-boxes the primitive from getLong.
            id = bundle.getLong("id");
        }

        //加载数据
        mPresenter.loadTransactionDetails(id);
    }

    @Override
    protected void initView() {
        //头布局
        View headView = LayoutInflater.from(this).inflate(R.layout.item_wallet_transaction_details_head, (ViewGroup) findViewById(android.R.id.content), false);

        tvOperate = (TextView) headView.findViewById(R.id.tv_operate);
        tvTradeAmount = (TextView) headView.findViewById(R.id.tv_tradeAmount);
        tvLabel = (ShapeTextView) headView.findViewById(R.id.tv_label);

        mListAdapter = new TransactionListAdapter(this, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // The header is added after the adapter is set on the list.
        mListAdapter.addHeaderView(headView);
    }

    @Override
    public void showTransactionDetails(WalletTransactionData mTransactionData) {
        //显示详情
        tvOperate.setText(mTransactionData.getOperate());
        tvTradeAmount.setText(mTransactionData.getTradeAmount());
        //显示币种标签
        switch (mTransactionData.getTokentype()) {
            case 3:
                tvLabel.setText(R.string.wp);
                tvLabel.setNormalBackgroundColor(ContextCompat.getColor(AppCache.getContext(), R.color.color_181818));
                break;
            case 4:
                // Type 4 uses a fixed "CNY" text instead of a string resource.
                tvLabel.setText("CNY");
                tvLabel.setNormalBackgroundColor(ContextCompat.getColor(AppCache.getContext(), R.color.color_CD1818));
                break;
        }
    }

    @Override
    public void showTransactionList(List<TransactionRecordData> list) {
        //赋值
        mListAdapter.replaceAll(list);
    }
}
