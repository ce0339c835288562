/*
 * Requests the list of FreezeData records from FreezeListModel and passes it to the view when the
 * model calls back. The model exists only after bindModel has run.
 */
package com.fentedor.mediclientcbd.ui.wallet.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.FreezeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.FreezeListContract;
import com.fentedor.mediclientcbd.ui.wallet.model.FreezeListModel;

import java.util.List;

public class FreezeListPresenter extends BasePresenter<FreezeListContract.view> implements FreezeListContract.presenter, FreezeListContract.callback {

    private FreezeListModel mModel;

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new FreezeListModel(TAG, this);
    }

    public FreezeListPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadFreezeList() {
        mModel.loadFreezeList();
    }

    @Override
    public void onGetFreezeList(List<FreezeData> freezeList) {
        // A null list is skipped, so the view is not cleared; an empty list still reaches
        // showFreezeList.
        if(freezeList != null){
            getView().showFreezeList(freezeList);
        }
    }
}
