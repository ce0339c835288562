/*
 * Drives a four-level region picker: each load method passes a non-empty parent id to
 * SelectAddressModel, and the matching onGet callback forwards the returned non-null list to the
 * view. The levels are province, city, area and street, each keyed by the id of the level above.
 * bindModel must run first, since it creates the model and registers this presenter as its
 * callback.
 */
package com.fentedor.mediclientcbd.ui.personal.address.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.personal.address.contract.SelectAddressContract;
import com.fentedor.mediclientcbd.ui.personal.address.model.SelectAddressModel;

import java.util.List;

public class SelectAddressPresenter extends BasePresenter<SelectAddressContract.view>
        implements SelectAddressContract.callback,SelectAddressContract.presenter{

    private SelectAddressModel mModel;

    public SelectAddressPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SelectAddressModel(tag,this);
    }

    @Override
    public void loadrovince() {
        mModel.loadrovince();
    }

    @Override
    public void loadCityList(String provinceId) {
        // An empty or null id makes the call a no-op, so nothing is requested and the view is left
        // as it was.
        if(!StringUtil.isEmpty(provinceId)) {
            mModel.loadCityList(provinceId);
        }
    }

    @Override
    public void loadAreaList(String cityId) {
        if(!StringUtil.isEmpty(cityId)) {
            mModel.loadAreaList(cityId);
        }
    }

    @Override
    public void loadStreetList(String areaId) {
        if(!StringUtil.isEmpty(areaId)) {
            mModel.getStreet(areaId);
        }
    }

    @Override
    public void onGetProvinceList(List<AreaData> list) {
        // Null results are skipped; an empty list still reaches the view.
        if(list != null){
            getView().showProvinceList(list);
        }
    }

    @Override
    public void onGetCityList(List<AreaData> list) {
        if(list != null){
            getView().showCityList(list);
        }
    }

    @Override
    public void onGetAreaList(List<AreaData> list) {
        if(list != null){
            getView().showAreaList(list);
        }
    }

    @Override
    public void onGetStreet(List<AreaData> list) {
        if(list != null){
            getView().showStreetList(list);
        }
    }
}
