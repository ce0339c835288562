/*
 * Declares the MVP pieces for specialty selection. The presenter fills the given list widget with
 * specialties, using the already-checked names and a content string, and later returns the chosen
 * specialties. The callback delivers the loaded SpecialtyData list, and the view adds nothing
 * beyond BaseView.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;

import java.util.List;

public class SelectSpecialtyContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 获取专业类型
         */
        void getSpecialtyList(XRecyclerView recyclerView, List<String> checkedlist, String contentStr);

        /**
         * 返回选择结果
         */
        void returnSelectSpecialties();
    }

    public interface view extends BaseView {

    }

    public interface callback extends BaseCallback {
        /**
         * 获取专业类型回调
         */
        void onGetSpecialtyList(List<SpecialtyData> data);
    }

}
