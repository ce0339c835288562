/*
 * Wraps the location SDK's LocationClient to get a single position fix and hand it to a caller's
 * LocationCallBack. init must run first: it builds the client, registers the inner listener and
 * sets one-shot, high-accuracy options that ask for an address. getLocation stores the callback
 * and the auto-close flag in shared fields, signals start, then starts the client and requests a
 * fix. The listener reads those fields, maps a successful result into an SDKLocationBean or
 * reports failure, and stops the client when auto-close is set.
 */
package com.fentedor.mediclientcbd.common;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;

/**
 * <pre>
 *
 * 获取当前位置信息
 *
 *
 * </pre>
 */
public class LocationManager {

    private static LocationManager instance = null;
    private LocationClient mLocationClient;
    private final LocationListener mLocationListener;
    private LocationCallBack mLocationCallBack;
    private boolean haveInited = false;
    /**
     * Written on each request and read by the listener, so it applies to the next result
     * delivered.
     */
    private boolean sNeedAutoClose = true;
    private LocationManager() {
        mLocationListener = new LocationListener();
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化百度定位客户端
     *
     */
    public void init(Context context) {
        // 初始化获取位置信息
        mLocationClient = new LocationClient(context.getApplicationContext());
        // 设置定位监听
        mLocationClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option
                .setOpenGps(true);// 打开gps
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
        option.setScanSpan(0); // 定位请求间隔为0，只定位一次
        option.setLocationNotify(false);
        option.setIsNeedAddress(true);
        option.setIgnoreKillProcess(false);
        mLocationClient.setLocOption(option);

        // getLocation checks this gate. Calling init again builds and configures a new client.
        haveInited = true;
    }

    /**
     * 异步方式获取当前位置信息
     *
     * @param locationCallBack 获取当前位置的监听
     */
    private void getLocation(LocationCallBack locationCallBack, boolean mNeedAutoClose) {
        // Throws if init has not run.
        if (!haveInited) {
            throw new RuntimeException("请先使用init()方法进行初始化");
        }
        // These fields are overwritten per request, so a second request before the first result
        // arrives replaces the first callback.
        sNeedAutoClose = mNeedAutoClose;
        mLocationCallBack = locationCallBack;
        if (mLocationCallBack != null) {
            // The start notice fires synchronously on the caller's thread before the client is
            // started.
            mLocationCallBack.onGetLocationStart();
        }
        // The client is started before the fix is requested.
        mLocationClient.start();
        mLocationClient.requestLocation();
    }

    /**
     * 异步方式获取当前位置信息后，会自动关闭定位
     *
     * @param locationCallBack
     */
    public void getLocation(LocationCallBack locationCallBack) {
        getLocation(locationCallBack, true);
    }

    /**
     * 关闭定位
     */
    private void stopLocation() {
        // Stops only a started client, so a repeated call does nothing.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    public interface LocationCallBack {
        void onGetLocationStart();

        void onReceiveLocation(boolean isSuccess, SDKLocationBean sdkLocationInfo);
    }

    private class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // With no callback set, the result is dropped and the client is not stopped either.
            if (mLocationCallBack != null) {
                if (bdLocation == null) {
                    mLocationCallBack.onReceiveLocation(false, null);
                    if (sNeedAutoClose) {
                        stopLocation();
                    }
                } else if (bdLocation.getLocType() == 61 // gps定位成功
                        || bdLocation.getLocType() == 161 // 网络定位成功
                        || bdLocation.getLocType() == 65 // 缓存定位结果
                        || bdLocation.getLocType() == 66 // 离线定位成功

                        ) {
                    // The location fields are copied one by one; the SDK's street number goes into
                    // streetCode.
                    SDKLocationBean sdkLocationInfo = new SDKLocationBean();
                    sdkLocationInfo.setCountry(bdLocation.getCountry());
                    sdkLocationInfo.setCountryCode(bdLocation.getCountryCode());
                    sdkLocationInfo.setProvince(bdLocation.getProvince());
                    sdkLocationInfo.setCityName(bdLocation.getCity());
                    sdkLocationInfo.setCityCode(bdLocation.getCityCode());
                    sdkLocationInfo.setDistrict(bdLocation.getDistrict());
                    sdkLocationInfo.setStreet(bdLocation.getStreet());
                    sdkLocationInfo.setStreetCode(bdLocation.getStreetNumber());
                    sdkLocationInfo.setAddress(bdLocation.getAddrStr());
                    sdkLocationInfo.setLongitude(bdLocation.getLongitude()); // 东经
                    sdkLocationInfo.setLatitude(bdLocation.getLatitude()); // 北纬

                    mLocationCallBack.onReceiveLocation(true, sdkLocationInfo);
                    if (sNeedAutoClose) {
                        stopLocation();
                    }
                } else {
                    // Any other location type counts as failure and carries no data.
                    mLocationCallBack.onReceiveLocation(false, null);
                    if (sNeedAutoClose) {
                        stopLocation();
                    }
                }

            }
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }
    }
}
