/*
 * Has the same add, delete and refresh callbacks and the same presenter clicks as the shelves list
 * contract. Here, though, the callback and the view carry a single MyServiceBean instead of a list
 * of ShelvesData, and loading takes a user id.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.model.MyServiceBean;

/**
 * 我的服务契约类
 */
public class MyServiceContract {

    public interface callback extends BaseCallback {
        void onGetAddShelevesSuccess(String msg);

        void onGetDeleteShelevesSuccess(String msg);

        void onGetRefreshShelves();

        void onGetShelvesList(MyServiceBean dataList);
    }

    public interface view extends BaseView {
        void showShelvesList(MyServiceBean dataList);
    }

    public interface presenter extends IPresenter<view> {

        void clickShelvesAddOrDelete(ShelvesData shelvesData);

        void onClickShelveSource(ShelvesData shelvesData);

        void onClickPublishSource();

        void loadShelvesList(String userId);
    }

}
