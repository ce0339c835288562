/*
 * Lists the user's saved accounts and lets one be opened or a new one added. The list is reloaded
 * from MyAccountPresenter in onResume, so it refreshes on first show and each time the user comes
 * back, e.g. from AddBankCardActivity. Results arrive in showBankCardList and replace the
 * adapter's data. An item click passes the tapped BankCardData and the selected flag from the
 * intent to the presenter, which decides what happens next. The activity registers with RxBus in
 * initData and unregisters in onDestroy.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.MyBankCardListAdapter;
import com.fentedor.mediclientcbd.ui.wallet.contract.MyAccountContract;
import com.fentedor.mediclientcbd.ui.wallet.presenter.MyAccountPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyAccountActivity extends BaseSwileBackActivity<MyAccountContract.presenter> implements MyAccountContract.view, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    //添加银行卡
    @BindView(R.id.btn_add)
    StateButton mBtnAdd;

    private MyBankCardListAdapter mCardListAdapter;
    /**
     * The backing list is handed to the adapter at creation; later loads go through setNewData
     * instead of editing this list.
     */
    private List<BankCardData> mCardDataList = new ArrayList<>();
    /**
     * Defaults to false when the intent has no extras; AddBankCardActivity forwards its own flag
     * here after adding.
     */
    private boolean selected = false;

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.account);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected MyAccountContract.presenter createPresenter() {
        return new MyAccountPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView() {
        mCardListAdapter = new MyBankCardListAdapter(this, mCardDataList);
        mXRecyclerView.setAdapter(mCardListAdapter);
        mCardListAdapter.setOnItemClickListener(this);
        mBtnAdd.setOnClickListener(view -> {
            // Passes no extras, so AddBankCardActivity starts in add mode; this class has no
            // onActivityResult, and the refresh comes from onResume.
            ActivityStartUtil.gotoActivityReSult(this, AddBankCardActivity.class, null, 1);
        });
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the pairing lasts for the activity's
        // whole life.
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selected = bundle.getBoolean("selected", false);
        }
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
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showBankCardList(List<BankCardData> datas) {
        mCardListAdapter.setNewData(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BankCardData bankCardData = mCardListAdapter.getItem(position);
        mPresenter.clickItem(bankCardData,selected);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means every return to this screen triggers a fresh
        // request; the null check skips the load if no presenter exists yet.
        if (mPresenter != null) {
            mPresenter.loadBankCardList();
        }
    }
}
