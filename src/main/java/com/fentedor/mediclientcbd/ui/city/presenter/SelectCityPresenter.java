/*
 * Drives the city picker screen. It shows an empty located city and the current history at once,
 * then asks the model for the full list and keeps the returned lists as shared state for the view.
 * Search text is matched against the cached cities by pinyin prefix or name substring through an
 * Android Filter. The results also replace the data of the list's first item decoration, so
 * section headers follow the filtered list. Chosen cities go into a stored history of at most
 * four, newest last. bindModel must run before initCityData or loadAddressList, since both use the
 * model it creates.
 */
package com.fentedor.mediclientcbd.ui.city.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import com.zallalio.common.city.decoration.SectionItemDecoration;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.city.model.City;
import com.zallalio.common.city.model.HistoryCity;
import com.zallalio.common.city.model.HotCity;
import com.zallalio.common.city.model.LocatedCity;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.ui.city.contract.SelectCityContract;
import com.fentedor.mediclientcbd.ui.city.model.SelectCityModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCityPresenter extends BasePresenter<SelectCityContract.view> implements SelectCityContract.presenter, SelectCityContract.callback, Filterable {


    /**
     * Starts with an empty name in initCityData and is replaced from the stored last city when
     * requestLocation finds one.
     */
    private LocatedCity mLocatedCity;
    private List<HistoryCity> mHistoryList = new ArrayList<>();
    private SelectCityModel mModel;
    /**
     * Full sorted list, replaced on each onGetAllCityList; the filter searches this list.
     */
    private List<City> mAllCityList = new ArrayList<>();
    private List<City> mSearchResult = new ArrayList<>();

    public SelectCityPresenter(Context context) {
        super(context);

    }

    @Override
    public void bindModel(String functionTag) {
        super.bindModel(functionTag);
        // The presenter is passed as the model's callback, so model results come back through
        // onGetAllCityList and onGetAddressList.
        mModel = new SelectCityModel(functionTag, this);
    }

    @Override
    public void initCityData() {
        mLocatedCity = new LocatedCity("");
        getView().showDefaultCity(mLocatedCity, mHistoryList);
        mModel.getAllCityList();

    }


    @Override
    public void onGetAllCityList(List<HistoryCity> mHistoryList, List<HotCity> mHotList, List<City> mAllCityList) {
        // Null hot or all-city lists become empty lists before reaching the view; the history list
        // is passed through as received.
        if (mHotList == null) {
            mHotList = new ArrayList<>();
        }
        if (mAllCityList == null) {
            mAllCityList = new ArrayList<>();
        }
        this.mAllCityList = mAllCityList;
        this.mHistoryList = mHistoryList;
        getView().showAllCityList(this.mHistoryList, mHotList, mAllCityList);
    }

    public void requestLocation() {
        // With no stored last city, mLocatedCity keeps its previous value, such as the empty-named
        // city set in initCityData, and that value is shown.
        City locationCity = (City) SPUtil.get("SP_LAST_CITY",null);
        if (locationCity != null){
            mLocatedCity = new LocatedCity(locationCity.getName());
            mLocatedCity.setLatitude(locationCity.getLatitude());
            mLocatedCity.setLongitude(locationCity.getLongitude());
            mLocatedCity.setName(locationCity.getName());
        }else{
            MaxLog.e("initLocation city == null");
        }
        // reLocation is passed as true on every call.
        getView().showLocationCity(mLocatedCity,true);
    }

    @Override
    public void saveHisoty(City desModel) {
        List<City> tmp = (List<City>) SPUtil.get("history_city", new ArrayList<>());
        if (tmp != null && tmp.size() != 0) {
            boolean isContains = false;
            int position = -1;
            // The scan does not stop at a match, so position ends on the last entry whose name
            // equals the chosen city.
            for (int i = 0; i < tmp.size(); i++) {
                if (tmp.get(i).getName().equals(desModel.getName())) {
                    isContains = true;
                    position = i;
                }
            }

            // An existing city moves to the end, while a new city first evicts the oldest entry
            // when four are stored. For example, [A,B,C,D] plus E gives [B,C,D,E], and [A,B,C,D]
            // plus B gives [A,C,D,B].
            if (isContains) {
                tmp.remove(position);
                tmp.add(desModel);
            } else {
                if (tmp.size() >= 4) {
                    tmp.remove(0);
                }
                tmp.add(desModel);
            }

        } else {
            tmp = new ArrayList<>();
            tmp.add(desModel);
        }
        SPUtil.save("history_city", tmp);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<City> mFilterResult = new ArrayList<>();
                for (City des : mAllCityList) {
                    // Pinyin is matched as a case-sensitive prefix and the name as a substring, so
                    // "shang" matches "shanghai" but "Shang" does not.
                    if (des.getPinyin().startsWith(constraint.toString()) || des.getName().contains(constraint.toString())) {
                        mFilterResult.add(des);
                    }
                }
                FilterResults results = new FilterResults();
                results.count = mFilterResult.size();
                results.values = mFilterResult;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android's Filter delivers results on the UI thread, and the cast requires the
                // recycler's first item decoration to be a SectionItemDecoration.
                mSearchResult = (List<City>) results.values;
                ((SectionItemDecoration) getView().getRecyclerView().getItemDecorationAt(0)).setData(mSearchResult);
                getView().showSearchCityList(mSearchResult);
            }
        };
    }

    @Override
    public void getLocationCity() {
        // The call reaches requestLocation through requestPermission, which simply forwards it.
        requestPermission();
    }

    public void requestPermission(){
        requestLocation();
    }

    @Override
    public void initSearch(EditText search, final List<City> mAllCityList) {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inPutStr = s.toString();
                // Clearing the text restores the list passed to initSearch rather than the cached
                // mAllCityList, and it updates the view and decoration directly without filtering.
                if (StringUtil.isEmpty(inPutStr)) {
                    mSearchResult = mAllCityList;
                    getView().showSearchCityList(mSearchResult);
                    ((SectionItemDecoration) getView().getRecyclerView().getItemDecorationAt(0)).setData(mSearchResult);
                } else {
                    // Each text change creates a new Filter, and Android runs its performFiltering
                    // on a worker thread before publishResults.
                    getFilter().filter(inPutStr);
                }
            }
        });
    }

    @Override
    public void loadAddressList() {
        mModel.loadAddressList();
    }

    @Override
    public void onGetAddressList(List<AddressData> addressList) {
        // A null address list from the model is ignored, leaving the view as it was.
        if (addressList != null){
            getView().showAddressList(addressList);
        }
    }

}
