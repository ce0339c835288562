/*
 * Declares the payment page. getOrderData and cancelOrder take an order id, while commitOrder
 * takes the order number plus an int payment type. The listener has no-argument callbacks for
 * commit and cancel success, and one that delivers the CommitOrderBean.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface OrderPayContract {
    interface view extends BaseView<presenter>{
        void showOrderPay(CommitOrderBean data);
    }

    interface presenter extends BasePresenter{
        void getOrderData(String id);
        void commitOrder(String orderNo, int payType);
        void cancelOrder(String id);
    }

    interface onGetPayOrderListener extends BaseListener {
        void onGetPayOrder(CommitOrderBean data);
        void onCommitOrderSuccess();
        void onCancelOrderSuccess();
    }
}
