/*
 * Drives the service information form. It loads the saved entry for an order, fetches the bookable
 * dates for a service mode, uploads one photo file per call and posts the completed form. Each
 * call reports to one onGetServiceInforListener, and all four share the tag
 * "ServiceInforWriteActivity". An upload returns its URL through onCommitServicePhotoSuccess,
 * while the commit sends whatever image list the UserServiceInforWriteBean holds. None of the
 * failure handlers tells the user anything.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.bean.ServiceInforBean;
import com.fentedor.mediclientcbd.bean.UserServiceInforWriteBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.ServiceInforWriteContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;

import java.io.File;
import java.util.ArrayList;

public class ServiceInforWriteModel {

    private ServiceInforWriteContract.onGetServiceInforListener mListener;

    public ServiceInforWriteModel(ServiceInforWriteContract.onGetServiceInforListener listener) {
        this.mListener = listener;
    }

    public void getServiceInfor(String abstractId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.GET_SERVICE_INFOR, requestParams, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // getObject takes the target class, and its result is assigned without a cast,
                // unlike the parseObject calls in the other models.
                ServiceInforBean serviceInforBean = JsonUtil.getObject(responseCode.getResponseStr(), ServiceInforBean.class);
                mListener.onGetServiceInfor(serviceInforBean);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "ServiceInforWriteActivity", 52);
    }

    /**
     * Sends only serviceMode, with no order id, and shows no loading indicator for this request.
     */
    public void getServiceTiem(String serviceMode) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("serviceMode", serviceMode);
        HttpUtil.getInstance().httGet(Urls.RESERVATION_DATE_TIME, requestParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                ArrayList<ApponitDate> lists = null;
                // The date list is built from responseCode.getResponse(), not from the response
                // string that the other handlers read.
                ArrayList<ApponitDate> serviceTimeList = JsonUtils.getServiceTimeList(lists, responseCode.getResponse());
                mListener.onGetServiceTime(serviceTimeList);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }
        }, "ServiceInforWriteActivity", 53);
    }

    /**
     * Copies ten bean fields into request parameters under server-side names that differ from the
     * getters. For example, getServiceTime is sent as date, getUserId as patientFamilyId and
     * getImageList as diseaseImgUrls.
     */
    public void commitServiceInfor(UserServiceInforWriteBean writeBean) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("abstractId", writeBean.getAbstractId());
        requestParams.put("address", writeBean.getServiceAddress());
        requestParams.put("date", writeBean.getServiceTime());
        requestParams.put("description", writeBean.getServiceDescribe());
        requestParams.put("diseaseImgUrls", writeBean.getImageList());
        requestParams.put("phone", writeBean.getServicePhone());
        requestParams.put("name", writeBean.getServiceName());
        requestParams.put("patientFamilyId", writeBean.getUserId());
        requestParams.put("descVoiceList", writeBean.getVoiceFile());//语音描述
        requestParams.put("idCard", writeBean.getIdCard());
        HttpUtil.getInstance().httPost(Urls.SAVE_INFORMATION, requestParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // Expects the reply JSON to carry an abstractId string. That returned id, not the
                // one sent, is what the listener receives.
                String abstractId = responseCode.getResponseJson().get("abstractId").getAsString();
                mListener.onCommitSuccess(abstractId);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "ServiceInforWriteActivity", 54);
    }

    /**
     * Builds the parameters using the fully qualified name of the same RequestParams class
     * imported above. The suffix is always jpg, whatever the file contains.
     */
    public void uploadImage(File file) {
        com.fentedor.maxim.http.params.RequestParams params = new com.fentedor.maxim.http.params.RequestParams();
        params.put("suffix", "jpg");
        params.put("type", "\u4fe1\u606f\u586b\u5199");
        params.put("file", file);
        HttpUtil.getInstance().httPost(Urls.UPLOAD_IMAGE_FILE, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // The uploaded file's address comes back under the url key and is forwarded
                // unchanged.
                String imageUrl = responseCode.getResponseJson().get("url").getAsString();
                mListener.onCommitServicePhotoSuccess(imageUrl);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "ServiceInforWriteActivity", 55);
    }
}
