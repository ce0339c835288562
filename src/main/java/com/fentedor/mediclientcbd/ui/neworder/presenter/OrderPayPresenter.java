/*
 * Runs the pay screen: it fetches the order's pay data, starts WeChat or Alipay payment by type,
 * and handles cancelling. onGetPayOrder caches the dialog flag and next route from that data, and
 * onCommitOrderSuccess later uses them to show a success dialog or open the route. Its success and
 * cancel paths post RxBus events for other subscribers to act on. start() must run before the
 * other calls because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.app.Activity;
import android.view.View;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.bean.event.ClosePayInterruptEvent;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderPayContract;
import com.fentedor.mediclientcbd.ui.neworder.model.OrderPayModel;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

import com.zallalio.common.res.base.BaseAppManager;

public class OrderPayPresenter implements OrderPayContract.presenter,
		OrderPayContract.onGetPayOrderListener {
	private Activity mActivity;
	private OrderPayContract.view mView;
	private DataManager mDataManager;
	private OrderPayModel mOrderPay;
	/**
	 * Both fields stay at their defaults until pay data arrives, so a success reported before that
	 * skips the dialog and opens no route, though it still finishes the activity.
	 */
	private boolean mIsShowDialog;
	private String nextStepRoute;

	public OrderPayPresenter(Activity activity, OrderPayContract.view listener, DataManager dataManager) {
		mActivity = activity;
		mView = listener;
		mDataManager = dataManager;
	}

	@Override
	public void start() {
		mOrderPay = new OrderPayModel(mActivity, this);
	}

	@Override
	public void onGetPayOrder(CommitOrderBean payShowData) {
		// A null result keeps the earlier values but is still passed on to the view.
		if (payShowData != null) {
			mIsShowDialog = payShowData.isShowDialog();
			nextStepRoute = payShowData.getNextStepRoute();
		}
		mView.showOrderPay(payShowData);
	}

	@Override
	public void onCommitOrderSuccess() {
		// The close event under key "1020" is posted before either branch, so it goes out even
		// while the success dialog is still open.
		noticePage();
		if (mIsShowDialog) {
			orderPaySuccessDialog();
		} else {
			openPage();
		}
	}

	/***
	 *  关闭上面页面
	 */
	private void noticePage() {
		ClosePayInterruptEvent closePayInterruptEvent = new ClosePayInterruptEvent();
		closePayInterruptEvent.setFinish(true);
		RxBus.getDefault().post("1020", closePayInterruptEvent);
	}

	@Override
	public void onCancelOrderSuccess() {
		orderChange();
		mActivity.finish();
	}

	@Override
	public void getOrderData(String abstractId) {
		mOrderPay.getPayOrder(abstractId);
	}

	@Override
	public void commitOrder(String abstractId, int payType) {
		payType(abstractId, payType);
	}

	@Override
	public void cancelOrder(String abstractId) {
		orderCancelDialog(abstractId);
	}

	@Override
	public void showLoading(String title) {
		mView.showLoading(title);
	}

	@Override
	public void hideLoading() {
		mView.hideLoading();
	}

	private void payType(String abstractId, int payType) {
		// Type 1 starts WeChat payment and type 2 starts Alipay; any other value does nothing.
		switch (payType) {
			case 1:
				mOrderPay.weixinPay(abstractId);
				break;

			case 2:
				mOrderPay.alipayPay(abstractId);
				break;
		}
	}

	/***
	 * 取消订单
	 */
	private void orderCancelDialog(final String abstractId) {
		ShowDialog.showOrderCancelDialog(mActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOrderPay.cancelOrder(abstractId);
			}
		});
	}

	private void orderPaySuccessDialog() {
		ShowDialog.showPaySuccess(mActivity, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openPage();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going home this way skips the "1006" change event that openPage posts.
				BaseAppManager.getInstance().clear(mActivity);
				mDataManager.gotoActivity(NewMainActivity.class);
			}
		}, R.string.pay_order_message);
	}

	private void openPage() {
		// Without a route, the change event is still posted and the activity still finishes.
		if (nextStepRoute != null) {
			Routers.open(mActivity, nextStepRoute);
		}
		orderChange();
		mActivity.finish();
	}

	/***
	 * 更新订单
	 */
	private void orderChange() {
		FamilyInforChangedEvent writeBean = new FamilyInforChangedEvent();
		writeBean.setPaySuccess(true);
		RxBus.getDefault().post("1006", writeBean);
	}

}
