/*
 * Defines the password-reset contract. The view supplies phone, code and new password and shows
 * the outcomes, the presenter handles the get-code and finish taps, and the listener receives the
 * server results reported by the model.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class ForgetPasswordContract {

    //对应View需要实现的接口
    public interface view extends BaseView<presenter> {
        String getUserPhone();

        String getCode();

        String getPassWord();

        void showGetCodeSuccess();

        void showSuccess();
    }

    //对应找回密码界面需要实现的业务
    public interface presenter extends BasePresenter {
        void clickGetCode();

        void clickFinish();

    }

    //与服务端对应的回调接口
    public interface ForgetPasswordListener extends BaseListener {
        void onGetCodeSuccess();

        void onSuccess();
    }
}
