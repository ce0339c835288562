/*
 * Relays a city id from the view to DistractSelectModel and hands the list it returns back to the
 * view's showCityList. bindModel must run before selectCity, because bindModel is the only place
 * mModel is created and where this presenter is registered as the model's callback.
 */
package com.fentedor.mediclientcbd.ui.personal.address.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.city.model.DistractList;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.ui.personal.address.contract.DistractSelectContract;
import com.fentedor.mediclientcbd.ui.personal.address.model.DistractSelectModel;

import java.util.List;

public class DistractListPresenter extends BasePresenter<DistractSelectContract.view>
        implements DistractSelectContract.presenter, DistractSelectContract.callback{

    public DistractListPresenter(Context context) {
        super(context);
    }

    private DistractSelectModel mModel;
    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new DistractSelectModel(tag,this);
    }


    @Override
    public void onGetCityList(List<DistractList> list) {
        // A null list is dropped without touching the view.
        if(list != null){
            getView().showCityList(list);
        }
    }

    @Override
    public void selectCity(String cityId) {
        if(!TextUtils.isEmpty(cityId)){
            mModel.onLoadDistractList(cityId);
        }
    }

}
