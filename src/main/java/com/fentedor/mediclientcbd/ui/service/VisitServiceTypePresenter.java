/*
 * Connects the visit-service-type view to its model. start builds the model with this presenter as
 * its listener, and requests go straight to that model. Results and loading events come back here
 * and are forwarded to the view, with empty results dropped.
 */
package com.fentedor.mediclientcbd.ui.service;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.ServiceProvide;

import java.util.ArrayList;

public class VisitServiceTypePresenter implements VisitServiceTypeContract.presenter, VisitServiceTypeContract.onVisitServiceTypeListener {
    private VisitServiceTypeContract.view mView;
    private VisitServiceTypeModel typeModel;

    private Context mContext;

    public VisitServiceTypePresenter(Context context, VisitServiceTypeContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        typeModel = new VisitServiceTypeModel(this);
    }

    @Override
    public void getVisitServiceType(String id) {
        typeModel.getVisitServiceType(id);
    }

    @Override
    public void onVisitServiceType(ArrayList<ServiceProvide> typeBean) {
        // A null or empty list returns without touching the view, so an empty response leaves the
        // grid as it was.
        if (typeBean == null || typeBean.size() <= 0) {
            return;
        }
        mView.showVisitServiceType(typeBean);
    }

    @Override
    public void showLoading(String message) {
        // The model's message is replaced by an empty string before it reaches the view.
        mView.showLoading("");
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
