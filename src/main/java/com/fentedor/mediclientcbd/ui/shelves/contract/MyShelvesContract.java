/*
 * Declares the shelves settings contract. initShelvesView hands the presenter two XRecyclerView
 * widgets, a list and a tab list. getShelvesList takes no arguments, and the callback carries a
 * single ShelvesListData plus a refresh signal with no data.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesListData;

/**
 *货架设置契约类
 *
 */
public class MyShelvesContract {

    public interface callback extends BaseCallback {
        void onGetShelvesList(ShelvesListData shelvesListData);

        void onGetRefreshShelvesList();
    }

    public interface view extends BaseView {
        void refreshShelvesList();

        /**
         * Declared on the view, so the view itself handles a tap on one shelf, with the chosen
         * ShelvesData.
         */
        void onClickShelves(ShelvesData shelvesData);
    }

    public interface presenter extends IPresenter<view> {

        void initShelvesView(XRecyclerView recyclerView, XRecyclerView tabRecyclerView);

        void getShelvesList();
    }
}
