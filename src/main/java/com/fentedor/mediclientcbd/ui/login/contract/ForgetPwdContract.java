/*
 * Declares the three sides of the reset-password flow: the presenter the screen drives with phone,
 * code and prefix, the view it reports back to, and the callback the model uses to deliver network
 * results.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;

public class ForgetPwdContract {
    public interface presenter extends IPresenter<view> {

        void checkPhone(String username,String code,String prefix);

        void getCode(String username,String prefix);

        /**
         * Takes captcha data and an InitLoginCallback, which the model tells the response code
         * whether the request succeeds or fails.
         */
        void getCodeNew(String username, String prefix, String captchaVerifyParam, String sceneId, InitLoginCallback initLoginCallback);
    }

    public interface view extends BaseView {
        void showGetCodeSuccess();

        void checkPhoneSuccess();
    }

    public interface callback extends BaseCallback{
        void onGetCheckPhoneSuccess(ParseLoginData data);

        void onGetCodeSuccess();

    }
}
