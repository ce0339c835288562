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

/**
 * 功能: 我的订单.
 */
public class MyOrderFragment extends BaseFragment implements MyOrderContract.view, XRecyclerView.LoadingListener {

    private XRecyclerView rvOrder;
    private MyOrderAdapter orderAdapter;

    private ArrayList<OrderData> mOrderList = new ArrayList<>();
    private int indexPage = 1;
    private boolean isRefresh;
    private boolean mIsLoadMore;

    private MyOrderActivity mMyOrderActivity;
    private MyOrderContract.presenter mOrderPresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_list_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers for the payment-success event below; onDestroy unregisters it.
        RxBus.getDefault().register(this);
        rvOrder = (XRecyclerView) view.findViewById(R.id.rvOrder);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);
        rvOrder.setPullRefreshEnabled(true);
        rvOrder.setRefreshProgressStyle(17);
        rvOrder.setLoadingMoreProgressStyle(17);
        rvOrder.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // Assumes the host is MyOrderActivity; the reference is used to set the red dot.
        mMyOrderActivity = (MyOrderActivity) getActivity();
        orderAdapter = new MyOrderAdapter(getActivity(), dataManager, mOrderList);
        rvOrder.setAdapter(orderAdapter);
        // If no presenter has been set yet, no first load happens here.
        if (mOrderPresenter != null) {
            mOrderPresenter.refresh("1");
        }
    }

    @Override
    protected View getTargetView() {
        return rvOrder;
    }

    @Override
    public void showOrderList(ArrayList<OrderData> orderList, boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        // isRefresh makes this response replace the list, and it is cleared so that later pages
        // append. When it is unset, even the first load appends.
        if (isRefresh) {
            isRefresh = false;
            mOrderList.clear();
            mOrderList.addAll(orderList);
        } else {
            mOrderList.addAll(orderList);
        }
        // Hides the empty view for any list that arrives, including an empty one.
        showEmpty(false);
        orderAdapter.notifyDataSetChanged();
    }

    // 支付成功刷新订单状态
    @Subscribe(tags = {@Tag("1006")})
    public void onEvent(FamilyInforChangedEvent serviceInfor) {
        if (serviceInfor.isPaySuccess()) {
            // Set before the request so the fresh list replaces the old one instead of being
            // appended.
            indexPage = 1;
            isRefresh = true;
            mOrderPresenter.refresh("1");
        }
    }

    @Override
    public void showNoOrderList() {
        mOrderList.clear();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTabRed(boolean isVisible) {
        if (null != mMyOrderActivity) {
            // Always marks the third tab, whichever fragment reports.
            mMyOrderActivity.setTabRedVisible(2, isVisible);
        }
    }

    @Override
    public void setPresenter(MyOrderContract.presenter presenter) {
        this.mOrderPresenter = presenter;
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
    public void showEmpty(String msg) {
        showEmpty(true, msg, R.drawable.ic_no_order_hint_svg);
    }


    @Override
    public void showNetError() {

    }

    @Override
    public void onRecRefresh() {
        // After a 1000 ms delay the page resets to 1. The pull indicator stops once the request is
        // sent, not when the data arrives.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                indexPage = 1;
                isRefresh = true;
                mOrderPresenter.refresh("1");
                rvOrder.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // mIsLoadMore from the last response decides whether to ask for more. The page
                // number advances before the request, for example from 1 to 2 on the first
                // load-more.
                if (mIsLoadMore) {
                    indexPage = indexPage + 1;
                    mOrderPresenter.loadMore("1", indexPage);
                    rvOrder.loadMoreComplete();
                } else {
                    rvOrder.setNoMore(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
}
