/*
 * Declares the three roles of the visit-service-type screen: the view that renders the list, the
 * presenter that asks for it by id, and the listener through which the model returns parsed
 * results and loading events.
 */
package com.fentedor.mediclientcbd.ui.service;

import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public interface VisitServiceTypeContract {

    interface view extends BaseView<presenter> {
        void showVisitServiceType(ArrayList<ServiceProvide> typeBeanList);
    }

    interface presenter extends BasePresenter {
        void getVisitServiceType(String id);
    }

    interface onVisitServiceTypeListener extends BaseListener {
        void onVisitServiceType(ArrayList<ServiceProvide> typeBean);
    }
}
