/*
 * Declares the presenter, view and listener roles for the doctor details screen, which adds a
 * signed-doctor lookup and a paged doctor team list to the single-doctor and team requests.
 * DocDetailsModel reports each finished request through onGetDocListener, and also calls the
 * showLoading and hideLoading methods that this listener inherits from BaseListener.
 */
package com.fentedor.mediclientcbd.ui.doc_details.contract;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.RelatedDocBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class DocDetailsContract {

    public interface presenter extends BasePresenter {

        public void initDoc(String doctorId);
        public void getSignDoc();
        public void getDoctorTeamList(String doctorId);
        /**
         * pageCount is sent as the page parameter, and the result arrives through
         * getDocTeamSuccess together with a flag saying whether another page exists.
         */
        public void getDocTeam(String docId, int pageCount);
    }

    public interface view extends BaseView<presenter> {

        public void showTab();
        public void showDoc(DoctorData bean);
        public void showSignDoc(NewDocData newDocData);
        public void showDoctorTeamList(ParseDoctorTeamBean bean);
        public void showDocTeamList(List<RelatedDocBean> bean, boolean hasNextPage);
    }

    public interface onGetDocListener extends BaseListener {

        public void onDocFail();
        public void onGetDocDetailsSuccess(DoctorData DoctorData);
        public void onGetSignDocSuccess(NewDocData newDocData);
        public void onGetDoctorTeamList(ParseDoctorTeamBean bean);
        public void getDocTeamSuccess(List<RelatedDocBean> parseBean, boolean hasNextPage);
    }

}
