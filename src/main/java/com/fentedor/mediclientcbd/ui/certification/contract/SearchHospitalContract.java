/*
 * Declares the MVP pieces for hospital search. The presenter is handed the search field and the
 * result list widget, and the callback returns the matching HospitalData items. The view uses
 * showSearch to switch between search results and search records.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import android.widget.EditText;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.certification.HospitalData;

import java.util.List;

public class SearchHospitalContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 搜索医院
         */
        void searchHospital(EditText searchHospital, XRecyclerView recyclerView);
    }

    public interface view extends BaseView {

        /**
         * 显示搜索记录
         */
        void showSearch(boolean isSearch);

    }

    public interface callback extends BaseCallback {

        /**
         * 搜索医院
         */
        void onGetSearchHospital(List<HospitalData> dataList);

    }

}
