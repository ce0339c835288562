/*
 * Declares the roles for the set-password step: the presenter takes a password and its
 * confirmation, the callback reports success, and the view shows it.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

/**
 * 描述: 设置密码 契约
 * <p>
 */

public class SetPasswordContract {

    public interface callback extends BaseCallback{
        void onGetSetPasswordSuccess();
    }

    public interface presenter extends IPresenter<view> {

        void setPassword(String pass,String confirm);
    }

    public interface view extends BaseView {

        void showSetPasswordSuccess();
    }
}
