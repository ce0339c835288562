/*
 * Declares the three interfaces that link the screen's parts. The activity implements view,
 * MyDoctorPresenter implements presenter, and the same presenter implements myDoctorListener,
 * which MyDoctorModel uses to hand network results back. Data flows from view to presenter to
 * model, then back through the listener and view.
 */
package com.fentedor.mediclientcbd.ui.person_centre;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class MyDoctorContract {
    public interface view extends BaseView<presenter> {

        /**
         * 显示共同关注列表
         *
         * @param doctorDatas
         */
        void showCareDoctorList(List<DoctorData> doctorDatas, Boolean isMore);

        /**
         * 显示签约医生
         *
         * @param signDoctorData
         */
        void showSignDoc(DoctorData signDoctorData);

        void signDocSuccess();

    }

    public interface presenter extends BasePresenter {

        /**
         * 获取我的签约医生
         */
        void getSignDoc();

        /**
         * 关注医生列表
         */
        void getCareDocList(int page);

        /**
         * Signs the doctor with this id; success is reported to the view through signDocSuccess.
         */
        void clickSign(String docId);
    }
    public interface myDoctorListener extends BaseListener {

        /**
         * Receives the parsed sign doctor, which showSignDoc treats as absent when null or without
         * an id.
         */
        void onGetSignDoctorSuccess(DoctorData signDoctorData);

        /**
         * 获取关注医生列表
         *
         * @param doctorDatas
         */
        void onGetCareDoctorListSuccess(List<DoctorData> doctorDatas, Boolean isMore);


    }
}
