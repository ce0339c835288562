/*
 * Declares the view, presenter and listener interfaces for showing one doctor's details. The
 * presenter is asked with a doctor id, the model reports a list of doctors to the listener, and
 * the view receives a single bean.
 */
package com.fentedor.mediclientcbd.ui.refrerral.contract;

import com.fentedor.mediclientcbd.bean.DoctorBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class RefrerralDocDetailsContract {

    public interface view extends BaseView<presenter> {

        void showDocDetails(DoctorBean bean);
    }

    public interface presenter extends BasePresenter {


        void getDoctorDetails(String doctorId);
    }

    public interface RefrerralDocDetailListener extends BaseListener {

        void onGetDocDetails(List<DoctorBean> mDoctorList);
    }
}
