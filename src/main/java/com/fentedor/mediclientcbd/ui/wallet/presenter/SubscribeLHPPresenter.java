/*
 * Loads CurrencyTypeData entries through SubscribeLHPModel. It gives the view both the list itself
 * and one text block built from each entry's proportion. bindModel must run before
 * loadSubscribeLHP.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.CurrencyTypeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.SubscribeLHPContract;
import com.fentedor.mediclientcbd.ui.wallet.model.SubscribeLHPModel;

import java.util.List;

public class SubscribeLHPPresenter extends BasePresenter<SubscribeLHPContract.view> implements SubscribeLHPContract.presenter, SubscribeLHPContract.callback {
    private SubscribeLHPModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new SubscribeLHPModel(TAG, this);
    }

    public SubscribeLHPPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadSubscribeLHP() {
        mModel.loadSubscribeLHP();
    }

    @Override
    public void onGetSubscribeLHP(List<CurrencyTypeData> currencyTypeDataList) {
        if (currencyTypeDataList != null) {
            // Any non-null list, even an empty one, is shown; the proportion text is built only
            // when there is at least one entry.
            getView().showCurrencyType(currencyTypeDataList);
            if (!currencyTypeDataList.isEmpty()) {
                StringBuilder sProportion = new StringBuilder();
                // Each proportion is followed by a newline, so entries with proportions "a" and
                // "b" give "a\nb\n", trailing newline included.
                for (CurrencyTypeData data : currencyTypeDataList) {
                    sProportion.append(data.getProportion());
                    sProportion.append("\n");
                }
                getView().showProportio(sProportion.toString());
            }
        }
    }
}
