/*
 * Sends the three signing-related requests through the shared HttpUtil singleton and turns each
 * reply into one call on the SignView passed in. Each method builds its own params and anonymous
 * ParseCallBack. The view is called back from that callback; nothing is returned. No state is
 * shared between requests besides the context and log tag.
 */
package com.fentedor.mediclientcbd.mvp.model.impl;

import android.app.Activity;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.mvp.model.SignModel;
import com.fentedor.mediclientcbd.mvp.view.SignView;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SignModelImpl implements SignModel {

    private Activity mContext;
    private String TAG = SignModelImpl.class.getSimpleName();

    public SignModelImpl(Activity context) {
        this.mContext = context;
    }

    /**
     * 完善信息
     *
     * @param signView
     */
    @Override
    public void ImproveInfo(final SignView signView) {
        RequestParams perfectParams = new RequestParams();
        // Only the outcome matters here: the response body is ignored, success maps to true and
        // any failure to false.
        HttpUtil.getInstance().httGet(Urls.IS_PERFECT,perfectParams,new ParseCallBack<String>(){
            @Override
            public void onSuccess(String data, ResponseCode code, int httpCode) {
                signView.improveInfo(true);
            }

            @Override
            public void onFailure(ResponseCode code, int httpCode) {
                signView.improveInfo(false);
            }
        },TAG,101);

    }

    /**
     * 是否签约
     *
     * @param signView
     */
    @Override
    public void isSignDoc(final SignView signView) {
        RequestParams perfectParams = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.IS_SIGN,perfectParams,new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode code, int httpCode) {
                // On success the view receives null and no doctor is parsed.
                signView.isSignDoc(null);
            }

            @Override
            public void onFailure(ResponseCode code, int httpCode) {
                // The failure reply's body is parsed as a doctor list, and only its first entry
                // reaches the view. If parsing yields null or an empty list, the method returns
                // without calling the view at all.
                List<DoctorData> doctorDataList = new ArrayList<>();
                doctorDataList = JsonUtils.getDoctorList(doctorDataList,code.getResponse());
                if(doctorDataList == null || doctorDataList.size() <= 0){
                    return;
                }
                signView.isSignDoc(doctorDataList.get(0));
            }
        },TAG,102);
    }

    /**
     * 签约
     *
     * @param bean
     * @param state
     */
    @Override
    public void SignDoc(DoctorData bean, final int state, final SignView signView) {
        RequestParams params = new RequestParams();
        // bean must be non-null, since its id is read before any request is made; state is sent
        // unchanged as status.
        params.put("doctorId",bean.getId());
        params.put("status",state);

        HttpUtil.getInstance().httPost(Urls.SIGN_DOCTOR,params,new ParseCallBack<String>(){
            @Override
            public void onSuccess(String data, ResponseCode code, int httpCode) {
                // Parses the raw response held by the ResponseCode rather than the data argument.
                ParseSignBean signBean = JsonUtils.getSignSuccessData(code.getResponse());
                signView.signDoc(signBean);
            }

            @Override
            public void onFailure(ResponseCode code, int httpCode) {
                // Failures only show the server message as a toast; signView.signDoc is not
                // called, so the view gets no result for them.
                ToastUtil.showMessage(code.getMsg());
            }
        },TAG,103);
    }
}
