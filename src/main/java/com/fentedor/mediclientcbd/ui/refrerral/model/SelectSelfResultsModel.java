/*
 * Loads the list of diagnosis results with an HTTP GET that carries no parameters and passes the
 * parsed list to the listener given at construction. Loading is shown before the request and
 * hidden in onAfter. On success the list is delivered only when the parsed bean is non-null, and a
 * failure produces only a toast.
 */
package com.fentedor.mediclientcbd.ui.refrerral.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseDiagnosisBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.refrerral.contract.SelectSelfResultsContarct;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class SelectSelfResultsModel {

    private SelectSelfResultsContarct.SelectSelfResultsListener mListener;

    public SelectSelfResultsModel(SelectSelfResultsContarct.SelectSelfResultsListener listener) {
        this.mListener = listener;
    }

    public void getSelfResultList() {
        // Left empty because this endpoint is called without any query parameters.
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.DIAGNOSIS_RESULT_LIST, params, new ParseCallBack<ParseDiagnosisBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseDiagnosisBean parseDiagnosisBean, ResponseCode responseCode, int id) {
                // A null bean skips onGetResultList, so the presenter's empty-state message is not
                // shown in this case; only a non-null bean with a null or empty list triggers it.
                if (parseDiagnosisBean != null)
                    mListener.onGetResultList(parseDiagnosisBean.getDrInfoList());
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "selectselfresultsactivity", 68);
    }
}
