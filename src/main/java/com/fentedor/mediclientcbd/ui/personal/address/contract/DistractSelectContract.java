/*
 * Declares view, presenter and callback roles for picking a district within a city: the presenter
 * takes a city id, and the callback and view each receive DistractList items.
 */
package com.fentedor.mediclientcbd.ui.personal.address.contract;

import com.zallalio.common.city.model.DistractList;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

import java.util.List;

public class DistractSelectContract {


    public interface view extends BaseView {
    void showCityList(List<DistractList> list);
}

    public interface presenter extends IPresenter<view> {
        void selectCity(String cityId);
    }

    public interface callback extends BaseCallback{
    void onGetCityList(List<DistractList> list);
}
}
