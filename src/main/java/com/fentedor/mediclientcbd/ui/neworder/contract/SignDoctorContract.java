package com.fentedor.mediclientcbd.ui.neworder.contract;

import com.fentedor.mediclientcbd.bean.SignDoctorBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

/**
 * Contract for picking between the signed doctor and a fentedor doctor for a family member.
 */
public interface SignDoctorContract {
    interface view extends BaseView<presenter>{
        void showSignDoctor(SignDoctorBean data);
        void showFentedorDoctor(SignDoctorBean data);
    }

    interface presenter extends BasePresenter{
        /**
         * Takes the familyMemberId, which may be null.
         */
        void GetSignDoctor(String data);
    }
    interface onGetSingDoctorListener extends BaseListener{
        void onGetSignDoctor(SignDoctorBean data);
        /**
         * Delivers the fentedor doctor, kept separate from the signed-doctor callback.
         */
        void onGetFenteDorDoctor(SignDoctorBean infor);
    }
}
