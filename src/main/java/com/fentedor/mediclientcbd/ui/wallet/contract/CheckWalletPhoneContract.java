/*
 * Defines view, presenter and callback interfaces for requesting a code with getCode and then
 * checking it with checkCode.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class CheckWalletPhoneContract {

    public interface view extends BaseView {
        void showGetCodeSuccess();
        /**
         * The callback's onGetCheckCodeSuccess also passes one String, but names that parameter
         * password rather than code.
         */
        void showCheckCodeSuccess(String code);
    }

    public interface presenter extends IPresenter<view>{
        void getCode();
        void checkCode(String code);
    }

    public interface callback extends BaseCallback {
        void onGetCodeSuccess();
        void onGetCheckCodeSuccess(String password);
    }

}
