/*
 * Defines view, presenter and callback interfaces for a CNY wallet screen that shows a
 * WalletLHPData value plus a list of IncomeData, which is refreshed without arguments or loaded by
 * page number.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;

import java.util.List;

public class WalletCNYContract {

    public interface view extends BaseView {
        void showWalletCNY(WalletLHPData data);
        /**
         * Takes the same isLoadMore flag as the callback's onGetCNYList, so one method can receive
         * list results both from refreshCNYList and from loadMoreCNYList.
         */
        void showCNYList(List<IncomeData> dataList,boolean isLoadMore);
    }

    public interface presenter extends IPresenter<view>{
        void loadWalletCNYInfo();
        void refreshCNYList();
        void loadMoreCNYList(int page);
    }

    public interface callback extends BaseCallback {
        void onGetWalletCNY(WalletLHPData data);
        void onGetCNYList(List<IncomeData> dataList,boolean isLoadMore);
    }
}
