/*
 * Supports publishing a service source. It publishes a proxy source with price and inventory,
 * creates or updates a public shelf entry from a JSON body the caller builds, and uploads detail
 * and icon images. HTTP calls carry the constructor's tag through HttpUtil; uploads go through
 * UploadFileManager without it. Every path shows loading in onBefore and hides it in onAfter. All
 * three publish paths report onGetPublishSourceSuccess, so the callback alone does not say which
 * one finished.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceServiceContract;

import java.util.List;

public class PublishSourceServiceModel {

    private PublishSourceServiceContract.callback mCallback;
    private String tag;


    public PublishSourceServiceModel(String tag, PublishSourceServiceContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Posts to the shared public shelf operation endpoint with an inventory field that
     * PublishSourceGoodsModel.publishProxySource does not send. The boolean becomes the text true
     * or false through string concatenation, and every field goes out as a string.
     */
    public void publishProxySource(String id, String price, String inventory, boolean isSendBroadcast) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("price", price);
        params.put("inventory", inventory);
        params.put("isSendBroadcast", isSendBroadcast + "");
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
                mCallback.onGetPublishSourceSuccess();
            }
        }, tag);
    }

    public void publishSourceService(String jsonStr) {
        RequestParams params = new RequestParams();
        // The request params stay empty and the whole payload is the JSON string, which this
        // method sends as given without checking it.
        HttpUtil.getInstance().httPostJson("/public/goodsshelf/add/", params, jsonStr, new ParseCallback() {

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
                mCallback.onGetPublishSourceSuccess();
            }
        }, tag);
    }

    public void updateSourceService(String jsonStr) {
        RequestParams params = new RequestParams();
        // Same shape as publishSourceService but posted to the update endpoint, so callers choose
        // create or update by which method they call.
        HttpUtil.getInstance().httPostJson("/update/public/goodsshelf/", params, jsonStr, new ParseCallback() {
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
                mCallback.onGetPublishSourceSuccess();
            }
        }, tag);
    }

    /**
     * Hands the file list to UploadFileManager. The returned list is forwarded to the details
     * callback only after super.onSuccess has run.
     */
    public void uploadServiceImageDetails(List<String> files) {
        UploadFileManager.getInstance().uploadImage(files, new ParseUploadCallBack() {
            @Override
            public void onSuccess(List<String> result) {
                super.onSuccess(result);
                mCallback.onGetServiceDetailsImage(result);
            }

            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }
        });
    }

    /**
     * Identical to uploadServiceImageDetails except that the result goes to onGetServiceIconImage,
     * which keeps icon and detail images apart for the view.
     */
    public void uploadServiceImageIcon(List<String> files) {
        UploadFileManager.getInstance().uploadImage(files, new ParseUploadCallBack() {
            @Override
            public void onSuccess(List<String> result) {
                super.onSuccess(result);
                mCallback.onGetServiceIconImage(result);
            }

            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }
        });
    }
}
