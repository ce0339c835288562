/*
 * Groups the interfaces for shelves: getShelvesList takes a user id, and the resulting
 * SpShelvesData passes through onGetShelvesInfo on the callback to showShelvesList on the view.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;

public class ShelvesContract {
    public interface presenter extends IPresenter<view> {
        void getShelvesList(String userId);
    }

    public interface view extends BaseView {
        void showShelvesList(SpShelvesData data);
    }

    public interface  callback extends BaseCallback{
        void onGetShelvesInfo(SpShelvesData data);
    }
}
