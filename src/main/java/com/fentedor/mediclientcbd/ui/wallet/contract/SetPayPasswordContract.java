/*
 * Defines view, presenter and callback interfaces for submitting a payment password, with success
 * signalled by argument-less methods on both the callback and the view.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class SetPayPasswordContract {

    public interface view extends BaseView {
        void showSubmitSuccess();
    }

    public interface presenter extends IPresenter<view>{
        void submitPassword(String password1,String password2);
    }

    public interface callback extends BaseCallback {
        void onGetSubmitSuccess();
    }
}
