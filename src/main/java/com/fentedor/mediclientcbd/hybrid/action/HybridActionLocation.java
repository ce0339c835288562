/*
 * Answers a page's location request. The params are parsed, location permissions are requested,
 * and once they are granted the GPS state is checked and LocationManager is asked for a fix. The
 * fix is written into the same param object, which is serialized as the JSON sent to the page's
 * callback name. Otherwise error code -1 with a message is sent. The parsed params sit in an
 * instance field shared by the asynchronous callbacks, so a newer request on the same instance
 * replaces the object an earlier pending lookup will fill.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.Manifest;
import android.content.Context;

import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.valbefen.utils.lIog.Logger;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResultAction;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.SDKLocationBean;
import com.fentedor.mediclientcbd.common.LocationManager;
import com.fentedor.mediclientcbd.hybrid.param.HybridparamLocation;
import com.fentedor.mediclientcbd.utils.Utils;
import com.tencent.smtt.sdk.WebView;

/**
 * 定位
 */

public class HybridActionLocation extends HybridAction {

    private final String[] mPermission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Set in onAction and read by every later callback. It serves both as the request holder and
     * as the response body.
     */
    private HybridparamLocation mHybridparamLocation;

    @Override
    public void onAction(final WebView view, String params, String jsCallBackMethod) {
        // Empty params only log an error, and the page gets no callback.
        if (!StringUtil.isEmpty(params)) {
            Logger.json(params);
            mHybridparamLocation = mGson.fromJson(params, HybridparamLocation.class);
            applyPermission(view, view.getContext());
        } else {
            Logger.e("params isEmpty");
        }
    }

    /**
     * 申请权限
     *
     * @param context
     */
    private void applyPermission(final WebView view, final Context context) {
        // On denial, Utils.showApplyPermission is called and nothing is sent back to the page.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(context, mPermission, new PermissionsResultAction() {
            @Override
            public void onGranted(String permission) {
                // The lookup runs as a task on the HTTP manager's delivery executor rather than
                // directly inside the permission callback.
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        getLocation(view);
                    }
                });

            }

            @Override
            public void onDenied(String permission) {
                Utils.showApplyPermission(context);
            }
        });
    }

    /**
     * 获取地址
     *
     * @param view
     */
    private void getLocation(final WebView view) {
        boolean isOpen = Utils.isGpsOpen(view.getContext());
        if (!isOpen) {
            // With GPS off, code -1 and a message are reported and no location request is made.
            HybridJsCallBack.newInstance(view, "", mHybridparamLocation.getCallBack(), -1, "未开启定位");
            return;
        }
        LocationManager.getInstance().getLocation(new LocationManager.LocationCallBack() {
            @Override
            public void onGetLocationStart() {
            }

            @Override
            public void onReceiveLocation(boolean isSuccess, SDKLocationBean location) {
                // A failed fix is passed on as null, so it ends in the "seek failed" branch of
                // callBackJsData.
                if (isSuccess) {
                    callBackJsData(view, location);
                } else {
                    callBackJsData(view, null);
                }
            }
        });
    }

    /**
     * 回调js
     *
     * @param view
     * @param location
     */
    private void callBackJsData(WebView view, SDKLocationBean location) {
        if (null == location) {
            HybridJsCallBack.newInstance(view, "", mHybridparamLocation.getCallBack(), -1, "seek failed");
        } else {
            // These seven address fields are added to whatever Gson mapped from the request, and
            // the whole object becomes the response.
            mHybridparamLocation.setLatitude(location.getLatitude());//设置纬度
            mHybridparamLocation.setLongitude(location.getLongitude());//设置经度
            mHybridparamLocation.setProvince(location.getProvince());//设置省
            mHybridparamLocation.setCity(location.getCityName());//设置市
            mHybridparamLocation.setArea(location.getDistrict());//设置区
            mHybridparamLocation.setStreet(location.getStreet());//设置街道
            mHybridparamLocation.setAddress(location.getAddress());//设置地址
            String jsonData = JsonUtil.toJsonString(mHybridparamLocation);
            Logger.json(jsonData);
            // Success uses the three-argument form, without the code and message given on the
            // failure paths.
            HybridJsCallBack.newInstance(view,jsonData,mHybridparamLocation.getCallBack());
        }
    }
}
