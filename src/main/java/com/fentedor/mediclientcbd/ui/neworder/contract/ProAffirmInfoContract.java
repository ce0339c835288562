/*
 * Declares the confirm-information page for a product order. getProOrderInfo loads a ProOrderBean,
 * and getOrderPrice recomputes the order price and pay price for an id, a source and a coupon id.
 * commitOrder sends the chosen price id, time batch, address, sex, phone and remarks.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface ProAffirmInfoContract {
    interface view extends BaseView<presenter>{
        void showProInfo(ProOrderBean data);
        void showUpdateOrderPrice(String orderPrice,String payPrice);
    }

    interface presenter extends BasePresenter{
        void getProOrderInfo(String orderId);
        void getOrderPrice(String id, String from, String couponId);
        void commitOrder(String lastpriceId, String timeBatch, String selAddress, String sex, String phone, String remarks);
    }

    interface onGetProInfoListener extends BaseListener {
        void onProInfo(ProOrderBean data);
        void onUpdateOrderPrice(String orderPrice, String payPrice);
        /**
         * The success callback returns the new order id together with whether payment is still
         * needed.
         */
        void onCommitInfoSuccess(String orderId, boolean isNeedPay);
    }
}
