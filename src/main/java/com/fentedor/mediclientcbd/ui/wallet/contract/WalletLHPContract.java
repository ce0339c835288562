/*
 * Defines view, presenter and callback interfaces that match the CNY contract method for method
 * under LHP names: a WalletLHPData value plus a list of IncomeData that is refreshed or loaded by
 * page.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;

import java.util.List;

public class WalletLHPContract {

    public interface view extends BaseView {
        void showWalletLHP(WalletLHPData data);
        void showLHPList(List<IncomeData> dataList,boolean isLoadMore);
    }

    public interface presenter extends IPresenter<view>{
        void loadWalletLHPInfo();
        void refreshLHPList();
        /**
         * Takes the page number from the caller, because an interface cannot keep any page state
         * of its own.
         */
        void loadMoreLHPList(int page);
    }

    public interface callback extends BaseCallback {
        void onGetWalletLHP(WalletLHPData data);
        void onGetLHPList(List<IncomeData> dataList,boolean isLoadMore);
    }
}
