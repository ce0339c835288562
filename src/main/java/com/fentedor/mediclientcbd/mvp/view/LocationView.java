/*
 * Callback delivering one location result: coordinates plus the province, city and district names.
 */
package com.fentedor.mediclientcbd.mvp.view;

public interface LocationView {

    void getLocation(double latitude,double longitude,String currentProvince,String currentCity,String currentDistrict);

}
