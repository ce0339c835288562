/*
 * Talks to the server about a doctor invite. One GET loads the invite details by id, and another
 * GET refuses the invite. Both requests show loading before sending and report success through the
 * listener. On failure they toast the server message, and they hide loading afterwards.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseInviteDocInfoBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.DocInviteContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class DocInviteModel {

    /**
     * Set once in the constructor and used by every callback of both requests without a null
     * check, so it must not be null.
     */
    private DocInviteContract.DocInviteListener mListener;

    public DocInviteModel(DocInviteContract.DocInviteListener listener) {
        mListener = listener;
    }

    public void getInviteDocInfo(String code) {
        RequestParams params = new RequestParams();
        params.put("inviteId", code);
        HttpUtil.getInstance().httGet(Urls.INVITE_DOCTOR_DETAILS, params, new ParseCallBack<ParseInviteDocInfoBean>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseInviteDocInfoBean parseInviteDocInfoBean, ResponseCode responseCode, int requestCode) {
                // A null parsed body skips the callback, so the view gets no details and only the
                // loading indicator is hidden.
                if (parseInviteDocInfoBean != null) mListener.onGetInviteDocInfo(parseInviteDocInfoBean.getDocInfo());
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mListener.hideLoading();
            }
        }, "DocInviteActivity", 82);
    }

    /**
     * Refusing goes to the ACCEPT_INVITE endpoint with type 0. The id passed in is sent under
     * doctorId, not under inviteId as in getInviteDocInfo.
     */
    public void refuseInvite(String codeId) {
        RequestParams params = new RequestParams();
        params.put("doctorId", codeId);
        params.put("type", 0);//邀请 type=0拒绝
        HttpUtil.getInstance().httGet(Urls.ACCEPT_INVITE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int requestCode) {
                super.onBefore(requestCode);
                mListener.showLoading("正在提交");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int requestCode) {
                // The response content is not read; any success triggers the refuse callback.
                mListener.onGetRefuseSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                // Neither request reports failure to the listener; the user sees only the server's
                // message.
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int requestCode) {
                super.onAfter(requestCode);
                mListener.hideLoading();
            }
        }, "DocInviteActivity", 83);
    }

}
