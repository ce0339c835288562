/*
 * Obtains a one-shot device location and reports coordinates and address parts to a LocationView.
 * getLocation creates a fresh LocationClient, registers myListener, applies the options from
 * initLocation and starts it. The listener forwards the result through getLocationInfo, which also
 * stores the values in the outer fields, and then stops the client. Results arrive through the
 * listener callback, not as a return value.
 */
package com.fentedor.mediclientcbd.mvp.model.impl;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentedor.mediclientcbd.mvp.model.LocationModel;
import com.fentedor.mediclientcbd.mvp.view.LocationView;
import com.fentedor.mediclientcbd.utils.LogUtils;

public class LocationModelImpl implements LocationModel {
    private double longitude = 0;//经度
    private double latitude = 0;//纬度
    private Context mContext;
    /**
     * Overwritten on each getLocation call; stopLocation acts on whichever client it holds at that
     * moment.
     */
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener;
    private String city;
    private String district;
    private String street;
    public LocationModelImpl(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void getLocation(LocationView locationView) {
        mLocationClient = new LocationClient(mContext);
        // A new listener per call binds the LocationView passed in, so each request reports to its
        // own view.
        myListener = new myListener(locationView);
        mLocationClient.registerLocationListener(myListener);
        initLocation();
        mLocationClient.start();
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // The longitude and latitude later handed to the view are in this coordinate type.
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span=1000;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    private class myListener implements BDLocationListener {
        private LocationView locationView;
        public myListener(LocationView locationView){
            this.locationView = locationView;
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (null != bdLocation ) {
                // Six result types are forwarded, error types included, so the view may receive
                // whatever coordinates came with a failed result; any other type is not forwarded
                // but still stops the client.
                if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {
                    getLocationInfo(bdLocation,locationView);
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    getLocationInfo(bdLocation,locationView);
                    LogUtils.i("定位成功\n"+bdLocation.getAddrStr());
                }else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {//离线定位
                    getLocationInfo(bdLocation, locationView);
                    LogUtils.i("离线定位成功，离线定位结果也是有效的\n" +bdLocation.getAddrStr());
                }else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                    getLocationInfo(bdLocation, locationView);
                    LogUtils.e("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因\ndescribe : ");
                }else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    getLocationInfo(bdLocation, locationView);
                    LogUtils.e("网络不同导致定位失败，请检查网络是否通畅\ndescribe : ");
                }else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    getLocationInfo(bdLocation, locationView);
                    LogUtils.e("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机\ndescribe : ");
                }
                // Stopping after the first non-null callback makes the request one-shot even
                // though initLocation sets a 1000 ms scan span.
                if (null != bdLocation) {
                    stopLocation();
                }
            }
        }


        /**
         * Copies coordinates, city, district and street into the outer fields, which start at 0
         * and null, before calling the view.
         */
        public void getLocationInfo(BDLocation bdLocation,LocationView locationView){
            if (null != bdLocation) {
                longitude = bdLocation.getLongitude();
                latitude = bdLocation.getLatitude();
                bdLocation.getAddrStr();
                city = bdLocation.getCity();
                district = bdLocation.getDistrict();
                street = bdLocation.getStreet();
                locationView.getLocation(longitude, latitude, city, district, street);

            }
        }
        private void stopLocation()
        {
            // 停止定位
            if (null != mLocationClient) {
                mLocationClient.stop();
            }
        }
    }
}
