/*
 * Performs the update-check request: an HTTP GET with empty parameters to Urls.CHECK_UPDATE,
 * parsed into ParseUpdateInfoBena. Before and after the request it drives the listener's loading
 * show and hide. Success passes the parsed list on, while failure shows the response message
 * itself and does not go through the listener.
 */
package com.fentedor.mediclientcbd.update;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseUpdateInfoBena;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * 更新数据模型
 */
public class UpdateModel {
    private UpdateContract.onCheckUpdateListener mUpdateListener;

    public UpdateModel (UpdateContract.onCheckUpdateListener mUpdateListener) {
        this.mUpdateListener = mUpdateListener;
    }

    public void update () {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.CHECK_UPDATE, params, new ParseCallBack<ParseUpdateInfoBena>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                // onBefore and onAfter bracket the request, so showLoading and hideLoading come in
                // pairs around each check.
                mUpdateListener.showLoading("正在更新");
            }

            @Override
            public void onSuccess(ParseUpdateInfoBena parseUpdateInfoBena, ResponseCode responseCode, int id) {
                // A null parse result sends nothing to the listener, though hideLoading still
                // follows in onAfter.
                if (parseUpdateInfoBena != null) {
                    mUpdateListener.onSuccess(parseUpdateInfoBena.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mUpdateListener.hideLoading();
            }
        }, "update_app", 81);
    }
}
