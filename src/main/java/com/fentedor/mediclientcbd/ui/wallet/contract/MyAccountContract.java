/*
 * Defines view, presenter and callback interfaces for loading a list of BankCardData accounts and
 * showing that list.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;

import java.util.List;

public class MyAccountContract {

    public interface view extends BaseView {
        void showBankCardList(List<BankCardData> dataList);
    }

    public interface presenter extends IPresenter<view>{
        void loadBankCardList();
        /**
         * Takes the card and a boolean isDelete flag in one method, instead of one method for each
         * kind of click.
         */
        void clickItem(BankCardData data, boolean isDelete);
    }

    public interface callback extends BaseCallback {
        void onGetBankCardList(List<BankCardData> dataList);
    }
}
