/*
 * Loads the diagnosis result list for a DiagnosisView through the BasePresenter load call. Each
 * load sends a GET with no parameters. On success the parsed list goes to the view. On failure the
 * view gets an empty list and the response's error message is shown as a toast, so the view is
 * answered either way.
 */
package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.mvp.presenter.BasePresenter;
import com.fentedor.mediclientcbd.mvp.view.DiagnosisView;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;

public class DiagnosisPresentImpl implements BasePresenter {
    private Activity mContext;
    private DiagnosisView diagnosisView;
    private RequestParams params;

    public DiagnosisPresentImpl(Activity mContext, DiagnosisView diagnosisView) {
        this.mContext = mContext;
        this.diagnosisView = diagnosisView;
    }

    @Override
    public void load() {
        // A fresh RequestParams is created on each call, so nothing from an earlier load is
        // resent.
        params = new RequestParams();
        StringBuilder url = new StringBuilder();
        url.append("https://m.medapp.example").append("/diagnosis/patient/resultList/");
        HttpClientUtils.getInstance().httpGet(this.mContext, url.toString(), params, true, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean success, String json, int errorCode) {
                if (success) {
                    diagnosisView.getDiagnosisResultList(JsonUtils.getDiagnosisResultInfoList(json));
                } else {
                    diagnosisView.getDiagnosisResultList(new ArrayList<>());
                    ToastUtil.showMessage(JsonUtils.getErrorMessage(json));
                }
            }
        });
    }
}
