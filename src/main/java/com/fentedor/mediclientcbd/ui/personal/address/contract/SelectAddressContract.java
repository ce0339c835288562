/*
 * Declares roles for stepping through a four-level region hierarchy of province, city, area and
 * street, where each level gets its own view method, presenter loader and callback, all carrying
 * AreaData lists.
 */
package com.fentedor.mediclientcbd.ui.personal.address.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.personal.AreaData;

import java.util.List;

public class SelectAddressContract {

    public interface view extends BaseView {

        void showProvinceList(List<AreaData> list);

        void showCityList(List<AreaData> list);

        void showAreaList(List<AreaData> list);

        void showStreetList(List<AreaData> list);
    }

    public interface presenter extends IPresenter<view> {
        void loadrovince();

        /**
         * Each loader below takes the id of an item chosen from the level above; only the province
         * load needs none.
         */
        void loadCityList(String id);

        void loadAreaList(String id);

        void loadStreetList(String id);
    }

    public interface callback extends BaseCallback{
        void onGetProvinceList(List<AreaData> list);

        void onGetCityList(List<AreaData> list);

        void onGetAreaList(List<AreaData> list);

        void onGetStreet(List<AreaData> list);
    }
}
