/*
 * Supplies lookup lists for the organisation certification form and runs its three-step
 * submission: upload the certificate images, then the portrait, then post the whole record as
 * JSON. The lookup methods each send one GET with no loading indicator and forward the parsed
 * list. upLoadIdImage starts the chain. Each step starts the next one only from its success
 * handler, and rewrites OrgCertificationData fields from the values handed to the uploader to the
 * returned URLs. Every step shows and hides the loading indicator on its own.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.OrgCertificationData;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.certification.contract.OrganizeCertificationContract;

import java.util.List;

public class OrganizeCertificationModel {
    private OrganizeCertificationContract.callback mCallback;
    private String tag;

    public OrganizeCertificationModel(String tag, OrganizeCertificationContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }

    /**
     * 获取医院等级列表
     */
    public void getHospitalLevel(String attribute) {
        RequestParams params = new RequestParams();
        params.put("attribute",attribute);
        HttpUtil.getInstance().httGet("/user/hospital/level/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // The body is read as a JSON array of plain strings.
                List<String> strings = JsonUtil.parseArrList(code.getResponseStr(), String.class);
                mCallback.onGetHospitalLevel(strings);
            }
        }, tag);
    }

    /**
     * 获取企业属性
     */
    public void getOrganizeAttribute(String type) {
        RequestParams params = new RequestParams();
        params.put("type",type);
        HttpUtil.getInstance().httGet("/user/hospital/attribute/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<String> strings = JsonUtil.parseArrList(code.getResponseStr(), String.class);
                mCallback.onGetOrganizeAttribute(strings);
            }
        }, tag);
    }

    /**
     * 一级科目类型
     */
    public void getOrganizeCategory(String parentId) {
        RequestParams params = new RequestParams();
        // parentId is the only filter sent; the body is parsed as a list of ProfessionData.
        params.put("parentId",parentId);
        HttpUtil.getInstance().httGet("/user/profession/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                List<ProfessionData> categoryDataList = JsonUtil.parseArrList(code.getResponseStr(), ProfessionData.class);
                mCallback.onGetOrganizeCategory(categoryDataList);
            }
        }, tag);
    }
    /**
     * 提交认证信息
     */
    public void submitCertificationInfo(String jsonString){
        RequestParams params = new RequestParams();
        // jsonString is the whole request body, and params carries nothing.
        HttpUtil.getInstance().httPostJson("/user/organization/submit/", params, jsonString, new ParseCallback() {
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
            public void onSuccess(Object result, ResponseCode code, int requestCode) {
                // When reached through uploadPortrait, this ends the chain started by
                // upLoadIdImage.
                mCallback.onGetSubmitInfoSuccess();
            }
        },tag);
    }
    /**
     * 上传图片
     */
    public void upLoadIdImage(OrgCertificationData infoData) {
        // The certificate list is uploaded first. Its entries are replaced by the uploaded URLs in
        // onSuccess.
        UploadFileManager.getInstance().uploadImage(infoData.getCertificate(), new ParseUploadCallBack() {
            @Override
            public void onAfter() {
                mCallback.hideLoading();
            }

            @Override
            public void onBefore() {
                mCallback.showLoading("");
            }

            // This overload receives the URL list of a multi-image upload.
            @Override
            public void onSuccess(List<String> imageUrls) {
                super.onSuccess(imageUrls);
                infoData.setCertificate(imageUrls);
                // The portrait upload starts only after the certificate URLs are stored, so the
                // final JSON holds both.
                uploadPortrait(infoData);
            }
        });
    }

    /**
     * 上传头像
     */
    public void uploadPortrait(OrgCertificationData infoData){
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
                // The portrait value is overwritten in place with the uploaded URL, so the
                // caller's infoData no longer holds what it passed in.
                infoData.setPortrait(imageUrl.getUrl());
                // The record, with certificates and portrait now as URLs, is serialised and posted
                // through submitCertificationInfo, which shows its own loading indicator.
                String jsonString= JsonUtil.toJsonString(infoData);
                submitCertificationInfo(jsonString);
            }
        });
    }
}
