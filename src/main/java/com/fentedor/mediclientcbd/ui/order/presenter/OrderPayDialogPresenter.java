/*
 * Sends an order payment with a password through OrderPayDialogModel and maps the result code it
 * returns to one outcome on the dialog.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.order.contract.OrderPayDialogContract;
import com.fentedor.mediclientcbd.ui.order.model.OrderPayDialogModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class OrderPayDialogPresenter extends BasePresenter<OrderPayDialogContract.view> implements OrderPayDialogContract.presenter, OrderPayDialogContract.callback {

    //支付密码错误
    private static final String PASSWORD_ERROR = "PASSWORD_ERROR";
    //余额不足
    private static final String INSUFFICIENT_BALANCE = "INSUFFICIENT_BALANCE";
    //支付成功
    private static final String SUCCESS = "SUCCESS";

    private OrderPayDialogModel mModel;

    public OrderPayDialogPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new OrderPayDialogModel(id, this);
    }

    @Override
    public void clickOrderPay(String orderId, String password) {
        // Both the order id and the password must be non-empty, otherwise no request is made.
        if (!StringUtil.isEmpty(orderId) && !StringUtil.isEmpty(password)) {
            mModel.orderPay(orderId, password);
        }
    }

    @Override
    public void onGetOrderPaySuccess(String result, String transactionNo) {
        // This callback receives every result code. A wrong password keeps the dialog and shows an
        // error, insufficient balance closes the dialog before the toast, and success passes the
        // transaction number on. An empty or unlisted code does nothing.
        if (!StringUtil.isEmpty(result)) {
            switch (result) {
                case PASSWORD_ERROR://密码错误
                    ToastUtil.normal(R.string.password_error);
                    getView().showPasswordError();
                    break;
                case INSUFFICIENT_BALANCE://余额不足
                    getView().closeOrderPayDialog();
                    ToastUtil.normal(R.string.balance_insufficient);
                    break;
                case SUCCESS://支付成功
                    getView().showOrderPaySuccess(transactionNo);
                    break;
            }
        }
    }
}
