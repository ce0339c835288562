/*
 * Mediates between the service screen and AppreciationServiceModel, acting as the model's listener
 * so each model callback is forwarded to the matching view method. start creates the model and
 * must run before any other request. getServiceData checks connectivity first: offline it goes
 * straight to the cached groups, and online it fetches, after which onSuccess makes the view call
 * getServiceType to read the refreshed groups.
 */
package com.fentedor.mediclientcbd.ui.appreciation;

import android.app.Activity;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;

import java.util.ArrayList;

public class AppreciationServicePresenter implements AppreciationServiceContract.Presenter,AppreciationServiceContract.onGetServiceListener{

    private AppreciationServiceContract.View mView;
    private AppreciationServiceModel mServiceModel;
    private Activity mActivity;

    public AppreciationServicePresenter(AppreciationServiceContract.View view, Activity activity) {
        mView = view;
        mActivity = activity;

    }

    @Override
    public void onSuccess() {
        mView.showSuccess();
    }

    @Override
    public void getServicePack(String type) {
        mServiceModel.getServicePack(type);
    }

    @Override
    public void onGetServiceTypeSuccess(ArrayList<AddServiceData> serviceType) {
        mView.showServiceType(serviceType);
    }

    @Override
    public void onGetServiceSuccess(ArrayList<ServiceProvide> serviceProvides) {
        mView.showServicePack(serviceProvides);
    }


    @Override
    public void start() {
        mServiceModel=new AppreciationServiceModel(this);
    }


    @Override
    public void getServiceData() {
       // Offline skips the network call entirely, so no loading dialog appears and the cached
       // groups are delivered at once.
       if (!NetWorkUtil.isAvailable(mActivity)) {
          mServiceModel.getServiceType();
       }else {
           mServiceModel.getServiceData();
       }
    }

    @Override
    public void getServiceType() {
        mServiceModel.getServiceType();
    }

    @Override
    public void showLoading(String message) {
        this.mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        this.mView.hideLoading();
    }

}
