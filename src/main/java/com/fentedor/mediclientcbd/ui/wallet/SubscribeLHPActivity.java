/*
 * Subscription screen that asks the presenter for currency types on start. The presenter returns a
 * ratio text through showProportio and a list through showCurrencyType, which replaces the
 * adapter's items. Tapping any row opens the exchange screen. Only the ratio and list callbacks
 * change the UI, since the loading and empty callbacks are empty.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.CurrencyTypeData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.SubscribeLHPAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.SubscribeLHPContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.SubscribeLHPPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 认购LHP页
 */

public class SubscribeLHPActivity extends BaseSwileBackActivity<SubscribeLHPContract.presenter> implements SubscribeLHPContract.view, BaseRecyclerViewAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_proportio)
    TextView tvProportio;

    /**
     * Starts empty and is handed to the adapter in initView; later data arrives through the
     * adapter's replaceAll.
     */
    private List<CurrencyTypeData> mDataList = new ArrayList<>();
    private SubscribeLHPAdapter mLHPAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.subscribe_lhp_activity;
    }

    @Override
    protected SubscribeLHPContract.presenter createPresenter() {
        return new SubscribeLHPPresenter(this);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.subscribe_lhp);
    }

    @Override
    protected void initData() {
        //加载数据
        mPresenter.loadSubscribeLHP();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turns off nested scrolling for the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mLHPAdapter = new SubscribeLHPAdapter(this, mDataList);
        mRecyclerView.setAdapter(mLHPAdapter);

        // Routes row taps to onItemClick below.
        mLHPAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showProportio(String title) {
        //显示比例
        tvProportio.setText(title);
    }

    /**
     * Called by the presenter after loadSubscribeLHP; the whole list is replaced, not appended.
     */
    @Override
    public void showCurrencyType(List<CurrencyTypeData> list) {
        //显示LHP
        mLHPAdapter.replaceAll(list);
    }

    /**
     * The tapped item and its position are ignored. Every row opens ExchangeOrCollectionActivity
     * with type EXCHANGE.
     */
    @Override
    public void onItemClick(View view, Object o, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", ExchangeOrCollectionActivity.EXCHANGE);

        gotoActivity(ExchangeOrCollectionActivity.class, bundle);
    }
}
