/*
 * Defines view, presenter and callback interfaces for fetching a list of banks and showing it in
 * the view, using the same BankCardData type as the add-account and my-account contracts.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;

import java.util.List;

public class SelectBankContract {

    public interface view extends BaseView {
        void showBankList(List<BankCardData> dataList);
    }

    public interface presenter extends IPresenter<view>{
        void getBankList();
    }

    public interface callback extends BaseCallback {
        void onGetBankList(List<BankCardData> dataList);
    }
}
