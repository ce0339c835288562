/*
 * Fetches one level of a place hierarchy per method with HTTP GET and hands the parsed list to the
 * listener given at construction. Each method builds fresh RequestParams, adds the parent id under
 * a level-specific key (provinces take none), and parses the response as ParseAreaBean. Results
 * come back through the listener's matching onGet method rather than as a return value, and only
 * when the parsed bean is non-null.
 */
package com.fentedor.mediclientcbd.popupwindow.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseAreaBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.popupwindow.contract.CityContract;

public class CityModel {

    /**
     * Receives every successful result; it is set once in the constructor and never replaced, so
     * it must be non-null by the time a request succeeds.
     */
    private CityContract.CityListener mListener;

    public CityModel(CityContract.CityListener listener) {
        this.mListener = listener;
    }

    /**
     * The top level needs no parent id, so the request carries empty parameters.
     */
    public void getProvincesList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.GET_PROVINCE_LIST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                // A null bean skips the listener entirely; the bean's list itself is passed on
                // unchecked, and CityPresenter then drops it if it is null.
                if (null != parseAreaBean) {
                    mListener.onGetProvincesList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {

            }
        }, "select_address_activity", 27);
    }

    public void getCityList(String provinceId) {
        RequestParams params = new RequestParams();
        // The parameter name differs per level: provinceId here, then cityId, districtId and
        // townId in the methods below.
        params.put("provinceId", provinceId);
        HttpUtil.getInstance().httGet(Urls.GET_CITY_LIST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                if (null != parseAreaBean) {
                    mListener.onGetCityList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {

            }
        }, "select_address_activity", 27);
    }

    public void getAreaList(String cityId) {
        RequestParams params = new RequestParams();
        // A city id selects the district endpoint, and the result goes to onGetAreaList, so area
        // and district name the same level.
        params.put("cityId", cityId);
        HttpUtil.getInstance().httGet(Urls.GET_DISTRICT_LIST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                if (null != parseAreaBean) {
                    mListener.onGetAreaList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {

            }
        }, "select_address_activity", 27);
    }

    public void getStreetList(String districtId) {
        RequestParams params = new RequestParams();
        // The parent of streets is sent as districtId, even though the listener and view call that
        // level area.
        params.put("districtId", districtId);
        HttpUtil.getInstance().httGet(Urls.GET_STREET_LIST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                if (null != parseAreaBean) {
                    mListener.onGetStreetList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {

            }
        }, "select_address_activity", 27);
    }

    public void getCommunityList(String townId) {
        RequestParams params = new RequestParams();
        // The deepest level; its parent id is sent as townId, while the level above is called
        // street everywhere else.
        params.put("townId", townId);
        HttpUtil.getInstance().httGet(Urls.GET_COMMUNITY_LIST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                if (null != parseAreaBean) {
                    mListener.onGetCommunityList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {

            }
        }, "select_address_activity", 27);
    }
}
