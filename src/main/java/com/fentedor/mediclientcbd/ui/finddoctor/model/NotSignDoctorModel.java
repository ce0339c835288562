/*
 * Loads the banner and the recommended general and specialist doctor lists over HTTP GET, and
 * obtains the device location, passing each result to the listener. The two HTTP calls show
 * loading with an empty message before sending, toast the server message on failure and hide
 * loading afterwards. The location lookup shows loading when it starts and hides it when the
 * result arrives.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.google.gson.JsonObject;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.DocRequestBean;
import com.fentedor.mediclientcbd.bean.Parse.ParserRcoGpAndSpDocBean;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.bean.UrlBean;
import com.fentedor.mediclientcbd.common.LocationManager;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.NotSignDoctorContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class NotSignDoctorModel {

    /**
     * Package-private and set only by the constructor; all callbacks use it without a null check.
     */
    NotSignDoctorContract.onGetNoSignDocListener onGetNoSignDocListener;

    public NotSignDoctorModel(NotSignDoctorContract.onGetNoSignDocListener onGetNoSignDocListener) {
        this.onGetNoSignDocListener = onGetNoSignDocListener;
    }

    /**
     * Sends no parameters; the endpoint alone selects the banner.
     */
    public void getBanner() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.SIGN_BANNER, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                onGetNoSignDocListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int requestCode) {
                // The data part is turned back into JSON text and parsed into UrlBean, which goes
                // to the listener without a null check.
                JsonObject jsonObject = JsonUtils.jsonData(s);

                UrlBean bean = JsonUtil.getObject(jsonObject.toString(), UrlBean.class);
                onGetNoSignDocListener.onGetBannerSuccess(bean);
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                onGetNoSignDocListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "no_sign_doctor_fragment",29);
    }

    public void getGpAndSpcDocList(DocRequestBean requestBean) {
        RequestParams params = new RequestParams();
        // Area scope, place names and coordinates all come from the request bean, which must be
        // non-null. No page parameter is sent.
        params.put("areaStatus", requestBean.getAreaStatus());
        params.put("city", requestBean.getCity());
        params.put("district", requestBean.getDistrict());
        params.put("street", requestBean.getStreet());
        params.put("latitude", requestBean.getLatitude());
        params.put("longitude", requestBean.getLongitude());

        // The reply is parsed by hand from the raw string, since the callback's generic type is
        // String here.
        HttpUtil.getInstance().httGet(Urls.GET_RECOMMED_GP_AND_SP_DOCTOR_LIST, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                onGetNoSignDocListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int requestCode) {
                JsonObject jsonObject = JsonUtils.jsonData(s);
                ParserRcoGpAndSpDocBean bean = JsonUtil.getObject(jsonObject.toString(), ParserRcoGpAndSpDocBean.class);
                // A null parse result skips both callbacks.
                if (bean != null) {
                    // At least one list must be non-empty. If both are empty, neither callback fires
                    // and both lists keep their previous content.
                    if (bean.getGpDocList().size() > 0 || bean.getSpDocList().size() > 0) {
                        onGetNoSignDocListener.onGenDocListSuccess(bean.getGpDocList());
                        onGetNoSignDocListener.onSpcDocListSuccess(bean.getSpDocList());
                    }
                }
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                onGetNoSignDocListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "no_sign_doctor_fragment",30);
    }

    /**
     * Unlike FilterGenDoctorModel.getLocation, this passes the result straight to the listener
     * without the delivery executor.
     */
    public void getLocation() {
        LocationManager.getInstance().getLocation(new LocationManager.LocationCallBack() {
            @Override
            public void onGetLocationStart() {
                onGetNoSignDocListener.showLoading("");
            }

            @Override
            public void onReceiveLocation(boolean isSuccess, SDKLocationBean location) {
                onGetNoSignDocListener.hideLoading();
                // The success flag is dropped, so the listener gets the location even when the
                // lookup failed and must handle whatever location object comes with a failure.
                onGetNoSignDocListener.onGetLocaiotonSuccess(location);
            }
        });

    }
}
