/*
 * Declares the three roles of the common doctor detail screen: a presenter asked to load a doctor
 * and that doctor's team list, a view that shows them, and a listener that CommonDoctorDetailModel
 * calls back with each result.
 */
package com.fentedor.mediclientcbd.ui.doc_details.contract;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class CommonDoctorDetailContract {

    public interface presenter extends BasePresenter {

        public void initDoc(String doctorId);

        public void getDoctorTeamList(String doctorId);
    }

    public interface view extends BaseView {

        public void showTab();

        public void showDoc(DoctorData bean);

        public void showDoctorTeamList(ParseDoctorTeamBean bean);
    }

    public interface onGetDocListener extends BaseListener {

        public void onDocFail();
        /**
         * Called by CommonDoctorDetailModel with the parsed doctor, and only when parsing returned
         * a non-null bean.
         */
        public void onGetDocDetailsSuccess(DoctorData DoctorData);
        public void onGetDoctorTeamList(ParseDoctorTeamBean bean);
    }

}
