/*
 * Backs the doctor tab: it loads a banner, gets a location fix after checking the location
 * permissions, and then loads general and specialist doctor lists. Each fix is kept both as the
 * raw SDK bean, which feeds list requests and checkLocationData, and as a LocationData handed to
 * the recommendation screens. start() must run first because it creates the model that every
 * request uses.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.permissions.PermissionsResultAction;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.DocRequestBean;
import com.fentedor.mediclientcbd.bean.LocationData;
import com.fentedor.mediclientcbd.bean.RcoDocBean;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.bean.UrlBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;
import com.fentedor.mediclientcbd.ui.ScanQrCodeActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.NoSignDoctorFragment;
import com.fentedor.mediclientcbd.ui.finddoctor.RecommendGenDocActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.RecommendSpcDocActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.NotSignDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.NotSignDoctorModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;

import java.util.List;

public class NotSignDoctorPresenter implements NotSignDoctorContract.presenter, NotSignDoctorContract.onGetNoSignDocListener{

    /**
     * Set only by onGetBannerSuccess; goToBannerLink reads its link, so a banner must have loaded
     * first.
     */
    private UrlBean urlBean;
    private NotSignDoctorContract.view view;
    private Context mContext;
    private DataManager dataManager;
    private NoSignDoctorFragment noSignDoctorFragment;
    private NotSignDoctorModel model;
    private Bundle bundle;
    /**
     * Last non-null fix. getGpAndSpDocList does nothing and checkLocationData returns false until
     * it is set.
     */
    private SDKLocationBean cacheSdkLocationBean;
    /**
     * Filled from the same fix. Navigation to the recommendation screens is allowed only when its
     * city is not blank.
     */
    private LocationData location = new LocationData();

    public NotSignDoctorPresenter(Context context, NotSignDoctorContract.view notSignDoctorView, DataManager dataManager, NoSignDoctorFragment noSignDoctorFragment){
        mContext = context;
        view = notSignDoctorView;
        this.dataManager = dataManager;
        this.noSignDoctorFragment = noSignDoctorFragment;

    }


    private final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };
    private final String[] LOCATION = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public void start() {
        model = new NotSignDoctorModel(this);
    }

    @Override
    public void getBanner() {
        model.getBanner();
    }

    @Override
    public void getGpAndSpDocList() {
        if (cacheSdkLocationBean != null) {
            DocRequestBean bean = new DocRequestBean("0", cacheSdkLocationBean.getCityName(), cacheSdkLocationBean.getDistrict(), "0",
                    cacheSdkLocationBean.getLatitude() + "", cacheSdkLocationBean.getLongitude() + "", 1, "1", "0",cacheSdkLocationBean.getStreet());
            model.getGpAndSpcDocList(bean);
        }
    }

    @Override
    public boolean checkLocationData() {
        return cacheSdkLocationBean != null && !StringUtil.isEmpty(cacheSdkLocationBean.getCityName());
    }

    @Override
    public void onGetLocaiotonSuccess(SDKLocationBean sdkLocationBean) {
        if (sdkLocationBean != null) {
            view.getLocationSuccess();
            cacheSdkLocationBean = sdkLocationBean;
            getGpAndSpDocList();
            location.setData(sdkLocationBean.getLongitude() + "", sdkLocationBean.getLatitude() + "", sdkLocationBean.getProvince(),sdkLocationBean.getCityName(),sdkLocationBean.getDistrict(),sdkLocationBean.getStreet());
        }else{
            ToastUtil.showMessage("定位失败,请下拉刷新");
        }
    }

    @Override
    public void getLocation() {
        if (!PermissionsManager.getInstance().isGranted(mContext,LOCATION[0]) || !PermissionsManager.getInstance().isGranted(mContext,LOCATION[1])) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mContext, LOCATION, new PermissionsResultAction() {
                @Override
                public void onGranted(String permission) {
                    model.getLocation();

                }

                @Override
                public void onDenied(String permission) {
                    Utils.showApplyPermissionAutoDismiss(mContext, noSignDoctorFragment);
                }
            });
        }else{
            model.getLocation();
        }
    }

    @Override
    public void goToRecommendGenDocActivity() {
        if(!StringUtil.isBlank(location.getCity())){
            bundle = new Bundle();
            bundle.putParcelable("Data", location);
            dataManager.gotoActivity(RecommendGenDocActivity.class,bundle);
        }
    }

    @Override
    public void goToRecommendSpcDocActivity() {
        if(!StringUtil.isBlank(location.getCity())) {
            bundle = new Bundle();
            bundle.putParcelable("Data", location);
            dataManager.gotoActivity(RecommendSpcDocActivity.class, bundle);
        }
    }

    @Override
    public void goToBannerLink() {
        Bundle bundle = new Bundle();
        bundle.putString("url", urlBean.getPicLink());
        bundle.putBoolean("is_home_doc_go", true);
        dataManager.gotoActivity(JsWebViewActivity.class, bundle);
    }

    @Override
    public void clickScan() {
            PermissionsManager.getInstance().applyPermission(mContext, cameraPermissions, new PermissionsResult() {
                @Override
                public void onGranted() {
                    DataManager.getInstance(mContext).gotoActivity(ScanQrCodeActivity.class);
                }
            });
    }

    @Override
    public void onGetBannerSuccess(UrlBean bean) {
        if (bean!=null) {
            urlBean = bean;
            view.showBanner(bean);
        }
    }

    @Override
    public void onGenDocListSuccess(List<RcoDocBean> list) {
        if (list != null) {
            view.showGenDocList(list);
        }
    }

    @Override
    public void onSpcDocListSuccess(List<RcoDocBean> list) {
        if (list != null) {
            view.showSpcDocList(list);
        }
    }

    @Override
    public void showLoading(String message) {
        view.showLoading("");
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
