/*
 * Declares the login screen's MVP roles. The view hands the presenter the typed user name,
 * password or code, region prefix and code TextView, and switches between account and code login
 * modes. The presenter reacts to clicks and intent data, and the model reports login data and code
 * sending through callback.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import android.content.Intent;
import android.widget.TextView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;

public class LoginContract {
    public interface presenter extends IPresenter<view> {

        void clickLogin();

        void clickRegsiter();

        void clickSendCode();

        void clickForgetPwd();

        void clickPrefix();

        void parseIntent(Intent intent);

        void clickSendCodeNew(String captchaVerifyParam, String sceneId, InitLoginCallback initLoginCallback);

        /**
         * Reports which login mode is active; the meaning of each int value is set by the
         * presenter.
         */
        int getCurrentMode();

        void clickSwitchLoginMode();

        void onClickBackPressed();

    }

    public interface view extends BaseView {

        String getUserName();

        String getPwdOrCode();

        TextView getCode();

        String getPrefix();

        void showLastLoginPhone(String userName);

        void showAccountLoginMode();
        void showCodeLoginMode();

        void onLoginSuccess();

    }
    public interface callback extends BaseCallback{
        void onGetLoginSuccess(ParseLoginData data);

        void onGetCodeSuccess();

    }
}
