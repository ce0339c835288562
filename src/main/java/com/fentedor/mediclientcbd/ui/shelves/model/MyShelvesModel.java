/*
 * Backs the personal shelf list: it fetches the private shelf list and posts remove and select
 * operations by shelf id. The two operations return no data to the view; on success they call
 * onGetRefreshShelvesList instead. Each of the three requests shows loading in onBefore and hides
 * it in onAfter.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.ShelvesListData;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyShelvesContract;

public class MyShelvesModel {
    private String tag;
    private MyShelvesContract.callback mCallback;

    public MyShelvesModel(String tag, MyShelvesContract.callback callback) {
        this.mCallback = callback;
        this.tag = tag;
    }

    /**
     * Sends no parameters, unlike MyServiceModel.getShelvesList, which calls the same path with a
     * shelfType. The reply is parsed as ShelvesListData, and a null result is dropped without any
     * callback.
     */
    public void getShelvesList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/private/goodsshelf/list/", params, new ParseCallback<ShelvesListData>() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(ShelvesListData data, ResponseCode code, int id) {
                if (data != null) {
                    mCallback.onGetShelvesList(data);
                }
            }
        }, tag);
    }

    /**
     * Inside the anonymous callback, the int id parameter shadows this method's String id. Any use
     * of the shelf id there would need a copy with a different name.
     */
    public void removeShelves(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httPost("/operation/private/goodsshelf/", params, new ParseCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object data, ResponseCode code, int id) {
                mCallback.onGetRefreshShelvesList();
            }
        }, tag);
    }

    /**
     * Posts only the id to the public shelf operation endpoint, without the flag that
     * MyServiceModel.platformShelvesUpdate adds.
     */
    public void selectShelves(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httPost("/operation/public/goodsshelf/", params, new ParseCallback() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object data, ResponseCode code, int id) {
                mCallback.onGetRefreshShelvesList();
            }
        }, tag);
    }


}
