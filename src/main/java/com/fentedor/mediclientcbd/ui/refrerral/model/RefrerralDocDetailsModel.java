/*
 * Fetches a doctor's details with an HTTP GET keyed by doctor id and reports the parsed result to
 * the listener given at construction. The callback steps the listener through a fixed sequence:
 * loading is shown before the request, the doctor list is delivered on success, a toast shows the
 * server message on failure, and loading is hidden afterwards. The presenter passes itself in as
 * this listener, so these calls end up on its view.
 */
package com.fentedor.mediclientcbd.ui.refrerral.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseRefrerralDocBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.refrerral.contract.RefrerralDocDetailsContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class RefrerralDocDetailsModel {

    private RefrerralDocDetailsContract.RefrerralDocDetailListener mListener;

    public RefrerralDocDetailsModel(RefrerralDocDetailsContract.RefrerralDocDetailListener listener) {
        this.mListener = listener;
    }

    public void getDoctorDetails(String doctorId) {
        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        HttpUtil.getInstance().httGet(Urls.GET_ZK_DOCTOR_DETAILS, params, new ParseCallBack<ParseRefrerralDocBean>() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseRefrerralDocBean parseRefrerralDocBean, ResponseCode responseCode, int id) {
                // A null parse result delivers nothing, so the view keeps its current content,
                // while onAfter still clears the loading indicator.
                if (parseRefrerralDocBean != null)
                    mListener.onGetDocDetails(parseRefrerralDocBean.getJSONDoctor());
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                // A failure is reported only as a toast; the listener gets no callback, so the
                // view is not told the request failed.
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "refrerraldoctordetailsactivity", 66);
    }
}
