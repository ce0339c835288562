/*
 * Declares the extended order detail page. Paid and unpaid orders are fetched by two distinct
 * presenter methods. Both share the single PaySucOrderDetailBean callback and show method, and
 * cancelOrder reports back through onCancelOrderSuccess.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface OrderMoreDetailContract {
    interface view extends BaseView<presenter>{
        void showOrderMoreDetail(PaySucOrderDetailBean data);

    }

    interface presenter extends BasePresenter{
        void getOrderMoreDetail(String orderId);
        void getNoPayOrderDetail(String orderId);
        void cancelOrder(String orderId);
    }

    interface onOrderMoreDetailListener extends BaseListener {
        void onOrderMoreDetail(PaySucOrderDetailBean data);
        void onCancelOrderSuccess();
    }
}
