/*
 * Loads an order's fuller detail and handles cancelling it. Both fetch methods hand off to
 * OrderMoreDetailModel, which is created in start(), and a detail result is shown only when it is
 * non-null. A cancel goes through a confirmation dialog, then the model; on success a change event
 * is posted on RxBus and the screen closes. The context must be an Activity, since it is cast in
 * order to finish it.
 */
package com.fentedor.mediclientcbd.ui.neworder.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.ui.neworder.contract.OrderMoreDetailContract;
import com.fentedor.mediclientcbd.ui.neworder.model.OrderMoreDetailModel;
import com.fentedor.mediclientcbd.widget.dialog.ShowDialog;

public class OrderMoreDetailPresenter implements OrderMoreDetailContract.presenter,
                                                                      OrderMoreDetailContract.onOrderMoreDetailListener {
    private Context mContext;
    private OrderMoreDetailContract.view mView;
    private OrderMoreDetailModel mOrderDetailModel;

    public OrderMoreDetailPresenter(Context context, OrderMoreDetailContract.view view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        mOrderDetailModel = new OrderMoreDetailModel(this);
    }

    @Override
    public void getOrderMoreDetail(String orderId) {
        mOrderDetailModel.getOrderMoreDetail(orderId);
    }

    @Override
    public void getNoPayOrderDetail(String orderId) {
        mOrderDetailModel.getNoPayOrderDetail(orderId);
    }

    @Override
    public void cancelOrder(String abstractId) {
        // Nothing is sent to the model until the user confirms in the dialog.
        orderCancelDialog(abstractId);
    }

    @Override
    public void onOrderMoreDetail(PaySucOrderDetailBean mOrderDetail) {
        if (mOrderDetail != null) {
            mView.showOrderMoreDetail(mOrderDetail);
        }
    }

    @Override
    public void onCancelOrderSuccess() {
        // The event goes out before finish(), so subscribers learn of the change before this
        // screen closes.
        orderChange();
        ((Activity) mContext).finish();
    }

    /***
     * 更新订单
     */
    private void orderChange() {
        FamilyInforChangedEvent writeBean = new FamilyInforChangedEvent();
        writeBean.setPaySuccess(true);
        // Posted under key "1006", the same key OrderPayPresenter uses for its order-change event.
        RxBus.getDefault().post("1006", writeBean);
    }

    /***
     * 取消订单
     */
    private void orderCancelDialog(final String abstractId) {
        ShowDialog.showOrderCancelDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderDetailModel.cancelOrder(abstractId);
            }
        });
    }

    @Override
    public void showLoading(String title) {
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
