/*
 * Swipe-back activity titled 地图 that shows a TextureMapView and has no presenter. initView passes
 * LocationHelper's current location to updateLocation, and the map view's lifecycle is tied to the
 * activity's.
 */
package com.fentedor.mediclientcbd.ui.found;

import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.map.TextureMapView;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;

import location.LocationData;
import location.LocationHelper;

public class LocationMapActivity extends BaseSwileBackActivity {
    @BindView(R.id.bmapView)
    TextureMapView mBmapView;
    /**
     * Cleared on the first updateLocation call; addMarer runs on every call regardless.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("地图");
    }

    @Override
    protected void initView() {
        // Reads the location once at view setup; nothing here updates it later.
        updateLocation(LocationHelper.getInstance().getLocationData());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location_map;
    }

    private void updateLocation(LocationData locationData){
        if (isFirstLoc){
            isFirstLoc = false;
        }
        addMarer();
    }

    private void addMarer(){
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map resumes after the activity, while in onPause and onDestroy below it is paused
        // and destroyed before super runs.
        mBmapView.onResume();
    }

    @Override
    protected void onPause() {
        mBmapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBmapView.onDestroy();
        super.onDestroy();
    }
}
