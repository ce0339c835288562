/*
 * Defines the MVP contract for the city-selection screen: the presenter interface the view drives,
 * the view interface the presenter renders into, and the callback interface through which the
 * model hands loaded city and address lists back to the presenter. A presenter that implements
 * both presenter and callback lets results flow from model to callback to view.
 */
package com.fentedor.mediclientcbd.ui.city.contract;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.city.model.City;
import com.zallalio.common.city.model.HistoryCity;
import com.zallalio.common.city.model.HotCity;
import com.zallalio.common.city.model.LocatedCity;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

import java.util.List;

public class SelectCityContract {

    public interface presenter extends IPresenter<view> {

        void initCityData();

        void getLocationCity();

        /**
         * The field's text is matched against the given full list, which is also what the view
         * shows again when the text is cleared.
         */
        void initSearch(EditText search, List<City> mAllCityList);

        void saveHisoty(City desModel);

        void loadAddressList();

    }

    public interface view extends BaseView {

        void showLocationCity(LocatedCity mLocatedCity,boolean reLocation);

        void showAllCityList(List<HistoryCity> mHistoryList, List<HotCity> mHotList, List<City> mAllCityList);

        void showDefaultCity(LocatedCity mLocatedCity, List<HistoryCity> mHistoryList);

        void showSearchCityList(List<City> mSearchResult);

        void showAddressList(List<AddressData> mAddressList);

        RecyclerView getRecyclerView();

    }

    public interface callback extends BaseCallback {

        void onGetAllCityList(List<HistoryCity> mHistoryList, List<HotCity> mHotList, List<City> mAllCityList);

        void onGetAddressList(List<AddressData> mAddressList);

    }

}
