/*
 * Signs the current user up with a family doctor through a single sign endpoint, in two variants:
 * a plain request and a forced one that adds isForceSign. Both bracket the request with
 * showLoading and hideLoading on the listener given at construction and pass the parsed
 * ParseSignBean to the same onGetSignSuccess callback, so the listener cannot tell which variant
 * answered. Failures only show the server message as a toast.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.SignContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class SignModel {
    private SignContract.OnGetSignListener mListener;

    public SignModel(SignContract.OnGetSignListener listener) {
        this.mListener = listener;
    }

    /**
     * Plain sign request carrying only the doctor id.
     */
    public void sign(String doctorId) {
        RequestParams requstParams = new RequestParams();
        requstParams.put("doctorId", doctorId);
        HttpUtil.getInstance().httPost(Urls.SIGN_FAMILY_DOCTOR, requstParams,
                new ParseCallBack<ParseSignBean>() {
                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        mListener.showLoading("");
                    }

                    @Override
                    public void onSuccess(ParseSignBean parseSignBean, ResponseCode responseCode, int i) {
                        // The bean is passed on without a null check, so the listener must accept
                        // whatever the parser produced.
                        mListener.onGetSignSuccess(parseSignBean);
                    }

                    @Override
                    public void onFailure(ResponseCode responseCode, int i) {
                        // No listener callback on failure; the caller learns of it only through
                        // the toast.
                        ToastUtil.showMessage(responseCode.getMsg());
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mListener.hideLoading();
                    }
                }, "sign_tools", 6);
    }

    /**
     * Same endpoint, tag and callbacks as sign(); the only difference is the extra isForceSign
     * parameter.
     */
    public void changeSign(String doctorId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("doctorId", doctorId);
        requestParams.put("isForceSign", "1");
        HttpUtil.getInstance().httPost(Urls.SIGN_FAMILY_DOCTOR, requestParams, new ParseCallBack<ParseSignBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(ParseSignBean parseSignBean, ResponseCode responseCode, int i) {
                mListener.onGetSignSuccess(parseSignBean);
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
        }, "sign_tools", 6);
    }

}
