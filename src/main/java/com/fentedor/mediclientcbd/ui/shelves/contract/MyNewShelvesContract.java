/*
 * Declares the presenter, view and callback for a list of shelves. loadShelvesList takes no
 * arguments. The callback side carries the ShelvesData list, separate success messages for add and
 * delete, and a refresh signal with no data, while the view only shows a list. Adding and deleting
 * share the single presenter method clickShelvesAddOrDelete.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

public class MyNewShelvesContract {

    public interface callback extends BaseCallback {
        void onGetAddShelevesSuccess(String msg);

        void onGetDeleteShelevesSuccess(String msg);

        void onGetRefreshShelves();

        void onGetShelvesList(List<ShelvesData> shelvesDataList);
    }

    public interface view extends BaseView {
        void showShelvesList(List<ShelvesData> shelvesDatas);
    }

    public interface presenter extends IPresenter<view> {

        void clickShelvesAddOrDelete(ShelvesData shelvesData);

        void onClickShelveSource(ShelvesData shelvesData);

        void onClickPublishSource();

        void loadShelvesList();
    }

}
