/*
 * Same shape as the proxy price contract but without income. The view reads back a proposal price
 * and a settlement price as strings, shows a proposal price with a library code, and receives a
 * result Intent. The callback only signals a passed price check.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

/**
 *货架操作契约类
 *
 */
public class PublishEditorialPriceContract {

    public interface callback extends BaseCallback {
        void onGetCheckPriceSuccess();
    }

    public interface view extends BaseView {
        void showResult(Intent intent);

        void showPrice(String proposalPrice, String libraryCode);

        String getProposalPrice();

        String getSettlementPrice();
    }

    public interface presenter extends IPresenter<view> {
        void submitResult();
        void clickWarning();
        void loadParseIntent(Intent intent);
    }

}
