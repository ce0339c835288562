/*
 * Interfaces for a paged recommended-doctor list. The presenter requests a page with a filter
 * bean. The list comes back through the listener and is then passed on to the view, each time
 * together with an isReset flag.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public class RecommendDoctorContract {

    public interface view extends BaseView<presenter> {

        void showDoctorList(ArrayList<RcoDocBean> docList, boolean isReset);

    }

    public interface presenter extends BasePresenter {

        void getDoctorList(int page, GetRecommendDoctorBean getRecommendDoctorBean);

    }

    public interface onGetDoctorListLisenter extends BaseListener {

        void getDoctorListListener(ArrayList<RcoDocBean> docList, boolean isReset);

    }

}
