/*
 * Sends the follow request for a doctor as an HTTP POST and relays its lifecycle to the listener.
 * It shows a loading indicator before sending and reports success, or toasts the server message on
 * failure. It hides the indicator afterwards.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.AttentionDoctorContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class AttentionDoctorModel {

    /**
     * Set only by the constructor and used by every callback without a null check, so it must not
     * be null.
     */
    AttentionDoctorContract.OnGetAttentionListener onGetAttentionListener;

    public AttentionDoctorModel(AttentionDoctorContract.OnGetAttentionListener listener) {
        onGetAttentionListener = listener;
    }

    public void attention(String id,int follow) {
        RequestParams params = new RequestParams();
        params.put("doctorId",id);
        // The follow value is sent as given; this method does not check its range.
        params.put("follow",follow);
        HttpUtil.getInstance().httPost(Urls.ATTENTION_DOCTOR, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                onGetAttentionListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int requestCode) {
                // The response body is ignored; only the fact of success is reported.
                onGetAttentionListener.getAttentionSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                // Failures reach only a toast, so the listener gets no failure callback.
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                onGetAttentionListener.hideLoading();
            }
        }, "attention_doctor", 84);
    }

}
