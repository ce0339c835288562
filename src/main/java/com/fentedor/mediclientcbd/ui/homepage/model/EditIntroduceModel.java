/*
 * Handles the profile introduction screen, reporting each step through
 * EditIntroduceContract.callback. It saves the text introduction, uploads images, registers
 * uploaded image URLs and deletes a single image. Server calls go through HttpUtil with the tag
 * kept from construction, while image files go through UploadFileManager. Each method shows the
 * loader in its before hook and hides it in its after hook, so the screen sees one loading cycle
 * per request.
 */
package com.fentedor.mediclientcbd.ui.homepage.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditIntroduceContract;

import java.util.List;

public class EditIntroduceModel {
    private EditIntroduceContract.callback mCallback;
    private String tag;

    public EditIntroduceModel(String tag,EditIntroduceContract.callback mCallback){
        this.mCallback = mCallback;
        this.tag = tag;
    }

    public void editIntroduce(String introduce){
        RequestParams params = new RequestParams();
        params.put("introduce",introduce);
        HttpUtil.getInstance().httGet("/user/introduce/update/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                mCallback.onGetEditInfoSuccess();
            }

            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }
        }, tag);
    }

    public void getInformationInsert(List<String> urls){
        // The URL list is serialised to a JSON array string, so two URLs become a two-element
        // array, and sent as the request body. The RequestParams object passed alongside stays
        // empty.
        String params = JsonUtil.toJsonString(urls);
        RequestParams paramsJson = new RequestParams();
        HttpUtil.getInstance().httPostJson("/user/information/insert/", paramsJson, params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                mCallback.onGetUploadImgSuccess();
            }

            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }
        }, tag);
    }

    /**
     * item is never sent to the server. It is captured by the callback and returned in
     * onGetDeletePhotoSuccess, so the screen learns which position the deleted photo held.
     */
    public void deleteInformationPhotos(String url,int item){
        RequestParams params = new RequestParams();
        params.put("url",url);
        HttpUtil.getInstance().httGet("/user/information/delete/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode res, int index) {
                mCallback.onGetDeletePhotoSuccess(item);
            }

            @Override
            public void onBefore(int index) {
                super.onBefore(index);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int index) {
                super.onAfter(index);
                mCallback.hideLoading();
            }
        }, tag);
    }

    public void uploadPicture(List<String> urls){
        // Unlike the other methods, no tag is passed here, and this callback's hooks take no index
        // argument.
        UploadFileManager.getInstance().uploadImage(urls, new ParseUploadCallBack() {
            @Override
            public void onSuccess(List<String> list) {
                // super.onSuccess runs before the list reaches the screen. The list passed on is
                // the one the upload callback receives, not the urls argument.
                super.onSuccess(list);
                mCallback.onGetUploadPhotoSuccess(list);
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }

            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }
        });
    }
}
