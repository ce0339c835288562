/*
 * Fetches a paid order's detail through PaySuccessOrderDetailModel and shows it on the view when
 * the result is non-null.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.ui.neworder.contract.PaySuccessOrderDetailContract;
import com.fentedor.mediclientcbd.ui.neworder.model.PaySuccessOrderDetailModel;

public class PaySuccessOrderDetailPresenter implements PaySuccessOrderDetailContract.presenter,
		PaySuccessOrderDetailContract.onPaySuccessOrderListener {
	private Context mContext;
	private PaySuccessOrderDetailContract.view mView;
	private PaySuccessOrderDetailModel mOrderDetailModel;

	public PaySuccessOrderDetailPresenter(Context context, PaySuccessOrderDetailContract.view view) {
		mContext = context;
		mView = view;
	}

	@Override
	public void start() {
		// The model is created here, so calling getPaySuccessOrderDetail before start() would fail
		// on a null field.
		mOrderDetailModel = new PaySuccessOrderDetailModel(this);
	}

	@Override
	public void getPaySuccessOrderDetail(String orderId) {
		mOrderDetailModel.getPaySucOrderDetail(orderId);
	}

	@Override
	public void onPaySuccessOrderDetail(PaySucOrderDetailBean mOrderDetail) {
		// A null result shows nothing and leaves the view's current content in place.
		if (mOrderDetail != null) {
			mView.showPaySuccessOrderDetail(mOrderDetail);
		}
	}

	@Override
	public void showLoading(String title) {
		// The caller's title is not passed on; the view always gets an empty string.
		mView.showLoading("");
	}

	@Override
	public void hideLoading() {
		mView.hideLoading();
	}
}
