/*
 * Wraps permission prompts and image cropping. showApplyPermission shows a dialog whose only
 * button opens the settings screen. Both applyCameraAndFilePermissions overloads ask for the
 * camera permission first and, only once it is granted, ask for storage permission; then they
 * either take a photo or notify the caller. cropImage makes sure the image folder exists and
 * starts a square crop into a new file there.
 */
package com.valbefen.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;

import com.valbefen.R;
import com.fentedor.maxim.http.OkHttpManager;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.FileUtil;
import com.fentedor.maxim.util.ImageUtil;

import common.gallery.crop.Crop;

import java.io.File;

public class HybridUtil {

    private static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    private static final String[] mReadPhonePermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 设置权限申请弹框
     */
    public static void showApplyPermission(final Context context) {
        // context must be an Activity, because the button handler casts it before opening the
        // settings screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.help);
        // With cancelling off and only a positive button set, the dialog closes only through the
        // settings button.
        builder.setCancelable(false);
        builder.setMessage(R.string.string_help_text);
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionsManager.getInstance().openSettingsScreen((Activity) context);
            }
        });
        builder.show();
    }


    /**
     * 申请相机和存储权限后启动相机
     */
    public static void applyCameraAndFilePermissions(final Context context) {
        PermissionsManager.getInstance().applyPermission(context, cameraPermissions, new PermissionsResult() {
            @Override
            public void onGranted() {
                // The storage request is posted through the OkHttpManager delivery executor
                // instead of running inside the camera grant callback, so the two prompts happen
                // one after the other.
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsManager.getInstance().applyPermission(context, mReadPhonePermission, new PermissionsResult() {
                            @Override
                            public void onGranted() {
                                //拍照
                                CameraUtil.getInstance().takePhotoFromActivity((Activity) context);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 申请相机和存储权限，全部授予后回调 result
     */
    public static void applyCameraAndFilePermissions(final Context context, final PermissionsResult result) {
        // result is called only after both permissions are granted, and it must not be null.
        PermissionsManager.getInstance().applyPermission(context, cameraPermissions, new PermissionsResult() {
            @Override
            public void onGranted() {
                OkHttpManager.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                        PermissionsManager.getInstance().applyPermission(context, mReadPhonePermission, new PermissionsResult() {
                            @Override
                            public void onGranted() {
                                result.onGranted();
                            }
                        });
                    }
                });
            }
        });
    }

    public static void cropImage(Activity context, Uri source) {
        File dir = new File(FileUtil.imageFolderPath);

        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name comes from ImageUtil, and the path is the folder's absolute path plus "/"
        // plus that name.
        String fileName = ImageUtil.getPhotoFileName();

        String path = dir.getAbsolutePath() + "/" + fileName;

        Crop.of(source, path).asSquare(true).start(context);
    }
}
