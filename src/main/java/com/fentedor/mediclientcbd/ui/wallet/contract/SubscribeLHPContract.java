/*
 * Defines view, presenter and callback interfaces that load a list of CurrencyTypeData through the
 * argument-less loadSubscribeLHP.
 */
package com.fentedor.mediclientcbd.ui.wallet.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.CurrencyTypeData;

import java.util.List;

public class SubscribeLHPContract {

    public interface view extends BaseView {
        void showCurrencyType(List<CurrencyTypeData> dataList);
        /**
         * Unlike showCurrencyType, this view method has no matching callback method, because the
         * callback carries only the currency list.
         */
        void showProportio(String proportio);
    }

    public interface presenter extends IPresenter<view>{
        void loadSubscribeLHP();
    }

    public interface callback extends BaseCallback {
        void onGetSubscribeLHP(List<CurrencyTypeData> dataList);
    }
}
