/*
 * Lists the user's orders for the order tab that uses status "4", with pull-to-refresh and paging.
 * MyOrderContract's presenter is injected through setPresenter and answers with showOrderList.
 * showOrderList replaces or appends rows depending on isRefresh, and the presenter's isloadMore
 * flag decides whether another page is requested. A tag "1019" event that reports a successful
 * payment reloads the first page.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MyOrderAdapter;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.neworder.contract.MyOrderContract;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;

public class EvaluateOrderFragment extends BaseFragment implements MyOrderContract.view, XRecyclerView.LoadingListener {

    private XRecyclerView rvOrder;
    private MyOrderAdapter orderAdapter;
    private ArrayList<OrderData> mOrderList = new ArrayList<>();
    private MyOrderContract.presenter mOrderPresenter;
    /**
     * One-based page number; loadMore asks for the page after the last one loaded.
     */
    private int indexPage = 1;
    /**
     * Set before a refresh so the next showOrderList replaces the list instead of appending to it.
     */
    private boolean isRefresh;//是否是刷新操作
    /**
     * The presenter's last answer on whether another page exists; onLoadMore reads it.
     */
    private boolean mIsloadMore;//是否加载更多
    private MyOrderActivity mMyOrderActivity;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_list_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registered early so payment events reach onEvent; onDestroy unregisters.
        RxBus.getDefault().register(this);
        rvOrder = (XRecyclerView) view.findViewById(R.id.rvOrder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);
        //是否使用下拉刷新的功能
        rvOrder.setPullRefreshEnabled(true);
        rvOrder.setRefreshProgressStyle(17);
        rvOrder.setLoadingMoreProgressStyle(17);
        rvOrder.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The cast requires this fragment to live inside MyOrderActivity.
        mMyOrderActivity = (MyOrderActivity) getActivity();
        orderAdapter = new MyOrderAdapter(getActivity(), dataManager, mOrderList);
        rvOrder.setAdapter(orderAdapter);
        // Loads only if setPresenter has already run; otherwise nothing is requested here.
        if (mOrderPresenter != null) {
            mOrderPresenter.refresh("4");
        }
    }

    @Override
    protected View getTargetView() {
        return rvOrder;
    }

    @Override
    public void showOrderList(ArrayList<OrderData> orderList, boolean isloadMore) {
        mIsloadMore = isloadMore;
        // isRefresh is cleared after one use, so later pages append. An empty orderList after a
        // refresh empties the screen.
        if (isRefresh) {
            isRefresh = false;
            mOrderList.clear();
            mOrderList.addAll(orderList);
        } else {
            mOrderList.addAll(orderList);
        }
        showEmpty(false);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoOrderList() {

    }

    @Override
    public void showTabRed(boolean visible) {
        if (mMyOrderActivity != null) {
            // Index 2 is this fragment's tab in MyOrderActivity.
            mMyOrderActivity.setTabRedVisible(2, visible);
        }
    }

    @Override
    public void setPresenter(MyOrderContract.presenter presenter) {
        mOrderPresenter = presenter;
    }

    @Override
    public void showLoading(String msg) {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showEmpty(String msg) {
        showEmpty(true, msg, R.drawable.ic_no_order_hint_svg);
    }

    //下拉刷新
    @Override
    public void onRecRefresh() {
        // The reload runs one second after the pull. refreshComplete ends the spinner as soon as
        // the request is issued, without waiting for data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexPage = 1;
                isRefresh = true;
                mOrderPresenter.refresh("4");
                rvOrder.refreshComplete();
            }
        }, 1000L);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With no further page, the list shows its no-more state and indexPage stays
                // unchanged.
                if (mIsloadMore) {
                    indexPage++;
                    mOrderPresenter.loadMore("4", indexPage);
                    rvOrder.loadMoreComplete();
                } else {
                    rvOrder.setNoMore(true);
                }
            }
        }, 1000L);
    }

    @Subscribe(tags = {@Tag("1019")})
    public void onEvent(FamilyInforChangedEvent serviceInfor) {
        // Only successful payments reload; other family-info changes are ignored.
        if (serviceInfor.isPaySuccess()) {
            indexPage = 1;
            isRefresh = true;
            mOrderPresenter.refresh("4");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
}
