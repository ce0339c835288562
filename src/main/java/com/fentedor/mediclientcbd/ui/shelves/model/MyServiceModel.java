/*
 * Drives the service shelf screen. It lists shelves of a given type and runs three shelf
 * operations: toggling a platform shelf, removing a private shelf and deleting a platform source.
 * Each is one request that shows loading in onBefore and hides it in onAfter. All results go to
 * the one contract callback, and each operation reports success with the affected shelf's title.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.model.MyServiceBean;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyServiceContract;

public class MyServiceModel {

    private MyServiceContract.callback mCallback;
    private String tag;

    public MyServiceModel(String tag, MyServiceContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * The shelfType string is the only query parameter. The reply arrives already converted to
     * MyServiceBean and is passed on without a null check.
     */
    public void getShelvesList(String shelfType) {
        RequestParams params = new RequestParams();
        params.put("shelfType", shelfType);
        HttpUtil.getInstance().httGet("/private/goodsshelf/list/", params, new ParseCallback<MyServiceBean>() {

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
            public void onSuccess(MyServiceBean data, ResponseCode code, int id) {
                mCallback.onGetShelvesList(data);
            }
        }, tag);
    }


    /**
     * Sends the shelf's id and flag to the public shelf operation endpoint.
     * MyShelvesModel.selectShelves and both publish models' publishProxySource post to the same
     * endpoint.
     */
    public void platformShelvesUpdate(ShelvesData data) {
        RequestParams params = new RequestParams();
        params.put("id", data.getId());
        params.put("flag", data.getFlag());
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
            public void onSuccess(Object tt, ResponseCode code, int id) {
                // isSelect is read when the response arrives, not when the request was sent,
                // because the callback holds a reference to the same ShelvesData. A shelf marked
                // selected at that moment is reported as deleted; any other shelf is reported as
                // added.
                if (data.isSelect()) {
                    mCallback.onGetDeleteShelevesSuccess(data.getTitle());
                } else {
                    mCallback.onGetAddShelevesSuccess(data.getTitle());
                }
            }
        }, tag);
    }

    /**
     * Posts only the id to the private shelf operation endpoint, which
     * MyShelvesModel.removeShelves also uses, and reports a deletion carrying the shelf's title.
     */
    public void deletePrivateShelves(ShelvesData data) {
        RequestParams params = new RequestParams();
        params.put("id", data.getId());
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
            public void onSuccess(Object tt, ResponseCode code, int id) {
                mCallback.onGetDeleteShelevesSuccess(data.getTitle());
            }
        }, tag);
    }

    /**
     * Posts to a separate delete endpoint for public shelf types. Success goes through the same
     * deletion callback as deletePrivateShelves, so the callback alone cannot tell the two apart.
     */
    public void deletePlatformPrivateSource(ShelvesData data) {
        RequestParams params = new RequestParams();
        params.put("id", data.getId());
        HttpUtil.getInstance().httPost("/delete/public/shelftype/", params, new ParseCallback() {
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
            public void onSuccess(Object tt, ResponseCode code, int id) {
                mCallback.onGetDeleteShelevesSuccess(data.getTitle());
            }
        }, tag);
    }
}
