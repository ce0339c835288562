/*
 * Hands getLocation to a LocationModelImpl built with the same context, giving it the stored
 * LocationView to report to. The presenter adds no logic or state, and the view must be supplied
 * at construction because getLocation takes no arguments.
 */
package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.content.Context;

import com.fentedor.mediclientcbd.mvp.model.LocationModel;
import com.fentedor.mediclientcbd.mvp.model.impl.LocationModelImpl;
import com.fentedor.mediclientcbd.mvp.presenter.LocationPresent;
import com.fentedor.mediclientcbd.mvp.view.LocationView;

public class LocationPresentImpl implements LocationPresent {
    private Context mContext;
    private LocationView locationView;
    private LocationModel locationModel;

    public LocationPresentImpl(Context mContext, LocationView locationView) {
        this.mContext = mContext;
        this.locationView = locationView;
        this.locationModel = new LocationModelImpl(mContext);
    }

    @Override
    public void getLocation() {
        locationModel.getLocation(locationView);
    }
}
