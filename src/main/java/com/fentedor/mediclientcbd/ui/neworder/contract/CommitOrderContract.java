/*
 * Declares the commit-order page as a view, a presenter and a listener. getUserInfor loads a
 * CommitOrderBean from a PushOrderBean, and commitOrder submits the same kind of bean.
 * selectComeTime needs the caller's FragmentManager, and showComeTime receives a single String.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import androidx.fragment.app.FragmentManager;

import com.fentedor.mediclientcbd.bean.CommitOrderBean;
import com.fentedor.mediclientcbd.bean.PushOrderBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface CommitOrderContract {
    interface view extends BaseView<presenter>{
        void showUserInfor(CommitOrderBean infor);
        void showComeTime(String mYear);
    }

    interface presenter extends BasePresenter{
        void getUserInfor(PushOrderBean data);
        void commitOrder(PushOrderBean data);
        void selectComeTime(FragmentManager manager);
    }

    interface onGetUserInforListener extends BaseListener{
        void onGetUserInfor(CommitOrderBean data);
        /**
         * A successful commit reports both the order number and the order id, plus two flags.
         * These let the receiver branch on whether the order is a reservation and whether payment
         * is still required.
         */
        void onCommitOrderSuccess(String orderNo, String orderId, boolean isReservation,boolean isNeedPay);

    }
}
