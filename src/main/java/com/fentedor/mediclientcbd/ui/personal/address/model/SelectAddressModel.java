/*
 * Fetches one level at a time of a province, city, district and town hierarchy over HTTP and hands
 * each level to a SelectAddressContract callback. Every level after provinces is requested with
 * the id of an item from the level above, e.g. loadCityList with a province id returns that
 * province's cities. Each list is parsed from the raw response text into AreaData items. Three
 * loaders override onBefore and onAfter to show and hide a loading indicator; getStreet does not.
 */
package com.fentedor.mediclientcbd.ui.personal.address.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.personal.address.contract.SelectAddressContract;

import java.util.List;

public class SelectAddressModel {
    private String tag;
    private SelectAddressContract.callback mCallback;

    public SelectAddressModel(String tag, SelectAddressContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Provinces are the top level, so no parameters are sent.
     */
    public void loadrovince() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/province/list/", params, new ParseCallback<String>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                // Without a response code nothing is parsed and onGetProvinceList is not called;
                // the same check guards the city and area loaders.
                if (responseCode != null) {
                    List<AreaData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), AreaData.class);
                    mCallback.onGetProvinceList(list);
                }
            }
        }, tag);
    }

    /**
     * Sends the province id as provinceId; results go to onGetCityList.
     */
    public void loadCityList(String provinceId) {
        RequestParams params = new RequestParams();
        params.put("provinceId", provinceId);
        HttpUtil.getInstance().httGet("/user/city/list/", params, new ParseCallback<String>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                if (responseCode != null) {
                    List<AreaData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), AreaData.class);
                    mCallback.onGetCityList(list);
                }
            }
        }, tag);
    }

    /**
     * Uses the same district list endpoint and cityId parameter as DistractSelectModel, but parses
     * AreaData instead of DistractList and reports through onGetAreaList.
     */
    public void loadAreaList(String cityId) {
        RequestParams params = new RequestParams();
        params.put("cityId", cityId);
        HttpUtil.getInstance().httGet("/user/district/list/", params, new ParseCallback<String>() {

            @Override
            public void onBefore(int requestId) {
                super.onBefore(requestId);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestId) {
                super.onAfter(requestId);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int requestId) {
                if (responseCode != null) {
                    List<AreaData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), AreaData.class);
                    mCallback.onGetAreaList(list);
                }
            }
        }, tag);
    }

    /**
     * Sends the district id as districtId to the town list endpoint and reports towns through
     * onGetStreet, the callback the contract pairs with the street level.
     */
    public void getStreet(String districtId) {
        RequestParams params = new RequestParams();
        params.put("districtId", districtId);
        // A raw ParseCallback with only onSuccess overridden, so no loading indicator is shown or
        // hidden for this request and data arrives as Object.
        HttpUtil.getInstance().httGet("/user/town/list/", params, new ParseCallback() {

            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int requestId) {
                List<AreaData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), AreaData.class);
                mCallback.onGetStreet(list);
            }
        }, tag);
    }

}
