/*
 * Declares the confirm-order page for a product order. The presenter loads the order by id,
 * commits it with the user's sex, address, phone, time id and remark, or cancels it. The listener
 * returns the loaded data, the order id on commit, and a signal on cancel.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.ProOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface ProAffirmOrderContract {
    interface view extends BaseView<presenter>{
        void showProOrderInfor(ProOrderBean data);
    }

    interface presenter extends BasePresenter{
        void getProOrderInfor(String orderId);
        void commitOrder(String sex, String address, String phone, String timeId, String remark);
        void cancelOrder(String id);
    }

    interface onGetProOrderInforListener extends BaseListener {
        void onProOrderInfor(ProOrderBean data);
        void onCommitOrderSuccess(String orderId);
        void onCancelOrderSuccess();
    }
}
