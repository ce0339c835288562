/*
 * Declares view, presenter and listener interfaces for a two-level choice, where a parent list is
 * loaded first and a sub list is then loaded for one parent's id, both as AreaData lists.
 */
package com.fentedor.mediclientcbd.popupwindow.contract;

import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class SelectBeGoodAtContract {

    public interface view extends BaseView<presenter> {

        void showParentList(List<AreaData> mList);

        void showSubList(List<AreaData> mList);
    }

    public interface presenter extends BasePresenter {

        void getParentList();

        void getSubList(String id);
    }

    public interface SelectBeGoodAtListener {

        void onGetParentList(List<AreaData> mList);

        void onGetSubList(List<AreaData> mList);
    }
}
