/*
 * Sends the two label requests over the shared HttpUtil instance and reports back through the
 * callback given at construction. Each request calls showLoading in onBefore and hideLoading in
 * onAfter. A successful load forwards the parsed sections through onGetLabelList, and a successful
 * submit calls onSumbitLabelData.
 */
package com.fentedor.mediclientcbd.ui.label.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.label.bean.LabelListBean;
import com.fentedor.mediclientcbd.ui.label.bean.SubmitLabelBean;
import com.fentedor.mediclientcbd.ui.label.contract.LabelListContract;

import java.util.List;

public class LabelListModel {

    /**
     * Passed unchanged with every request to HttpUtil.
     */
    private String tag;
    private LabelListContract.callback mCallback;

    public LabelListModel(String tag, LabelListContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    public void getLabelListData(String memberId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        // Issues a GET with memberId as the only query parameter.
        HttpUtil.getInstance().httGet("/labels/list/", params, new ParseCallback() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Runs after the request, closing the loading state opened in onBefore.
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                // The response string is parsed directly as DataBean, not as the LabelListBean
                // wrapper, so the body is expected to hold the three sections at its top level.
                LabelListBean.DataBean bean = JsonUtil.parseObject(responseCode.getResponseStr(), LabelListBean.DataBean.class);
                mCallback.onGetLabelList(bean);
            }

        }, tag);
    }

    public void sumbitLabel(String memberId, List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> listBeans) {
        // The whole list goes into the body in its current order, with each entry's flags as they
        // stand.
        SubmitLabelBean labelBean = new SubmitLabelBean(memberId, listBeans);
        String strJson = JsonUtil.toJsonString(labelBean);
        RequestParams params = new RequestParams();
        // Params stay empty; the member id and labels travel only in the JSON body.
        HttpUtil.getInstance().httPostJson("/submit/labels/", params, strJson, new ParseCallback() {

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                // The reply body is not parsed; reaching onSuccess is enough to report the submit.
                mCallback.onSumbitLabelData();
            }

        }, tag);
    }
}
