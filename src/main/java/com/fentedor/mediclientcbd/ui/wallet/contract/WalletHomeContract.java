/*
 * Defines the contract for the wallet home screen, whose view, unlike the other contracts' views,
 * exposes its own widgets: the income list adapter, the refresh layout, the recycler view and an
 * empty view. The presenter loads wallet info, refreshes the income list or loads it by page,
 * checks whether an account exists and loads a notice. The callback carries the results, including
 * a WalletWithdrawalData that no view method takes.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletInfoData;
import com.fentedor.mediclientcbd.data.wallet.WalletWithdrawalData;
import com.fentedor.mediclientcbd.ui.wallet.adapter.WalletIncomeListAdapter;

import java.util.List;

public class WalletHomeContract {

    public interface view extends BaseView {
        WalletIncomeListAdapter getListAdapter();
        XRefreshLayout getXRefreshLayout();
        XRecyclerView getRecyclerView();
        void resetLoadMore();
        void showIncomeList(List<IncomeData> dataList, boolean isLoadMore);
        View getDetailEmptyView();
    }

    public interface presenter extends IPresenter<view>{
        void loadWalletInfo();
        void loadMoreIncomeList(int page);
        void refreshIncomeList();
        void addWalletHead();
        void loadExistAccount();
        void loadUpdateNoticeRemind();
        void onClickScreen();
    }

    public interface callback extends BaseCallback {
        void onGetWalletInfo(WalletInfoData data);
        void onGetIncomeList(List<IncomeData> dataList,boolean isLoadMore);
        /**
         * Reports only a boolean, and the view has no method that takes it.
         */
        void existAccount(boolean isExist);
        void onGetWalletWithdraw(WalletWithdrawalData data);
    }
}
