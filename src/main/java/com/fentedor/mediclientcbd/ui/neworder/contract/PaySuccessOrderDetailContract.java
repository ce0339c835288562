/*
 * Declares the paid-order detail page. It has a single presenter request by order id, one listener
 * callback and one view method, all of which deal in PaySucOrderDetailBean.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.PaySucOrderDetailBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface PaySuccessOrderDetailContract {
    interface view extends BaseView<presenter>{
        void showPaySuccessOrderDetail(PaySucOrderDetailBean data);
    }

    interface presenter extends BasePresenter{
        void getPaySuccessOrderDetail(String orderId);
    }

    interface onPaySuccessOrderListener extends BaseListener {
        void onPaySuccessOrderDetail(PaySucOrderDetailBean data);
    }
}
