/*
 * Supports publishing a goods source. It loads the form's base info, publishes a proxy source,
 * creates or updates a public shelf entry from a JSON body, and uploads detail and icon images.
 * HTTP calls go through HttpUtil with the constructor's tag; image uploads go through
 * UploadFileManager without it. Every path shows loading in onBefore and hides it in onAfter. The
 * three publish paths all end in onGetPublishSourceSuccess, while the two uploads report through
 * separate callbacks so detail and icon results stay apart.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.shelves.PublishBaseInfoBean;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceGoodsContract;

import java.util.List;

public class PublishSourceGoodsModel {

    private PublishSourceGoodsContract.callback mCallback;
    private String tag;

    public PublishSourceGoodsModel(String tag, PublishSourceGoodsContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }


    /**
     * Sends no parameters. The reply is already converted to PublishBaseInfoBean and forwarded
     * without a null check.
     */
    public void loadBaseInfo() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/goods/edit/info/", params, new ParseCallback<PublishBaseInfoBean>() {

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
            public void onSuccess(PublishBaseInfoBean data, ResponseCode code, int id) {
                mCallback.onGetBaseInfo(data);
            }
        }, tag);
    }

    public void publishProxySource(String id, String price, boolean isSendBroadcast) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("price", price);
        // The boolean is appended to an empty string, so the server receives the text true or
        // false.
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
        // The caller supplies the whole JSON body. The RequestParams object is passed to
        // httPostJson empty, and the string is sent without being checked here.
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
        // Differs from publishSourceService only in the endpoint. Both take a ready-made JSON
        // string and report the same success callback, so callers choose create or update by which
        // method they call.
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
     * Uploads run outside HttpUtil, so no tag is attached, and the no-argument onBefore and
     * onAfter drive the loading indicator.
     */
    public void uploadServiceImageDetails(List<String> files) {
        UploadFileManager.getInstance().uploadImage(files, new ParseUploadCallBack() {
            @Override
            public void onSuccess(List<String> result) {
                // super.onSuccess runs before the result is forwarded, so ParseUploadCallBack's
                // own handling of the list comes first.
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
     * Same upload as uploadServiceImageDetails; the only difference is that the result goes to
     * onGetServiceIconImage.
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
