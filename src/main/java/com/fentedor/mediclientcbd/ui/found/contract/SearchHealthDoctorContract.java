/*
 * Declares the MVP contract for the doctor and content search screen. The presenter loads and
 * edits the local search history, runs paged searches by type and opens results. The callback
 * returns the history, then either sectioned content rows or doctor rows, and a chat session id.
 */
package com.fentedor.mediclientcbd.ui.found.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.data.search.SearchDoctorData;
import com.fentedor.mediclientcbd.ui.found.SearchDoctorHistoryAdatpter;
import com.fentedor.mediclientcbd.ui.found.model.SectionContentBean;

import java.util.List;

public class SearchHealthDoctorContract {


    public interface view extends BaseView{

        void showStartSearch();

        void showHistorySearchList(List<SearchDoctorData> searchDoctorList);

        /**
         * The result is typed Object because a search yields either content section rows or doctor
         * rows, depending on its type, and the receiver has to tell the two apart.
         */
        void showSearchResultList(Object result, boolean hasNext);

        void showSearchHint(String searchHint);

        void showDeleteEditStatus(boolean isShow);
    }


    public interface presenter extends IPresenter<view> {

        void loadLocalSearchHistory();

        void onClickListItem(FoundListItemData data);

        void onClickHistorySetType(String type);

        void searchDoctorList(String doctorName);

        void onClickDeleteSearch(int pos, SearchDoctorData data, SearchDoctorHistoryAdatpter searchDoctorHistoryAdatpter);

        void onClickSearchType(int deleteType);

        void onClickDelete();

        void onClickAllDelete();

        void onClickFinishDelete();

        void onLoadMore(int currentPage);


    }

    public interface callback extends BaseCallback{

        void onGetSearchList(List<SearchDoctorData> searchDoctorDataList);

        /**
         * SearchHealthDoctorModel.searchDoctorList sends the content search type here and every
         * other type to onGetDoctorList, each with the same hasNext value.
         */
        void onGetContentList(List<SectionContentBean> list, boolean hasNext);

        void onGetDoctorList(List<FoundListItemData> list, boolean hasNext);

        void onGetSessionId(String sessionId);
    }

}
