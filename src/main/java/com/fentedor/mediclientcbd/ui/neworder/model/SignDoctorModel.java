/*
 * Loads the doctors offered for an order with one request to the order doctor list. The reply
 * holds two objects, mediDoctor and signDoctor, which are parsed separately and delivered through
 * two listener calls. The page is always 1, and a family member filter is added only when an id is
 * given.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.SignDoctorBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.SignDoctorContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;

public class SignDoctorModel {

    private SignDoctorContract.onGetSingDoctorListener mSignListener;

    public SignDoctorModel(SignDoctorContract.onGetSingDoctorListener orderListener) {
        this.mSignListener = orderListener;
    }

    public void getSignDoctor(String familyid) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "1");
        // When StringUtil.isEmpty reports the id as empty, familyMemberId is left out of the
        // request instead of being sent blank.
        if (!StringUtil.isEmpty(familyid)) {
            requestParams.put("familyMemberId", familyid);
        }
        HttpUtil.getInstance().httGet(Urls.GET_ORDER_DOCTOR_LIST, requestParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int i) {
                // Each sub-object is turned back into a string and parsed again. mediDoctor goes
                // to onGetFenteDorDoctor before signDoctor goes to onGetSignDoctor.
                SignDoctorBean fenteDorDoctor = JsonUtil.getObject(responseCode.getResponseJson().getAsJsonObject("mediDoctor").toString(), SignDoctorBean.class);
                SignDoctorBean signDoctor = JsonUtil.getObject(responseCode.getResponseJson().getAsJsonObject("signDoctor").toString(), SignDoctorBean.class);
                mSignListener.onGetFenteDorDoctor(fenteDorDoctor);
                mSignListener.onGetSignDoctor(signDoctor);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }

            // Here onBefore and onAfter only call super, so no loading indicator is shown for this
            // request, unlike in the other models.
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }
        }, "signDoctorActivity", 59);
    }
}
