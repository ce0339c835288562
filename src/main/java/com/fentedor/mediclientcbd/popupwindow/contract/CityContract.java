/*
 * Declares the three interfaces behind a five-level place picker: the view displays lists, the
 * presenter asks for them, and the listener carries model results back. Each level after provinces
 * is requested with an id from the level above, in the order province, city, area, street,
 * community, and every level uses the same AreaData element type.
 */
package com.fentedor.mediclientcbd.popupwindow.contract;

import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class CityContract {

    public interface view extends BaseView<presenter> {

        void showProvincesList(List<AreaData> mList);

        void showCityList(List<AreaData> mList);

        void showAreaList(List<AreaData> mList);

        void showStreetList(List<AreaData> mList);

        void showCommunityList(List<AreaData> mList);
    }

    public interface presenter extends BasePresenter {

        void getProvincesList();

        void getCityList(String provinceId);

        void getAreaList(String cityId);

        void getStreetList(String districtId);

        void getCommunityList(String townId);
    }

    public interface CityListener {

        void onGetProvincesList(List<AreaData> mList);

        void onGetCityList(List<AreaData> mList);

        void onGetAreaList(List<AreaData> mList);

        void onGetStreetList(List<AreaData> mList);

        void onGetCommunityList(List<AreaData> mList);
    }
}
