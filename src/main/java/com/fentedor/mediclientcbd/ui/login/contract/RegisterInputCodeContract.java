/*
 * Declares the roles for the registration step. An SMS code is requested and then sent with the
 * phone and prefix to create an account. The model reports both results through callback, and the
 * view can finish or move on to login.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import android.widget.TextView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;

/**
 * 描述: 输入验证码
 * <p>
 */

public class RegisterInputCodeContract {
    public interface callback extends BaseCallback{
        void onGetCodeSuccess();

        void onGetRegisiterSuccess(ParseLoginData data);
    }

    public interface presenter extends IPresenter<view> {
        void getCode(String username, String prefix);

        void getCodeNew(String username, String prefix, String captchaVerifyParam, String sceneId, InitLoginCallback initLoginCallback);

        void regisiter(String phone, String smsCode, String prefix);
    }

    public interface view extends BaseView {
        void showRegisiterComplete();

        void gotoLogin();

        /**
         * Gives the presenter the TextView tied to code sending.
         */
        TextView getCodeTextView();
    }


}
