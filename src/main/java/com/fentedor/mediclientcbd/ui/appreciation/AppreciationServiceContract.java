/*
 * Declares the roles of the service screen: the model reports through onGetServiceListener,
 * Presenter drives the model, and View receives the results. onSuccess signals that a fetch
 * finished and the groups can be read from storage, while the other callbacks carry lists of
 * service groups or services.
 */
package com.fentedor.mediclientcbd.ui.appreciation;

import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public interface AppreciationServiceContract {
    interface onGetServiceListener extends BaseListener {
        void onSuccess();
        void onGetServiceSuccess(ArrayList<ServiceProvide> serviceProvides);
        void onGetServiceTypeSuccess(ArrayList<AddServiceData> serviceType);
    }

    interface View extends BaseView<Presenter> {
       void showSuccess();
       void showServiceType(ArrayList<AddServiceData> serviceType);
       void showServicePack(ArrayList<ServiceProvide> serviceProvides);
    }

    interface Presenter extends BasePresenter {
        void getServiceData();
        void getServiceType();
        void getServicePack(String seq);

    }

}
