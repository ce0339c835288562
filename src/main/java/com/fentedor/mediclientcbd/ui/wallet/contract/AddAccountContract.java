/*
 * Defines an MVP contract for account screens as three nested interfaces: a view that shows
 * results, a presenter bound to that view through IPresenter, and a callback carrying the same
 * result types as the view.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.wallet.BankCardData;

public class AddAccountContract {

    public interface view extends BaseView {
        void showAddSuccess();
        void showBankCardSuccess(BankCardData data);
    }

    public interface presenter extends IPresenter<view>{
        void addZFBAccount(String name,String card);
        /**
         * Takes an owner string in addition to the name and card strings that addZFBAccount takes.
         */
        void addBank(String name,String card,String owner);
        void onGetBankCard(String id);
        void onUpdateBankCard(BankCardData cardData);
        void onDeleteBankCard(String id);

    }

    public interface callback extends BaseCallback {
        void onGetAddSuccess();
        void onGetBankCardSuccess(BankCardData data);
    }
}
