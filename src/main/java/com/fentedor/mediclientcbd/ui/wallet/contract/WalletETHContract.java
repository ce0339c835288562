/*
 * Defines view, presenter and callback interfaces for a wallet screen that is loaded from an
 * address string.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.data.wallet.WalletTransactionData;

import java.util.List;

public class WalletETHContract {

    public interface view extends BaseView {
        void showWalletETH(WalletLHPData data);
        /**
         * Has no matching callback method, because onGetWalletETH carries only the WalletLHPData,
         * the same type that the CNY and LHP contracts use.
         */
        void showRecordsList(List<WalletTransactionData> dataList);
    }

    public interface presenter extends IPresenter<view>{
        void loadWalletETH(String address);
    }

    public interface callback extends BaseCallback {
        void onGetWalletETH(WalletLHPData data);
    }
}
