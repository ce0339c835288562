/*
 * Sends the two network requests for the screen through the HttpUtil singleton, parses each reply,
 * and hands the result to the listener given at construction. The sign-doctor request also opens
 * and closes the loading dialog through onBefore and onAfter; the list request does not. A failed
 * request only shows the server's message as a toast.
 */
package com.fentedor.mediclientcbd.ui.person_centre;

import com.google.gson.JsonObject;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorListBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class MyDoctorModel {
    private MyDoctorContract.myDoctorListener myDoctorListener;

    public MyDoctorModel(MyDoctorContract.myDoctorListener listener) {
        this.myDoctorListener = listener;
    }
    /**
     * 我的签约医生
     */
    public void getSignDoc() {
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httPost(Urls.SIGNDOCTOR_INFO, requestParams, new ParseCallBack<String>() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                myDoctorListener.showLoading("");
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int ext) {
                JsonObject jsonObject = JsonUtils.jsonData(data);

                // When the reply cannot be read as JSON, the listener gets no call and the screen
                // keeps its current header card.
                if (jsonObject != null) {
                    // Only the signDoc member of the reply is turned into the DoctorData object.
                    String dataJsonStr = JsonUtil.toJsonString(jsonObject.getAsJsonObject("signDoc"));
                    DoctorData signDoctorData = JsonUtil.getObject(dataJsonStr, DoctorData.class);
                    myDoctorListener.onGetSignDoctorSuccess(signDoctorData);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Closes the dialog opened in onBefore.
                myDoctorListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode errorCode, int id) {
                // The view is not told about the failure, so it keeps what it already shows.
                ToastUtil.showMessage(errorCode.getMsg());


            }
        }, "my_doctor_activity", 32);
    }

    /**
     * 共同关注列表
     *
     * @param page
     */
    public void getCareDoctorList(int page) {
        RequestParams requestParams = new RequestParams();

        // The page is sent as given; the activity counts pages from 1.
        requestParams.put("page", page);
        requestParams.put("type", 3);

        HttpUtil.getInstance().httPost(Urls.GET_DOCTOR_LIST, requestParams, new ParseCallBack<ParseDoctorListBean>() {
            @Override
            public void onSuccess(ParseDoctorListBean response, ResponseCode responseCode, int ext) {
                // The has-more flag is read from the raw response, separately from the parsed
                // bean.
                boolean isMore = JsonUtils.hasNextpage(responseCode.getResponse());

                if (response != null) {
                    // The bean's sign list is passed on as the followed doctors for this page.
                    myDoctorListener.onGetCareDoctorListSuccess(response.getSignList(), isMore);
                }

            }

            @Override
            public void onFailure(ResponseCode errorCode, int id) {
                ToastUtil.showMessage(errorCode.getMsg());
            }
        }, "my_doctor_activity", 32);
    }
}
