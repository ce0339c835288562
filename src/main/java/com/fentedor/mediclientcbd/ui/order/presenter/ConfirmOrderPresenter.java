/*
 * Runs the order confirmation screen: it loads the goods and address for an item, recalculates the
 * price when the quantity widget changes, and submits the order as JSON. start must run after the
 * view is attached, because it registers this presenter as the AmountView's input listener. Every
 * price recalculation sends the id stored by loadOrderDetails, so a load should come before any
 * amount change.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.content.Context;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.res.util.NetworkUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.AmountView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.OrderReqData;
import com.fentedor.mediclientcbd.data.parse.ParseConfirmOrderData;
import com.fentedor.mediclientcbd.ui.order.contract.ConfirmOrderContract;
import com.fentedor.mediclientcbd.ui.order.model.ConfirmOrderModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.view> implements ConfirmOrderContract.presenter, ConfirmOrderContract.callback, AmountView.onInputListener {

    private ConfirmOrderModel mModel;
    /**
     * Item id from the last loadOrderDetails, sent with each new quantity to calculatePrice.
     */
    private String id;

    public ConfirmOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new ConfirmOrderModel(id, this);
    }

    @Override
    public void start() {
        super.start();
        getView().getAmountView().setInputListener(this);
    }

    @Override
    public void loadOrderDetails(String id) {
        this.id = id;
        mModel.loadOrderDetails(id);
    }

    @Override
    public void onGetOrderDetails(ParseConfirmOrderData orderDetails) {
        if (orderDetails != null) {
            boolean haveAddress = false;
            if (orderDetails.getAddress() != null) {
                haveAddress = true;
            }
            if (orderDetails.getGoods() != null) {
                // Order flow 1 asks for a contact name and phone, prefilled from the address when
                // there is one and blank otherwise. Any other flow shows the address block, with
                // haveAddress telling the view whether one exists.
                if (orderDetails.getGoods().getOrderFlow() == 1) {
                    if (haveAddress) {
                        getView().showTelephoneInput(orderDetails.getAddress().getContactName(), orderDetails.getAddress().getContactPhone());
                    } else {
                        getView().showTelephoneInput("", "");
                    }
                } else {
                    getView().showAddress(haveAddress, orderDetails.getAddress());
                }
                getView().showOrderDetails(orderDetails.getGoods());
                // The initial price is shown for a quantity of "1" until the user changes the
                // amount.
                getView().showOrderPriceOrCount(orderDetails.getGoods().getPrice(), orderDetails.getGoods().getLhpPrice(), "1");
            }
        }
    }

    @Override
    public void onInputAmount(int amount) {
        // When offline, the amount widget is reset and a toast is shown, so the widget is not left
        // at a quantity whose price was never calculated.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            getView().getAmountView().reset();
            ToastUtil.normal(R.string.network_error);
            return;
        }
        mModel.calculatePrice(id, String.valueOf(amount));
    }

    @Override
    public void onGetCalculatePrice(String totalPrice, String lhpPrice, String count) {
        // An empty total leaves the previous price and count on screen.
        if (!StringUtil.isEmpty(totalPrice)) {
            getView().showOrderPriceOrCount(totalPrice, lhpPrice, count);
        }
    }

    @Override
    public void clickSubmitOrder(View view) {
        // throttleFirst keeps only the first click in each 2-second window, so quick double taps
        // submit once. Each call adds another click subscription on the given view.
        RxView.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                submitOrder(getView().getOrderReqData());
            }
        });
    }

    @Override
    public void submitOrder(OrderReqData orderReqData) {
        if (orderReqData != null) {
            // The request object is serialized with JsonUtil and sent to the model as one string.
            mModel.submitOrder(JsonUtil.toJsonString(orderReqData));
        }
    }

    @Override
    public void onGetSubmitOrderSuccess(String orderId) {
        getView().showSubmitOrderSuccess(orderId);
    }
}
