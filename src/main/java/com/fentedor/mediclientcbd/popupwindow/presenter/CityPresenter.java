/*
 * Sits between a place-picker view and CityModel: each get method checks the network first and
 * either forwards the parent id to the model or shows a check-network toast, and each onGet
 * callback from the model forwards a non-null list to the matching show method. The presenter is
 * its own model listener, so start must run before any get method, since the model is created
 * there.
 */
package com.fentedor.mediclientcbd.popupwindow.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.popupwindow.contract.CityContract;
import com.fentedor.mediclientcbd.popupwindow.model.CityModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class CityPresenter implements CityContract.presenter, CityContract.CityListener {

    private Context mContext;
    private CityContract.view mView;
    /**
     * Null until start runs; every get method dereferences it when the network is available.
     */
    private CityModel mModel;

    public CityPresenter(Context context, CityContract.view view){
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new CityModel(this);
    }

    @Override
    public void getProvincesList() {
        // With no network the request is never sent and the view receives nothing for this level,
        // only the toast.
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getProvincesList();
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getCityList(String provinceId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getCityList(provinceId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getAreaList(String cityId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getAreaList(cityId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getStreetList(String districtId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getStreetList(districtId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getCommunityList(String townId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getCommunityList(townId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void onGetProvincesList(List<AreaData> mList) {
        // A null list from the model is dropped, but an empty list is still shown, unlike
        // SelectBeGoodAtPresenter, which also drops empty lists.
        if (null != mList) {
            mView.showProvincesList(mList);
        }
    }

    @Override
    public void onGetCityList(List<AreaData> mList) {
        if (null != mList) {
            mView.showCityList(mList);
        }
    }

    @Override
    public void onGetAreaList(List<AreaData> mList) {
        if (null != mList) {
            mView.showAreaList(mList);
        }
    }

    @Override
    public void onGetStreetList(List<AreaData> mList) {
        if (null != mList) {
            mView.showStreetList(mList);
        }
    }

    @Override
    public void onGetCommunityList(List<AreaData> mList) {
        if (null != mList) {
            mView.showCommunityList(mList);
        }
    }
}
