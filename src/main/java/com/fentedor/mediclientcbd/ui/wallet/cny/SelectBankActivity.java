/*
 * Bank picker, started for a result by AddBankCardActivity, that shows the bank list fetched by
 * SelectBankPresenter in initData and returns the tapped bank. showBankList replaces the adapter's
 * contents with whatever the presenter delivers. A click puts the bank's name and id into the
 * result intent under bankName and bankId, the keys AddBankCardActivity reads for request code 1,
 * and then closes the screen.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.SelectBankListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.SelectBankContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.SelectBankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择银行
 */
public class SelectBankActivity extends BaseSwileBackActivity<SelectBankContract.presenter> implements SelectBankContract.view, BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    private SelectBankListAdapter mBankListAdapter;
    /**
     * Starts empty, so the list shows nothing until showBankList arrives.
     */
    private List<BankCardData> mBankCardDataList = new ArrayList<>();

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.select_bank);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected SelectBankContract.presenter createPresenter() {
        return new SelectBankPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected void initView() {
        mBankListAdapter = new SelectBankListAdapter(this, mBankCardDataList);
        mXRecyclerView.setAdapter(mBankListAdapter);
        mBankListAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getBankList();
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
    public void showBankList(List<BankCardData> datas) {
        mBankListAdapter.replaceAll(datas);
    }

    @Override
    public void onItemClick(View v, Object data, int posotion) {
        // Item data arrives as an Object and is cast; a null item is ignored and the screen stays
        // open.
        BankCardData bankCardData = (BankCardData) data;
        if (bankCardData != null) {
            Intent intent = new Intent();
            intent.putExtra("bankName", bankCardData.getBankName());
            // The bank's own id travels as bankId, which AddBankCardActivity later stores on the
            // card record.
            intent.putExtra("bankId", bankCardData.getId());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
