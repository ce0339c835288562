/*
 * Loads the user's order list page by page through MyOrderModel and passes the list, a tab red-dot
 * flag and the loading state on to the view. The constructor registers itself with the view, and
 * start() must run before refresh or loadMore because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.app.Activity;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.ui.neworder.contract.MyOrderContract;
import com.fentedor.mediclientcbd.ui.neworder.model.MyOrderModel;

import java.util.ArrayList;

public class MyOrderPresenter implements MyOrderContract.presenter,
		MyOrderContract.onGetMyOrderListener {

	private Activity mActivity;

	private MyOrderModel mOrderModel;

	private MyOrderContract.view mView;

	public MyOrderPresenter(MyOrderContract.view view, Activity activity) {
		mView = view;
		mActivity = activity;
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		mOrderModel = new MyOrderModel(this);
	}

	@Override
	public void refresh(String nodeId) {
		// A refresh always asks for page 1, while loadMore passes the caller's page index
		// unchanged.
		mOrderModel.getMyOrderList(nodeId, 1);
	}

	@Override
	public void loadMore(String nodeId, int pageIndex) {
		mOrderModel.getMyOrderList(nodeId, pageIndex);
	}

	@Override
	public void onGetOrderList(ArrayList<OrderData> orderList, boolean isloadMore) {
		// Null and empty lists are treated the same: both calls below run whether or not this was
		// a load-more.
		if (orderList != null && orderList.size() != 0) {//有
			mView.showOrderList(orderList, isloadMore);


		} else {//无
			//底部没有数据
			mView.showNoOrderList();
			//空页面
			mView.showEmpty(mActivity.getResources().getString(R.string.no_order));
		}
	}

	@Override
	public void onGetTabRedVisible(boolean visible) {
		mView.showTabRed(visible);
	}

	@Override
	public void showLoading(String title) {
		mView.showLoading(title);
	}

	@Override
	public void hideLoading() {
		mView.hideLoading();
	}


}
