/*
 * Declares a location request whose result goes to a LocationView.
 */
package com.fentedor.mediclientcbd.mvp.model;

import com.fentedor.mediclientcbd.mvp.view.LocationView;

public interface LocationModel {

    public void getLocation(LocationView locationView);
}
