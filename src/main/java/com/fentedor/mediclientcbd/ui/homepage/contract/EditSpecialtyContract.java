/*
 * Groups the interfaces for choosing specialties: the presenter loads the list into a given
 * XRecyclerView and submits the selection, the callback returns SpecialtyData lists and edit
 * success, and the view receives the submitted specialties.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;

import java.util.List;

public class EditSpecialtyContract {
    public interface presenter extends IPresenter<view> {
        /**
         * The HomepageInfoData is passed together with the list view, so the current profile is
         * available while the specialty list is filled.
         */
        void getSpecialtyList(XRecyclerView recyclerList, HomepageInfoData data);

        void submitSelectSpecialties();
    }

    public interface view extends BaseView {
        void showSubmitSpecialty(List<SpecialtyData> specialtyList);
    }

    public interface callback extends BaseCallback{

        void onGetSpecialtyList(List<SpecialtyData> specialtyList);

        void onGetEditInfoSuccess();
    }
}
