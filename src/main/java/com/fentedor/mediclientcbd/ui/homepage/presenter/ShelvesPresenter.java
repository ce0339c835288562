/*
 * Connects the shelves view to a ShelvesModel. bindModel creates the model with this presenter as
 * its callback, getShelvesList passes a chat id on to the model, and the model's answer returns
 * through onGetShelvesInfo to the view.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.shelves.SpShelvesData;
import com.fentedor.mediclientcbd.ui.homepage.contract.ShelvesContract;
import com.fentedor.mediclientcbd.ui.homepage.model.ShelvesModel;

public class ShelvesPresenter extends BasePresenter<ShelvesContract.view> implements ShelvesContract.presenter, ShelvesContract.callback {

    private ShelvesModel mModel;

    public ShelvesPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String order) {
        super.bindModel(order);
        mModel= new ShelvesModel(order, this);
    }

    @Override
    public void getShelvesList(String chatId) {
        // Until bindModel has run, mModel is null and the request is silently dropped.
        if(mModel != null) {
            mModel.getChattingShelves(chatId);
        }
    }

    @Override
    public void onGetShelvesInfo(SpShelvesData spShelvesData) {
        // The shelves data reaches the view exactly as the model produced it.
        getView().showShelvesList(spShelvesData);
    }
}
