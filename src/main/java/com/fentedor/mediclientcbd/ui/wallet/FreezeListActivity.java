/*
 * Lists frozen wallet entries. initView creates a FreezeListAdapter over the empty mDataList and
 * attaches it to the recycler view, initData asks the presenter to load, and showFreezeList swaps
 * the presenter's result into the adapter.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FreezeData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.FreezeListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.FreezeListContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.FreezeListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 冻结
 */
public class FreezeListActivity extends BaseSwileBackActivity<FreezeListContract.presenter> implements FreezeListContract.view {
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;

    private FreezeListAdapter mListAdapter;
    /**
     * Starts empty and is handed to the adapter; later content arrives through replaceAll rather
     * than by editing this list here.
     */
    private List<FreezeData> mDataList = new ArrayList<>();

    @Override
    protected FreezeListContract.presenter createPresenter() {
        return new FreezeListPresenter(this);
    }

    @Override
    protected void initView() {
        mListAdapter = new FreezeListAdapter(this, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.freeze_list_activity;
    }

    @Override
    protected void initData() {
        mPresenter.loadFreezeList();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.lhp_freeze);
    }

    @Override
    protected View getTargetView() {
        return null;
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
    public void showEmpty(String msg) {

    }

    @Override
    public void showFreezeList(List<FreezeData> list) {
        // Relies on initView having created the adapter before the presenter reports, otherwise
        // this line fails on null.
        mListAdapter.replaceAll(list);
    }
}
