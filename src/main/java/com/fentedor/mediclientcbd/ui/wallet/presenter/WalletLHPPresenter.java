/*
 * Backs the work-points (LHP) screen: it loads summary data and paged records through
 * WalletLHPModel, passing the type code in LHP on every request, and groups records under month
 * headers before handing them to the view. bindModel must run before any load call because it
 * creates the model, and refreshLHPList resets the grouping state and restarts at page 1.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletLHPContract;
import com.fentedor.mediclientcbd.ui.wallet.model.WalletLHPModel;

import java.util.ArrayList;
import java.util.List;

public class WalletLHPPresenter extends BasePresenter<WalletLHPContract.view> implements WalletLHPContract.presenter,
        WalletLHPContract.callback {

    private WalletLHPModel mModel;
    /**
     * Type code sent with every request to the model.
     */
    private String LHP = "3";
    /**
     * Month of the last grouped row, kept across pages so a month split over two pages gets one
     * header; reset on refresh.
     */
    private String timeString = "月";

    public WalletLHPPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String code) {
        super.bindModel(code);
        mModel = new WalletLHPModel(code, this);
    }

    @Override
    public void onGetLHPList(List<IncomeData> data, boolean more) {
        List<IncomeData> newData = new ArrayList<>();
        // Null data leaves the view untouched and an empty list is passed through as is. Non-empty
        // pages get a type 1 month header before each change of month and type 2 on every record,
        // as in the home list.
        if (data != null) {
            if (!data.isEmpty()) {
                for (IncomeData incomeData : data) {
                    String month = incomeData.getMonth();
                    if (!month.equals(timeString)) {
                        IncomeData monthHeader = new IncomeData();
                        monthHeader.setMonth(month);
                        monthHeader.setItemType(1);
                        newData.add(monthHeader);
                        timeString = month;
                    }
                    incomeData.setItemType(2);
                    newData.add(incomeData);
                }
                getView().showLHPList(newData, more);
            } else {
                getView().showLHPList(data, more);
            }
        }
    }

    @Override
    public void loadMoreLHPList(int page) {
        mModel.getLHPList(page, LHP);
    }

    @Override
    public void loadWalletLHPInfo() {
        mModel.loadWalletLHP(LHP);
    }

    @Override
    public void onGetWalletLHP(WalletLHPData data) {
        if (data != null) {
            getView().showWalletLHP(data);
        }
    }

    @Override
    public void refreshLHPList() {
        timeString = "月";
        mModel.getLHPList(1, LHP);
    }
}
