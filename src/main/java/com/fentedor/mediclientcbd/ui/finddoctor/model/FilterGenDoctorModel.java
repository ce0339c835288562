/*
 * Fetches filtered, paged doctor lists, posts a province and city pair to a conversion endpoint,
 * and obtains a device location, reporting each outcome through the shared listener. Both HTTP
 * calls follow one pattern: show loading before the request, hand parsed data to the listener on
 * success, toast the server message on failure, and hide loading afterwards. The location result
 * reaches the listener through the HTTP client's delivery executor instead of straight from the
 * location callback.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.ConverProCityData;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorListBean;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.common.LocationManager;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.FilterGenDoctorContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class FilterGenDoctorModel {

    private FilterGenDoctorContract.filterGenDoctorListener filterGenDoctorListener;

    public FilterGenDoctorModel(FilterGenDoctorContract.filterGenDoctorListener filterGenDoctorListener) {
        this.filterGenDoctorListener = filterGenDoctorListener;
    }

    /**
     * Every filter value comes from getRecommendDoctorBean, and city, district, street and
     * coordinates come from its nested data object. Both must be non-null, or building the
     * parameters throws before any request is sent.
     */
    public void getDoctorList(final int page, GetRecommendDoctorBean getRecommendDoctorBean, String privatePackageId) {
        RequestParams param = new RequestParams();
        param.put("page",page);
        param.put("city",getRecommendDoctorBean.getData().getCity());
        param.put("district",getRecommendDoctorBean.getData().getDistrict());
        param.put("street",getRecommendDoctorBean.getData().getStreet());
        param.put("starStatus",getRecommendDoctorBean.getStarStatus());
        param.put("sort",getRecommendDoctorBean.getSort());
        param.put("areaStatus",getRecommendDoctorBean.getAreaStatus());
        param.put("longitude",getRecommendDoctorBean.getData().getLongitude());
        param.put("latitude",getRecommendDoctorBean.getData().getLatitude());
        param.put("specialty",getRecommendDoctorBean.getSpecialty());
        param.put("privatePackageId",privatePackageId);
        HttpUtil.getInstance().httPost(Urls.GET_SEARCH_DOCTOR_LIST, param, new ParseCallBack<ParseDoctorListBean>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                filterGenDoctorListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseDoctorListBean parseDoctorListBean, ResponseCode responseCode, int requestCode) {
                // Both flags are read from the raw response text rather than from the parsed bean.
                // The status value is what the listener receives as its load-more flag.
                boolean status = JsonUtils.hasNextpage(responseCode.getResponse());
                boolean isLoadDefaultData = JsonUtils.getIsLoadDefaultData(responseCode.getResponse());
                // With a null parsed body the listener is not called, so the list and both flags
                // are dropped.
                if (parseDoctorListBean != null) {
                    filterGenDoctorListener.getGenDoctorListSuccess(parseDoctorListBean.getSignList(), status, isLoadDefaultData);
                }
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                filterGenDoctorListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "NewRecommendActivity", 86);
    }

    public void converProAndCity(String pro, String city) {
        RequestParams param = new RequestParams();
        param.put("province", pro);
        param.put("city", city);
        HttpUtil.getInstance().httPost(Urls.SEARCH_CONVERTDBAREA, param, new ParseCallBack<String>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                filterGenDoctorListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int requestCode) {
                // The data part of the reply is pulled out of the raw string and turned back into
                // JSON text, so that it can be parsed into ConverProCityData.
                String data = JsonUtil.toJsonString(JsonUtils.jsonData(s));
                // An empty data string skips both the parse and the callback.
                if (!StringUtils.isEmpty(data)) {
                    ConverProCityData bean = JsonUtil.getObject(data, ConverProCityData.class);
                    filterGenDoctorListener.getConverCityAndProSuccess(bean);
                }
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                filterGenDoctorListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "NewRecommendActivity", 87);
    }


    public void getLocation() {
        // Start time, kept so the log can show how long the location lookup took; for example, a
        // start at 1000 ms and a fix at 1350 ms logs 350 ms.
        final long l = System.currentTimeMillis();
        LocationManager.getInstance().getLocation(new LocationManager.LocationCallBack() {
            @Override
            public void onGetLocationStart() {
                filterGenDoctorListener.showLoading("正在定位");
            }

            @Override
            public void onReceiveLocation(final boolean isSuccess, final SDKLocationBean location) {
                // Loading is hidden directly in this callback, before the data callback is queued.
                filterGenDoctorListener.hideLoading();
                MaxLog.d("TAG", "原生定位耗时：" + (System.currentTimeMillis()-l) + "ms");
                // The result is handed to the HTTP client's delivery executor, so the listener
                // runs from that executor rather than from the location callback. isSuccess and
                // location are final so the Runnable can capture them.
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        filterGenDoctorListener.getLocationDataSuccess(isSuccess, location);
                    }
                });
            }
        });

    }
}
