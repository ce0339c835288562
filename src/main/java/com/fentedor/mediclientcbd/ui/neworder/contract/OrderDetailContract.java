/*
 * Declares the order detail page. The presenter fetches an OrderDetailBean by string id and
 * handles a tap on an OperateServiceBean. The listener receives the detail and a separate success
 * signal for the appointment-read-report action.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.OperateServiceBean;
import com.fentedor.mediclientcbd.bean.OrderDetailBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public interface OrderDetailContract {
    interface view extends BaseView<presenter>{
        void showOrderDetail(OrderDetailBean data);
    }

    interface presenter extends BasePresenter{
        void getOrderDetail(String id);
        void serviceClick(OperateServiceBean data);
    }

    interface onOrderDetailListener extends BaseListener {
        void onOrderDetail(OrderDetailBean data);
        void onAppointmentReadReportSuccess();
    }
}
