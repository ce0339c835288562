/*
 * Shows a pull-to-refresh, paged list of orders of type "2", with the presenter injected through
 * setPresenter. Refresh and load-more requests go to the presenter after a one-second delay.
 * Results come back through showOrderList, which replaces the list after a pull refresh and
 * appends otherwise. The presenter's red-dot flag is passed on to the hosting MyOrderActivity as
 * tab 2.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.MyOrderAdapter;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;
import com.fentedor.mediclientcbd.ui.neworder.contract.MyOrderContract;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;

public class ServiceOrderFragment extends BaseFragment implements MyOrderContract.view, XRecyclerView.LoadingListener {
    private MyOrderContract.presenter mOrderPresenter;
    private XRecyclerView rvOrder;
    private MyOrderAdapter orderAdapter;
    private ArrayList<OrderData> mOrderList = new ArrayList<>();
    /**
     * Set just before a pull refresh so that the next showOrderList replaces the list rather than
     * appending, then cleared there; the first load in initData leaves it false and appends to the
     * empty list.
     */
    private boolean isRefresh;
    /**
     * Page number for load-more: starts at 1, is reset to 1 on pull refresh and is raised before
     * each loadMore request.
     */
    private int indexPage = 1;
    /**
     * Last "more pages" flag from the presenter; when false, onLoadMore shows "no more" instead of
     * asking for a page.
     */
    private boolean mIsloadMore;
    private MyOrderActivity mMyOrderActivity;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_list_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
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
        // The cast requires the fragment to be hosted by MyOrderActivity; any other host throws
        // ClassCastException.
        mMyOrderActivity = (MyOrderActivity) getActivity();
        orderAdapter = new MyOrderAdapter(getActivity(), dataManager, mOrderList);
        rvOrder.setAdapter(orderAdapter);
        // Loads only if setPresenter already ran; otherwise the list stays empty until a pull
        // refresh.
        if (mOrderPresenter != null)
            mOrderPresenter.refresh("2");
    }

    @Override
    protected View getTargetView() {
        return rvOrder;
    }

    @Override
    public void showOrderList(ArrayList<OrderData> orderList, boolean isloadMore) {
        mIsloadMore = isloadMore;
        if (isRefresh){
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
        // Empties the list and redraws it.
        mOrderList.clear();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTabRed(boolean isVisible) {
        if (mMyOrderActivity != null) {
            mMyOrderActivity.setTabRedVisible(2,isVisible);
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
        showEmpty(true,msg, R.drawable.ic_no_order_hint_svg);

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onRecRefresh() {
        // The handler runs on the calling thread's looper; refreshComplete is called right after
        // the request is made, not when data arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                indexPage = 1;
                isRefresh = true;
                mOrderPresenter.refresh("2");
                rvOrder.refreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onLoadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With the flag true the page goes from 1 to 2 and page 2 is requested; with it
                // false no request is made and the list is marked as having no more.
                if (mIsloadMore) {
                    indexPage++;
                    mOrderPresenter.loadMore("2", indexPage);
                    rvOrder.loadMoreComplete();
                } else {
                    rvOrder.setNoMore(true);
                }

            }
        }, 1000);
    }
}
