/*
 * Posts a live-appointment form to the server for the add-booking screen: the caller hands in an
 * already serialized JSON body, and the callbacks drive the view's loading indicator and its
 * success notice.
 */
package com.zallalio.live.mvp.presenter;

import android.content.Context;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.live.mvp.contract.AddBookingContract;

public class AddBookingPresenter extends BasePresenter<AddBookingContract.View> implements AddBookingContract.Presenter {
    public AddBookingPresenter(Context context) {
        super(context);
    }

    @Override
    public void sumbitLiveAppointment(String liveParmas) {
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httPostJson("/live/appointment/submit/", requestParams, liveParmas, new ParseCallback() {
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int code) {
                getView().showSaveSuccess();
                getView().hideLoading();
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                getView().showLoading("\u6b63\u5728\u63d0\u4ea4\uff0c\u8bf7\u7a0d\u540e....");
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);
                getView().hideLoading();
            }
        }, "");


    }
}
