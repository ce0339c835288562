/*
 * Declares the presenter, view and listener roles for the signed doctor detail screen: loading the
 * signed doctor and a team list, and handling service and scan taps. SignDoctorDetailModel calls
 * the listener methods when its requests succeed.
 */
package com.fentedor.mediclientcbd.ui.doc_details.contract;

import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class SignDoctorDetailContract {

    public interface presenter extends BasePresenter {

        public void getSignDoc();
        public void clickService(ServiceProvide serviceProvide);
        public void clickScan();
        public void getDoctorTeamList(String doctorId);
    }

    public interface view extends BaseView<presenter> {

        public void showTab();
        public void showSignDoc(NewDocData newDocData);
        public void showDoctorTeamList(ParseDoctorTeamBean bean);
    }

    public interface onGetDocListener extends BaseListener {

        public void onGetSignDocSuccess(NewDocData newDocData);
        /**
         * Receives the first doctor's member ID and the first order's abstract ID, as taken by
         * SignDoctorDetailModel.getChatOrderId.
         */
        public void onGetChatOrderId(String docId, String orderId);
        public void onGetDoctorTeamList(ParseDoctorTeamBean bean);
    }

}
