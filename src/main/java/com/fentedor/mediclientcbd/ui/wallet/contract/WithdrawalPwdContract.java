/*
 * Defines view, presenter and callback interfaces for submitting a WithdrawalData and reporting
 * how the submission turned out.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.WithdrawalData;

public class WithdrawalPwdContract {

    public interface view extends BaseView {
        void showWithdrawalSuccess();
        void showPassWordError();
    }

    public interface presenter extends IPresenter<view>{
        void submitWithdrawal(WithdrawalData data);
    }

    public interface callback extends BaseCallback {
        /**
         * Passes a single status string, while the view splits its outcomes into
         * showWithdrawalSuccess and showPassWordError.
         */
        void onGetStatus(String status);
    }

}
