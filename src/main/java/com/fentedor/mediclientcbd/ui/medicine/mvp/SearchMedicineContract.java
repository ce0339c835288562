/*
 * Pairs a view and a presenter interface for a medicine search screen: the presenter fetches or
 * wipes saved search history and runs a keyword search, reporting each outcome to its own view
 * method.
 */
package com.fentedor.mediclientcbd.ui.medicine.mvp;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.medicine.bean.SelectMedicineJsonBean;

import java.util.List;

public class SearchMedicineContract {
    public interface view extends BaseView {
        void onGetHistorySearchList(List<SearchDoctorData> list);
        void showDeleteAllDate();
        void showSearchResult(List<SelectMedicineJsonBean.DataBean> list);

    }

    public interface presenter extends IPresenter<view> {
        public void getSearchHistoryList();
        public void deleteAllData();
        public void searchDoctorList(String key);

    }
}
