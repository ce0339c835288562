/*
 * Runs the filtered doctor-list screen. It keeps two request beans: one filled from a GPS fix and
 * one from the city and street the user picks. The isUserSelect flag decides which bean
 * getDoctorList sends to the model. The city, street, specialty and sort popups call back into
 * getCity, getGoodAt and getSort, and the star tab goes through clickTvStar. Each of these resets
 * the page, updates the beans and tab labels, and requests page one. Results come back through
 * getGenDoctorListSuccess and getConverCityAndProSuccess. start() must run before anything else
 * because it creates the model, popups and beans.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.ConverProCityData;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.LocationData;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.popupwindow.SelectBeGoodAtWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectProAndCityWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectSortWindow;
import com.fentedor.mediclientcbd.popupwindow.SelectStreetWindow;
import com.fentedor.mediclientcbd.ui.finddoctor.SignManager;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.FilterGenDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.FilterGenDoctorModel;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.MaterialDialog;

import java.util.List;

public class FilterGenDoctorPresenter
        implements FilterGenDoctorContract.presenter, FilterGenDoctorContract.filterGenDoctorListener, SelectProAndCityWindow.DoctorInterface, SelectStreetWindow.DoctorInterface, SelectBeGoodAtWindow.DoctorInterface, SelectSortWindow.DoctorInterface {

    private SelectBeGoodAtWindow beGoodAtWindow;
    private FilterGenDoctorContract.view contractView;
    private FilterGenDoctorModel model;
    private Context mContext;

    private final String[] mPermission = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * True makes getDoctorList send userSelectRequestBean, false sends gpsRequestBean.
     */
    private Boolean isUserSelect;
    /**
     * Set by getSort when the sort id is "2"; in that state getLocationDataSuccess attaches
     * coordinates to the active bean instead of resetting the GPS filters.
     */
    private Boolean isNearest;
    /**
     * The specialty and star filters exclude each other: getGoodAt clears the star flag and
     * clickTvStar clears the specialty flag, each also resetting the matching bean fields.
     */
    private Boolean isSelectGood;
    private Boolean isSelectStar;

    /**
     * start() passes locationData to this bean once through setData; after that the presenter
     * edits locationData itself rather than calling setData again.
     */
    private GetRecommendDoctorBean gpsRequestBean; //gps定位请求参数
    private LocationData locationData;//数据参数
    private GetRecommendDoctorBean userSelectRequestBean;//前端选择请求参数
    private LocationData userSelectData;
    private SelectSortWindow sortWindow;
    private SignManager signManager;
    private String privatePackageId;
    /**
     * Suppresses the "switch location" dialog on the first fix; it is cleared only after a
     * successful fix that carries a city name.
     */
    private Boolean isFirstLocation;
    /**
     * When true, the next full GPS reload in getLocationDataSuccess forces sort "2"; any choice in
     * the sort popup clears it.
     */
    private Boolean isNearstFromHome;

    //控制是否强制刷新条件
    private Boolean changeCondition; // true强制刷新 false 不强制

    /**
     * Only stores references; call start() before anything else. The context is later cast to
     * Activity, so it must be one.
     */
    public FilterGenDoctorPresenter(FilterGenDoctorContract.view contractView, Context context) {
        this.contractView = contractView;
        mContext = context;
    }

    @Override
    public void start() {
        // The model gets this presenter as its listener, so list, conversion and location results
        // arrive in the callbacks below.
        model = new FilterGenDoctorModel(this);
        signManager = new SignManager(mContext);
        beGoodAtWindow = new SelectBeGoodAtWindow((Activity) mContext);
        sortWindow = new SelectSortWindow((Activity) mContext);
        proAndCityWindow = new SelectProAndCityWindow((Activity) mContext);
        streetWindow = new SelectStreetWindow((Activity) mContext);
        isUserSelect = false;
        isNearest = false;
        isSelectGood = false;
        isSelectStar = false;
        locationData = new LocationData();
        userSelectData = new LocationData();
        gpsRequestBean = new GetRecommendDoctorBean();
        userSelectRequestBean = new GetRecommendDoctorBean();
        gpsRequestBean.setData(locationData);
        userSelectRequestBean.setData(userSelectData);
        page = 1;
        isFirstLocation = true;
        changeCondition = false;
        isNearstFromHome = false;
        // 默认上海
        defaultLocation();

    }

    @Override
    public void setIsNearstFromHome(Boolean isNearstFromHome) {
        this.isNearstFromHome = isNearstFromHome;
        // Also marks the sort popup with status "2", so its state matches the forced sort applied
        // on the next GPS reload.
        sortWindow.updateStaus("2");
    }

    @Override
    public void pageAdd() {
        // The next getDoctorList fetches the following page with the same bean. changeCondition is
        // cleared so the view is told the filters did not change.
        page = page + 1;
        changeCondition = false;
    }

    @Override
    public void pageReset() {
        page = 1;
    }

    /**
     * Starts in user-select mode with the default city label and city id "75", using the same
     * steps as getCity. Specialty, star, sort and street are all reset first.
     */
    private void defaultLocation() {
        isUserSelect = true;
        resetUserSelectRequestBean();
        resetPopWindowCache();
        contractView.setTvCityText("上海市");
        userSelectData.setCity("75");
        contractView.resetTabView();
        contractView.resetTextImage();
        getDoctorList();
        changeCondition = true;
    }

    /**
     * Clears the GPS bean back to its defaults and rewinds to page 1. It differs from
     * resetUserSelectRequestBean only in areaStatus ("0" here, "1" there) and in which data object
     * it clears.
     */
    private void resetGPSRequestBean() {
        page = 1;
        locationData.setCity(null);
        locationData.setDistrict(null);
        locationData.setStreet(null);
        locationData.setProvince(null);
        locationData.setLatitude(null);
        locationData.setLongitude(null);
        gpsRequestBean.setAreaStatus("0");
        gpsRequestBean.setSort("1");
        gpsRequestBean.setStarStatus("0");
        gpsRequestBean.setSpecialty(null);
    }

    private void resetUserSelectRequestBean() {
        page = 1;
        userSelectData.setCity(null);
        userSelectData.setDistrict(null);
        userSelectData.setStreet(null);
        userSelectData.setProvince(null);
        userSelectData.setLatitude(null);
        userSelectData.setLongitude(null);
        userSelectRequestBean.setAreaStatus("1");
        userSelectRequestBean.setSort("1");
        userSelectRequestBean.setStarStatus("0");
        userSelectRequestBean.setSpecialty(null);
    }

    @Override
    public void setPrivatePackageId(String privatePackageId) {
        this.privatePackageId = privatePackageId;
    }


    @Override
    public void getLocationData() {
    }

    @Override
    public void clickTab(TextView textView) {
        switch (textView.getId()) {
            case R.id.tvStar:
                clickTvStar();
                break;
            case R.id.tvLocation:
                openStreetWindow(textView);
                break;
            case R.id.tvBeGoodAt:
                openBeGoodAtWindow(textView);
                break;
            case R.id.tvSort:
                openSortWindow(textView);
                break;
            case R.id.tvCity:
                openCityAndProWindow(textView);
                break;
        }
    }

    @Override
    public void setHeight(int titleHeight, int tabHeight) {
        this.titleHeight = titleHeight;
        this.tabHeight = tabHeight;
    }

    private SelectProAndCityWindow proAndCityWindow;
    private SelectStreetWindow streetWindow;
    private int titleHeight;
    private int tabHeight;
    private int page;

    private void openCityAndProWindow(View v) {
        //加载数据
        proAndCityWindow.loadData();
        proAndCityWindow.setOnRecive(this);
        // Below API 24 the popup drops down from the tab. From API 24 on it is placed at a fixed
        // y. The city popup uses titleHeight, while the street, specialty and sort popups use
        // titleHeight + tabHeight; for example 120 + 80 = 200.
        if (Build.VERSION.SDK_INT < 24) {
            proAndCityWindow.showAsDropDown(v, 1, 1);
        } else {
            proAndCityWindow.showAtLocation(v, Gravity.LEFT, 0, titleHeight);
            proAndCityWindow.setFocusable(true);
            proAndCityWindow.update();
        }
    }

    @Override
    public void getCity(AreaData city) {
        //选择城市后减去缓存
        if (!TextUtils.isEmpty(city.getId())) {
            isUserSelect = true;
            resetUserSelectRequestBean();
            resetPopWindowCache();
            contractView.setTvCityText(city.getName());
            userSelectData.setCity(city.getId());
            contractView.resetTabView();
            contractView.resetTextImage();
            getDoctorList();
            changeCondition = true;
        }
    }

    private void openStreetWindow(View v) {
        //加载数据
        if (!StringUtils.isEmpty(userSelectData.getCity())) {
            streetWindow.loadData(userSelectData.getCity());
            streetWindow.setOnRecive(this);
            streetWindow.setTextView((TextView) v);
            if (Build.VERSION.SDK_INT < 24) {
                streetWindow.showAsDropDown(v, 1, 1);
            } else {
                streetWindow.showAtLocation(v, Gravity.LEFT, 0, titleHeight + tabHeight);
                streetWindow.setFocusable(true);
                streetWindow.update();
            }
        }
    }

    @Override
    public void getCity(String district, AreaData street) {
        isUserSelect = true;
        page = 1;
        contractView.setTvStreetText(street.getName());
        userSelectData.setDistrict(district);
        userSelectData.setStreet(street.getId());
        getDoctorList();
        changeCondition = true;
    }

    private void openBeGoodAtWindow(View v) {
        //加载数据
        beGoodAtWindow.loadData();
        beGoodAtWindow.setTextView((TextView) v);
        beGoodAtWindow.setOnRecive(this);
        if (Build.VERSION.SDK_INT < 24) {
            beGoodAtWindow.showAsDropDown(v, 1, 1);
        } else {
            beGoodAtWindow.showAtLocation(v, Gravity.LEFT, 0, titleHeight + tabHeight);
            beGoodAtWindow.setFocusable(true);
            beGoodAtWindow.update();
        }
    }

    @Override
    public void getGoodAt(AreaData goodAt) {
        page = 1;
        isSelectGood = true;
        if (!StringUtils.isEmpty(goodAt.getName())) {
            contractView.setTvBeGoodText(goodAt.getName());
            userSelectRequestBean.setSpecialty(goodAt.getId());
            gpsRequestBean.setSpecialty(goodAt.getId());
        }
        if (isSelectStar) {
            isSelectStar = false;
            userSelectRequestBean.setStarStatus("0");
            gpsRequestBean.setStarStatus("0");
        }
        getDoctorList();
        changeCondition = true;
    }

    private void clickTvStar() {
        // If a specialty is active it is dropped from both beans and the popup, and the tab label
        // goes back to its default text before the star filter is applied.
        page = 1;
        if (isSelectGood) {
            isSelectGood = false;
            userSelectRequestBean.setSpecialty(null);
            gpsRequestBean.setSpecialty(null);
            beGoodAtWindow.setDistrict(null);
            beGoodAtWindow.setStreet(null);
            contractView.setTvBeGoodText("擅长");
        }
        isSelectStar = true;
        userSelectRequestBean.setStarStatus("1");
        gpsRequestBean.setStarStatus("1");
        getDoctorList();
        changeCondition = true;
    }


    private void openSortWindow(View v) {
        sortWindow.initData();
        sortWindow.setTextView((TextView) v);
        sortWindow.setOnRecive(this);
        if (Build.VERSION.SDK_INT < 24) {
            sortWindow.showAsDropDown(v, 1, 1);
        } else {
            sortWindow.showAtLocation(v, Gravity.LEFT, 0, titleHeight + tabHeight);
            sortWindow.setFocusable(true);
            sortWindow.update();
        }

    }

    @Override
    public void getSort(AreaData sort) {
        page = 1;
        isNearstFromHome = false;
        if (!StringUtils.isEmpty(sort.getName())) {
            contractView.setTvSortText(sort.getName());
        }
        userSelectRequestBean.setSort(sort.getId());
        gpsRequestBean.setSort(sort.getId());
        isNearest = false;

        if (!StringUtils.isEmpty(sort.getId()) && sort.getId().equals("2")) {
            isNearest = true;
            getLocationData();
        } else {
            getDoctorList();
            changeCondition = true;
        }
    }

    /**
     * Clears the district and street held by the specialty popup and the sort popup's status, so
     * reopened popups do not show stale choices.
     */
    private void resetPopWindowCache() {
        beGoodAtWindow.setDistrict(null);
        beGoodAtWindow.setStreet(null);
        sortWindow.updateStaus("");

    }

    @Override
    public void clickSign(String docId) {
        // The loading indicator covers the whole sign request: shown in onStart and hidden in
        // onAfter, while onSuccess only reports success.
        signManager.sign(docId, new SignManager.SignSuccessCallBack() {
            @Override
            public void onStart() {
                contractView.showLoading("");
            }

            @Override
            public void onSuccess() {
                contractView.showSignSuccess();
            }

            @Override
            public void onAfter() {
                contractView.hideLoading();
            }
        });
    }

    @Override
    public void getDocList(int page, GetRecommendDoctorBean bean, String packageId) {
        model.getDoctorList(page, bean, packageId);
    }

    @Override
    public void getLocationDataSuccess(boolean isSuccess, final SDKLocationBean locationBean) {
        page = 1;
        if (!isSuccess) {
            ToastUtil.showMessage("定位失败,请重新进入页面");
            resetGPSRequestBean();
            locationData.setCity("75");
            contractView.setTvCityText("定位失败");
            getDocList(page, gpsRequestBean, privatePackageId);
        } else {
            if (locationBean != null && !StringUtils.isEmpty(locationBean.getCityName())) {
                // The dialog appears only when both names differ. For example, stored "A"/"X" and
                // a new fix "B"/"Y" prompts, but "B"/"X" does not.
                if (!isFirstLocation && !locationBean.getCityName().equals(locationData.getCity())
                        && !locationBean.getDistrict().equals(locationData.getDistrict())) {
                    resetLocationDialog(locationBean);
                }
                //选中顶部附近情况
                if (isNearest) {
                    // Coordinates go into whichever bean is active, and the other filters are
                    // kept.
                    if (isUserSelect) {
                        userSelectData.setLongitude(locationBean.getLongitude() + "");
                        userSelectData.setLatitude(locationBean.getLatitude() + "");
                        getDocList(page, userSelectRequestBean, privatePackageId);
                        changeCondition = true;
                    } else {
                        locationData.setLongitude(locationBean.getLongitude() + "");
                        locationData.setLatitude(locationBean.getLatitude() + "");
                        getDocList(page, gpsRequestBean, privatePackageId);
                        changeCondition = true;
                    }
                } else {
                    //重置其他条件
                    resetGPSRequestBean();
                    locationData.setData(locationBean.getLongitude() + "", locationBean.getLatitude() + "", locationBean.getProvince(), locationBean.getCityName(), locationBean.getDistrict(), locationBean.getStreet());
                    // The province and city names are converted to ids asynchronously.
                    // getConverCityAndProSuccess stores the ids in userSelectData, which the
                    // street popup then needs.
                    model.converProAndCity(locationBean.getProvince(), locationBean.getCityName());
                    // The city label is posted through OkHttpManager's delivery executor rather
                    // than set directly on the calling thread.
                    OkHttpManager.getInstance().getDelivery().execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    contractView.setTvCityText(locationBean.getCityName());
                                }
                            }
                    );
                    if (isNearstFromHome)
                        gpsRequestBean.setSort("2");
                   getDocList(page, gpsRequestBean, privatePackageId);
                    changeCondition = true;
                }
                // Cleared only on this path, so failed fixes keep the dialog suppressed.
                isFirstLocation = false;
            }else{
                //定位失败,默认上海
                resetGPSRequestBean();
                locationData.setCity("75");
                contractView.setTvCityText("定位失败");
                getDocList(page, gpsRequestBean, privatePackageId);
            }
        }
    }

    @Override
    public void getDoctorList() {
        if (isUserSelect) {
            getDocList(page, userSelectRequestBean, privatePackageId);
        } else {
            getDocList(page, gpsRequestBean, privatePackageId);
        }
    }

    @Override
    public void getGenDoctorListSuccess(List<DoctorData> dataList, boolean isLoadMore, boolean isLoadDefaultData) {
        if (dataList != null) {
            if (dataList.size() == 0 && !isLoadMore) {
                contractView.showEmpty("该地区暂无医生");
            } else {
                contractView.showDocList(dataList, isLoadMore, isLoadDefaultData, changeCondition);
            }
        }
    }

    @Override
    public void getConverCityAndProSuccess(ConverProCityData converProCityData) {
        if (converProCityData != null) {
            userSelectData.setCity(converProCityData.getCityId());
            userSelectData.setProvince(converProCityData.getProvinceId());
        }
    }


    //定位变更弹框
    private void resetLocationDialog(final SDKLocationBean tempLocation) {
        final MaterialDialog dialog = new MaterialDialog(mContext);
        dialog.setMessage("当前定位" + tempLocation.getDistrict() + "，是否切换");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.yes,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View mView) {
                        isUserSelect = false;
                        locationData.cleanData();
                        resetGPSRequestBean();
                        locationData.setData(tempLocation.getLongitude() + "", tempLocation.getLatitude() + "", tempLocation.getProvince(), tempLocation.getCityName(), tempLocation.getDistrict(), tempLocation.getStreet());
                        page = 1;
                        // Shows the city name from the fix, since setData stores names in
                        // locationData.
                        contractView.setTvCityText(locationData.getCity());
                        contractView.resetTextImage();
                        contractView.resetTabView();
                        resetPopWindowCache();
                        resetUserSelectRequestBean();
                        model.converProAndCity(locationData.getProvince(), locationData.getCity());
                        getDocList(page,gpsRequestBean, privatePackageId);
                        changeCondition = true;
                        dialog.dismiss();
                    }
                });
        dialog.setNegativeButton(R.string.no, new View.OnClickListener() {
            @Override
            public void onClick(View mView) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showLoading(String message) {
        contractView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        contractView.hideLoading();
    }

    @Override
    public void destroy() {
        signManager.destory();
        signManager = null;
        mContext = null;
    }

    private static final String PACKAGE_URL_SCHEME = "package:";

}
