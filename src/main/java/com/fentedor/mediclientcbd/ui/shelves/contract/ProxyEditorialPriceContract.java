/*
 * Defines the price editing interfaces for proxy entry. The presenter parses a launch Intent,
 * submits and shows a warning. The view reports the entered price, exposes the settlement
 * EditText, shows a suggested price with a library code and an income, and receives a result
 * Intent.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import android.content.Intent;
import android.widget.EditText;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

/**
 * 代录编辑操作契约类
 */
public class ProxyEditorialPriceContract {

    public interface callback extends BaseCallback {
        void onGetCheckPriceSuccess();

        /**
         * Income arrives as a String, matching showIncomePrice on the view.
         */
        void onGetMyIncomeSuccess(String income);
    }

    public interface view extends BaseView {
        void showResult(Intent intent);

        void showPrice(String proposalPrice, String libraryCode);

        void showIncomePrice(String income);

        String getPrice();

        EditText getSellementEditText();
    }

    public interface presenter extends IPresenter<view> {
        void submitResult();
        void clickWarning();
        void loadParseIntent(Intent intent);
    }
}
