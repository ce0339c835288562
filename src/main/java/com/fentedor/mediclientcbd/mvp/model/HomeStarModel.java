/*
 * Declares the recommended-doctor request: status, location, isOnlyService and page, with results
 * going to HomeStarView.
 */
package com.fentedor.mediclientcbd.mvp.model;

import com.fentedor.mediclientcbd.mvp.view.HomeStarView;

public interface HomeStarModel {

    public void getStarDoc(int starStatus,String longitude,String latitude,String cityname,String district,String address,boolean isOnlyService,int refresh,HomeStarView homeStarView);
}
