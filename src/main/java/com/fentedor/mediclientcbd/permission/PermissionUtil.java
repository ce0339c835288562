package com.fentedor.mediclientcbd.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests. Already granted permissions go straight to onGranted; otherwise the
 * system request runs through a headless fragment of the activity and the answer goes to the
 * callback: onGranted when all were granted, else onDenied with whether one was refused for good.
 * The "New" variant first explains why (the given text) and, when a permission was refused for
 * good, offers the app's settings page.
 */
public class PermissionUtil {

    public interface OnPermissionCallback {
        void onGranted(String[] permissions);

        void onDenied(boolean never, String[] permissions);
    }

    private static final String FRAGMENT_TAG = "PermissionUtil";

    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void applyPermissiom(Context context, String[] permissions, OnPermissionCallback callback) {
        request(context, permissions, null, callback);
    }

    /**
     * Same as applyPermissiom; with showSetting a permanent refusal offers the settings page.
     */
    public static void applyPermissiom(Context context, String[] permissions, boolean showSetting,
                                       OnPermissionCallback callback) {
        request(context, permissions, showSetting ? "" : null, callback);
    }

    public static void applyPermissiomNew(final Context context, final String[] permissions, final String message,
                                          final OnPermissionCallback callback) {
        if (hasPermissions(context, permissions)) {
            if (callback != null) {
                callback.onGranted(permissions);
            }
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(context, permissions, message, callback))
                .show();
    }

    private static void request(Context context, String[] permissions, String settingMessage,
                                OnPermissionCallback callback) {
        if (hasPermissions(context, permissions)) {
            if (callback != null) {
                callback.onGranted(permissions);
            }
            return;
        }
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.settingMessage = settingMessage;
        fragment.callback = callback;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, 1);
    }

    private static void showSettingDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message == null || message.isEmpty() ? "缺少必要权限，请在设置中开启" : message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * Receives the answer of the system permission request and removes itself.
     */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        String settingMessage;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            List<String> denied = new ArrayList<>();
            boolean never = false;
            // counted over what was asked: a cancelled request answers with empty arrays
            for (int i = 0; i < this.permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(this.permissions[i]);
                    if (!shouldShowRequestPermissionRationale(this.permissions[i])) {
                        never = true;
                    }
                }
            }
            FragmentActivity activity = getActivity();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                if (callback != null) {
                    callback.onGranted(this.permissions);
                }
                return;
            }
            if (never && settingMessage != null && activity != null) {
                showSettingDialog(activity, settingMessage);
            }
            if (callback != null) {
                callback.onDenied(never, denied.toArray(new String[0]));
            }
        }
    }
}
