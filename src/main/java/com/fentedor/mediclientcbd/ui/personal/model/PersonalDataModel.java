/*
 * Fetches, saves and uploads data for the personal-data screen through HttpUtil and reports to
 * PersonalDataListener. getPersonalInfo reads the stored member list. savePersonalInfo posts
 * height, weight, BMI, portrait, gender and birthday. uploadPortraitFile sends an image file and
 * hands back its url. The upload itself posts no portrait field; savePersonalInfo is the call that
 * sends one. Each request shows an empty loading message first and hides it at the end.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParsePersonalnfoBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalDataContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;

public class PersonalDataModel {

    private PersonalDataContract.PersonalDataListener mListener;

    public PersonalDataModel(PersonalDataContract.PersonalDataListener listener){
        this.mListener = listener;

    }

    /**
     * Same GET as BaseInformationModel.getPersonalInfo, except that a failure here toasts the
     * server message.
     */
    public void getPersonalInfo(){
        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httGet(Urls.WATCH_PERSONAL_DATA, params, new ParseCallBack<ParsePersonalnfoBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(ParsePersonalnfoBean parsePersonalnfoBean, ResponseCode responseCode, int id) {
                // A null parse result skips onGetPersonalInfo.
                if(parsePersonalnfoBean != null){
                    mListener.onGetPersonalInfo(parsePersonalnfoBean.getMember());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },"personaldata_activity",22);

    }

    /**
     * 保存个人信息
     */
    public void savePersonalInfo(String portrait,String height,String weight,String bmi,String gender,String birthday){
        // All six values are sent as strings exactly as given, under the upper-case key BMI for
        // the index. Nothing is checked or computed here, so the BMI must arrive already worked
        // out.
        RequestParams params = new RequestParams();
        params.put("height", height);
        params.put("weight", weight);
        params.put("BMI", bmi);
        params.put("portrait",portrait);
        params.put("gender",gender);
        params.put("birthday",birthday);

        HttpUtil.getInstance().httPost(Urls.EDIT_PERSONAL_DATA, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {

                mListener.onGetSaveSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },"personaldata_activity",23);


    }

    /**
     * Posts the file to Urls.UPLOAD_IMAGE_FILE with suffix fixed to jpg and a fixed type label,
     * whatever the file's real format is.
     */
    public void uploadPortraitFile(File file){
        RequestParams params = new RequestParams();
        params.put("suffix","jpg");
        params.put("type", "头像");
        params.put("file", file);

        HttpUtil.getInstance().httPost(Urls.UPLOAD_IMAGE_FILE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // The url is read from the raw response JSON held by ResponseCode, not from the
                // String body, and only when that JSON exists.
                if(responseCode.getResponseJson()!= null){
                    mListener.onGetPortrait(responseCode.getResponseJson().get("url").getAsString());
                }

            }

            // A failed upload shows no message and calls no listener method.
            @Override
            public void onFailure(ResponseCode responseCode, int id) {
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "personaldata_activity", 23);
    }


}
