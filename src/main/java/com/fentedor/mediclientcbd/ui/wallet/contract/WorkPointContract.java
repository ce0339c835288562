/*
 * Defines view, presenter and callback interfaces for loading wallet data through the
 * argument-less loadWallet, with the result carried as ParseWalletData.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.parse.ParseWalletData;
import com.fentedor.mediclientcbd.data.wallet.WalletSpeciesData;

import java.util.List;

public class WorkPointContract {

    public interface view extends BaseView {
        void showWallet(ParseWalletData pms);
        /**
         * Has no matching callback method, because onGetWallet carries only a ParseWalletData.
         */
        void showWalletSpeciesList(List<WalletSpeciesData> dataList);
    }

    public interface presenter extends IPresenter<view>{
        void loadWallet();
    }

    public interface callback extends BaseCallback {
        void onGetWallet(ParseWalletData pms);
    }
}
