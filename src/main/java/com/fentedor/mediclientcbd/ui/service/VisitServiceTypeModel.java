/*
 * Fetches the service types for one id with an HTTP GET and hands the parsed list to its listener.
 * The callback shows loading before the request and hides it afterwards. On success it parses the
 * response's Data field into ServiceProvide objects. A request failure or a parse error becomes a
 * toast instead.
 */
package com.fentedor.mediclientcbd.ui.service;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class VisitServiceTypeModel {

    private VisitServiceTypeContract.onVisitServiceTypeListener mTypeListener;

    public VisitServiceTypeModel(VisitServiceTypeContract.onVisitServiceTypeListener listener) {
        this.mTypeListener = listener;
    }

    /**
     * 获取机构服务服务类型
     */
    public void getVisitServiceType(String id) {
        RequestParams params = new RequestParams();
        // The id is sent as given, including null when the caller had none.
        params.put("id", id);

        HttpUtil.getInstance().httGet(Urls.GET_VISIT_SERVICE_TYPE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mTypeListener.showLoading("");
            }

            @Override
            public void onSuccess(String jsonString, ResponseCode rc, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // optString yields an empty string when Data is absent, rather than throwing.
                    String serviceType = jsonObject.optString("Data");
                    ArrayList<ServiceProvide> tempList = (ArrayList<ServiceProvide>) JsonUtil.parseArrList(serviceType, ServiceProvide.class);
                    // If parsing throws, the catch below logs and toasts, and the listener never
                    // receives a list, so the view keeps whatever it showed before.
                    mTypeListener.onVisitServiceType(tempList);
                } catch (Exception e) {
                    MaxLog.e(String.valueOf(e.getMessage()));
                    ToastUtil.showMessage("获取服务类型失败");
                }
            }

            @Override
            public void onFailure(ResponseCode rc, int id) {
                ToastUtil.showMessage(rc.getMsg());
            }

            @Override
            public void onAfter(int id) {
                // Loading ends here, not in onSuccess or onFailure, so neither of those branches
                // closes the dialog itself.
                super.onAfter(id);
                mTypeListener.hideLoading();
            }
        }, "get_visit_service_type_activity", 12);
    }
}
