/*
 * Sends the logout request to the server and reports through its listener. Loading is shown before
 * the request with a logout message, success is reported through getLoginLoginSuccess, a failure
 * becomes a toast of the server's message, and loading is hidden once the request ends.
 */
package com.fentedor.mediclientcbd.ui.setting;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class SettingModel {

    private SettingModeContract.onGetLogoutLoginListener mSettingModeListener;

    public SettingModel(SettingModeContract.onGetLogoutLoginListener listener) {
        this.mSettingModeListener = listener;
    }

    public void logoutLogin() {
        // The request carries no parameters.
        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httPost(Urls.LOGOUT_LOGIN, params, new ParseCallBack() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mSettingModeListener.showLoading("正在退出登录");
            }

            @Override
            public void onSuccess(Object object, ResponseCode rc, int id) {
                // The response body is ignored; reaching onSuccess is the whole signal.
                mSettingModeListener.getLoginLoginSuccess();
            }

            @Override
            public void onFailure(ResponseCode rc, int id) {
                ToastUtil.showMessage(rc.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mSettingModeListener.hideLoading();
            }
        }, "settingActivity", 93);
    }
}
