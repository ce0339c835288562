/*
 * Backs the personal certification form with lookups for company types, roles and role parents, a
 * fetch of the previously submitted record, and a chained submission. The chain runs
 * upLoadIdImage, then uploadPortrait, then submitCertificationInfo. Each step is started from the
 * previous step's success handler, and the image values in PersonalCertificationData are replaced
 * with uploaded URLs before the record is serialised and posted. Lookups show no loading
 * indicator, while the fetch and each chain step show one in onBefore and hide it in onAfter.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.certification.contract.PersonalCertificationContract;

import java.util.List;

public class PersonalCertificationModel {
    private PersonalCertificationContract.callback mCallback;
    private String tag;

    public PersonalCertificationModel(String tag,PersonalCertificationContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }

    /**
     * Takes no input and parses the response as a list of strings.
     */
    public void getCompanyType() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/company/type/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<String> strings = JsonUtil.parseArrList(code.getResponseStr(), String.class);
                mCallback.onGetCompanyTypeList(strings);
            }
        }, tag);
    }

    /**
     * getRole and getRoleParent send the same request to the same endpoint. They differ only in
     * which callback receives the list, so the caller picks the target list by choosing the
     * method.
     */
    public void getRole(String parentId) {
        RequestParams params = new RequestParams();
        params.put("parentId",parentId);
        HttpUtil.getInstance().httGet("/user/profession/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<ProfessionData> professionDataList = JsonUtil.parseArrList(code.getResponseStr(), ProfessionData.class);
                mCallback.onGetRoleList(professionDataList);
            }
        }, tag);
    }

    public void getRoleParent(String parentId){
        RequestParams params = new RequestParams();
        params.put("parentId",parentId);
        HttpUtil.getInstance().httGet("/user/profession/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<ProfessionData> professionDataList = JsonUtil.parseArrList(code.getResponseStr(), ProfessionData.class);
                mCallback.onGetRoleParentList(professionDataList);
            }
        }, tag);
    }

    /**
     * 获取已经提交的信息
     */
    public void getSubmitInfo(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/certification/info/", params, new ParseCallback() {
            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // The response is mapped to one PersonalCertificationData and forwarded without a
                // null check.
                PersonalCertificationData personalCertificationData=JsonUtil.getObject(code.getResponseStr(),PersonalCertificationData.class);
                mCallback.onGetSubmitInfo(personalCertificationData);
            }
        },tag);
    }

    /**
     * 上传图片
     */
    public void upLoadIdImage(PersonalCertificationData infoData) {
        // The certificate list is uploaded first, and the portrait upload starts only from this
        // call's success handler.
        UploadFileManager.getInstance().uploadImage(infoData.getCertificate(), new ParseUploadCallBack() {
            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(List<String> imageUrls) {
                super.onSuccess(imageUrls);
                // The certificate values in infoData are replaced by the returned URLs in place,
                // and the same object is passed to the next step.
                infoData.setCertificate(imageUrls);
                uploadPortrait(infoData);
            }
        });
    }

    /**
     * 上传头像
     */
    public void uploadPortrait(PersonalCertificationData infoData){
        // Here the single-file onSuccess(FileData) overload is the one overridden, so one uploaded
        // file comes back.
        UploadFileManager.getInstance().uploadImage(infoData.getPortrait(), new ParseUploadCallBack() {
            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(FileData imageUrl) {
                super.onSuccess(imageUrl);
                // After this line both image fields hold uploaded URLs, and the record is
                // serialised in that state.
                infoData.setPortrait(imageUrl.getUrl());
                String jsonString=JsonUtil.toJsonString(infoData);
                submitCertificationInfo(jsonString);
            }
        });
    }
    /**
     * 提交个人认证信息
     */
    public void submitCertificationInfo(String infoData){
        RequestParams params = new RequestParams();
        // infoData here is a JSON string, not the data object. It is posted as the body, with
        // params left empty.
        HttpUtil.getInstance().httPostJson("/user/certification/submit/", params, infoData, new ParseCallback() {
            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // Reaching this handler ends the chain; the response body is ignored.
                mCallback.onGetSubmitInfoSuccess();
            }
        },tag);
    }
}
