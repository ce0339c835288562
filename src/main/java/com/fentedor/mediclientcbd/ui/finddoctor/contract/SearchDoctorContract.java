/*
 * Interfaces for doctor search. The presenter searches by name and page, loads the search history
 * and signs a doctor. The listener carries the results and the history back, and the view shows
 * results, history and a sign confirmation.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.contract;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class SearchDoctorContract {

    public interface view extends BaseView<presenter> {

        void showDoctorList(List<DoctorData> signList, boolean isLoadMore);

        void showSignSuccess();

        /**
         * The view receives a status flag with the history, but the listener callback does not
         * carry one.
         */
        void showHistoryList(List<String> history,boolean status);

    }

    public interface presenter extends BasePresenter {

        void getDoctorLit(String name, int page);

        void getHistoryList();

        void clickSign(String doctorId);

        void destory();

    }

    public interface SearchDoctorListener extends BaseListener {

        void onGetDoctorList(List<DoctorData> signList, boolean isLoadMore);

        void onGetHistoryList(List<String> history);

    }

}
