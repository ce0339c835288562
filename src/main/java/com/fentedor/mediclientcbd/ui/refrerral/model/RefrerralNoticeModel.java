/*
 * Fetches one referral notice with an HTTP GET keyed by abstract id and passes the parsed referral
 * list to the listener given at construction. Loading is shown before the request and hidden in
 * onAfter, and the list is delivered only when parsing produced a non-null bean. On failure only a
 * toast with the response message appears and the listener gets nothing. The presenter registers
 * itself as the listener.
 */
package com.fentedor.mediclientcbd.ui.refrerral.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseReferralBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.refrerral.contract.RefrerralNoticeContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class RefrerralNoticeModel {

    private RefrerralNoticeContract.RefrerralNoticeListener mListener;

    public RefrerralNoticeModel(RefrerralNoticeContract.RefrerralNoticeListener listener) {
        this.mListener = listener;
    }

    public void getRefrerralNotice(String abstractId) {
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.REFRERRAL_NOTICE, params, new ParseCallBack<ParseReferralBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseReferralBean parseReferralBean, ResponseCode responseCode, int id) {
                // With a null bean the notice callback is skipped entirely, so the presenter's
                // first-element check never runs.
                if (parseReferralBean != null)
                    mListener.onGetRefrerralNotice(parseReferralBean.getReferralInfo());
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                // No listener call is made here; the view learns of the failure only through the
                // toast.
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "refrerralnoticeactivity", 67);
    }
}
