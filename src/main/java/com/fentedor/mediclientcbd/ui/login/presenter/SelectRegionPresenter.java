/*
 * Passes region-list requests to SelectRegionModel and hands the resulting hot and full region
 * lists to the view. bindModel must run before getRegionList, which calls the model without a null
 * check.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.RegionData;
import com.fentedor.mediclientcbd.ui.login.contract.SelectRegionContract;
import com.fentedor.mediclientcbd.ui.login.model.SelectRegionModel;

import java.util.ArrayList;
import java.util.List;

public class SelectRegionPresenter  extends BasePresenter<SelectRegionContract.view> implements SelectRegionContract.presenter,SelectRegionContract.callback{

    private SelectRegionModel mRegionModel;
    public SelectRegionPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The tag is received here but not passed to this model.
        mRegionModel = new SelectRegionModel(this);
    }

    @Override
    public void getRegionList() {
        mRegionModel.getRegionList();
    }

    @Override
    public void onGetRegionList(List<RegionData> hotRegionList, List<RegionData> regionArray) {
        // A null hot list becomes empty so the view always gets a list; regionArray is forwarded
        // as it is, null included.
        if (hotRegionList == null){
            hotRegionList = new ArrayList<>();
        }
        getView().showRegionList(hotRegionList,regionArray);
    }
}
