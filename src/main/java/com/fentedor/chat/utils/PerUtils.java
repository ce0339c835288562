/*
 * Requests the microphone permission and then the camera permission one after the other. The
 * caller's callback is invoked only from the camera grant, so it runs only after both permissions
 * are granted.
 */
package com.fentedor.chat.utils;

import android.Manifest;
import android.content.Context;

import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;

/**
 * 权限申请
 */

public class PerUtils {

    // 录音麦克风
    private static final String[] mVoicePermission = new String[]{
            Manifest.permission.RECORD_AUDIO,
    };

    private final static String[] CAMERA_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
    };

    public static void applyPermissions(Context context, PermissionsResult callback) {
        PermissionsManager.getInstance().applyPermission(context, PerUtils.mVoicePermission, new PermissionsResult() {
            @Override
            public void onGranted() {
                // The camera request is not made inside the microphone grant callback. It is
                // queued on OkHttpManager's delivery executor and runs from there.
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Only onGranted is overridden at each step, so a refusal at either step
                        // never reaches the caller's callback.
                        PermissionsManager.getInstance().applyPermission(context, PerUtils.CAMERA_PERMISSION, new PermissionsResult() {
                            @Override
                            public void onGranted() {
                                callback.onGranted();
                            }
                        });
                    }
                });

            }
        });
    }

}
