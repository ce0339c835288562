/*
 * Opens the scan screen only after the camera permission is granted, through a single lazily
 * created instance. One overload lets the scan screen act on the result itself. The other starts
 * the screen for a result with the caller's request code, so the caller receives the decoded
 * router string as the "data" extra when the bundle sets "isResult" to true. On denial, both
 * overloads do nothing.
 */
package com.fentedor.mediclientcbd.ui.scan;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.permission.PermissionUtil;

public class ScanQrCodeManager {

    private static ScanQrCodeManager instance;

    public static ScanQrCodeManager getInstance(){
        // Created on first use and reused afterwards; the constructor is private, so this is the
        // only way to obtain an instance.
        if(instance == null){
            instance = new ScanQrCodeManager();
        }
        return instance;
    }

    private ScanQrCodeManager(){

    }

    /**
     * 启动扫码，由扫码处理业务
     * @param context
     * @param bundle
     */
    public void start(final Context context, final Bundle bundle){
        PermissionUtil.applyPermissiom(context, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permission) {
                // The bundle becomes the activity's extras, where "isResult" chooses between
                // navigating and returning data.
                ActivityStartUtil.gotoActivity(context, ScanQrCodeActivity.class,bundle);
            }

            @Override
            public void onDenied(boolean isNeverAsk, String[] permission) {

            }
        });

    }

    /**
     * 启动扫码，由调用放处理业务
     * @param context
     * @param bundle
     */
    public void start(final Context context, final Bundle bundle,final int resCode){
        PermissionUtil.applyPermissiom(context, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permission) {
                // resCode is the request code that the caller's onActivityResult receives.
                ActivityStartUtil.gotoActivityReSult(context, ScanQrCodeActivity.class,bundle,resCode);
            }

            @Override
            public void onDenied(boolean isNeverAsk, String[] permission) {

            }
        });

    }
}
