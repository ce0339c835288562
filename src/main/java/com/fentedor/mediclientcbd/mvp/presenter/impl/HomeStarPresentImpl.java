/*
 * Passes the getStarDoc arguments unchanged and in order to a HomeStarModelImpl built from the
 * activity. The stored HomeStarView is added as the last argument so the model can deliver results
 * to it. The activity field is read only in the constructor.
 */
package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.app.Activity;

import com.fentedor.mediclientcbd.mvp.model.HomeStarModel;
import com.fentedor.mediclientcbd.mvp.model.impl.HomeStarModelImpl;
import com.fentedor.mediclientcbd.mvp.presenter.HomeStarPresent;
import com.fentedor.mediclientcbd.mvp.view.HomeStarView;

public class HomeStarPresentImpl implements HomeStarPresent {
    private Activity mContext;
    private HomeStarView homeStarView;
    private HomeStarModel homeStarModel;

    public HomeStarPresentImpl(Activity mContext, HomeStarView homeStarView) {
        this.mContext = mContext;
        this.homeStarView = homeStarView;
        this.homeStarModel = new HomeStarModelImpl(mContext);
    }

    @Override
    public void getStarDoc(int state, String longtitude, String latitude, String city, String district, String street, boolean flag, int page) {
        homeStarModel.getStarDoc(state, longtitude,latitude,city,district,street,flag,page,homeStarView);
    }

}
