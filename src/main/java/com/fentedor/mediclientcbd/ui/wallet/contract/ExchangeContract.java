/*
 * Defines view, presenter and callback interfaces around one WalletPaymentCodeData value, which
 * the callback's onGetData and the view's showData both carry.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.WalletPaymentCodeData;

public class ExchangeContract {

    public interface view extends BaseView {
        void showData(WalletPaymentCodeData data);
    }

    public interface presenter extends IPresenter<view>{
        /**
         * Returns nothing, so the WalletPaymentCodeData result can only reach a caller through
         * onGetData or showData.
         */
        void loadData(String id);
    }

    public interface callback extends BaseCallback {
        void onGetData(WalletPaymentCodeData data);
    }
}
