/*
 * Fetches a doctor's details and that doctor's team over HTTP GET for the common doctor detail
 * fragment, and passes each successful result to the listener given at construction. Both requests
 * send the doctor ID as the doctorId parameter, and neither depends on the other. On failure each
 * one shows the response code's message as a toast, and the listener is not called.
 */
package com.fentedor.mediclientcbd.ui.doc_details.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.doc_details.contract.CommonDoctorDetailContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class CommonDoctorDetailModel {

    private Context context;
    private CommonDoctorDetailContract.onGetDocListener onGetDocListener;

    public CommonDoctorDetailModel(CommonDoctorDetailContract.onGetDocListener onGetDocListener, Context context) {
        this.context = context;
        this.onGetDocListener = onGetDocListener;
    }

    /**
     * The raw response string is parsed by JsonUtils.getDoctorDetails into a new DoctorData; a
     * null result is dropped, so the listener receives nothing.
     */
    public void getDocData(String doctorId) {

        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        HttpUtil.getInstance().httGet(Urls.DOCTOR_DETAILS, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode code, int tag) {
                DoctorData bean = new DoctorData();
                bean = JsonUtils.getDoctorDetails(bean, s);
                if (bean != null) {
                    onGetDocListener.onGetDocDetailsSuccess(bean);
                }
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "common_doctor_detail_fragment", 31);
    }

    /**
     * The callback is typed to ParseDoctorTeamBean, so the response arrives already parsed and is
     * forwarded without a null check.
     */
    public void getDoctorTeamList(String doctorId) {

        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        HttpUtil.getInstance().httGet(Urls.GET_DOCTOR_TETAILS_TEAM, params, new ParseCallBack<ParseDoctorTeamBean>() {
            @Override
            public void onSuccess(ParseDoctorTeamBean s, ResponseCode code, int tag) {

                onGetDocListener.onGetDoctorTeamList(s);
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "common_doctor_detail_fragment", 8);
    }
}
