/*
 * Checks runtime permissions and, when any are missing, either points the user to the app's
 * settings screen or requests them through PermissionX while a hint dialog sits at the top.
 * applyPermissiomNew first calls hasPermissions, and only when something is missing does it choose
 * between the rationale dialog and a real request. Results come back through OnPermissionCallback.
 * The context must be a FragmentActivity, since it is cast to Activity and FragmentActivity. The
 * call must run on a thread with a Looper, because it creates a Handler.
 */
package com.zallalio.picture.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zallalio.picture.R;

import com.permissionx.guolindev.PermissionX;

public class PermissionUtil {

    /**
     * Both methods receive the whole requested array, not just the granted or denied part; on
     * every path shown here, never is passed as false.
     */
    public interface OnPermissionCallback {
        void onGranted(String[] permissions);

        void onDenied(boolean never, String[] permissions);
    }

    //检查是否已经有了权限
    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array yields true, and the loop stops at the first permission that is not
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint({"WrongConstant", "ResourceType"})
    public static void applyPermissiomNew(Context context, String[] permissions, String setting, OnPermissionCallback onPermissonCallback) {
        // When everything is already granted, the callback fires at once (a null callback is
        // allowed) and no dialog or request happens.
        if (hasPermissions(context, permissions)) {
            if (onPermissonCallback != null) {
                onPermissonCallback.onGranted(permissions);
            }
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                // The first missing permission that needs a rationale shows the settings dialog
                // and ends the method there. No request is made on this path, and the callback is
                // not called.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permissions[i])) {
                    View view = LayoutInflater.from(context).inflate(R.layout.permission_dialog_setting_custom, null);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    TextView textView = (TextView) view.findViewById(R.id.tv_title_setting);
                    textView.setText(setting);
                    builder.setView(view);
                    final AlertDialog settingDialog = builder.create();

                    // The settings dialog is stretched to the full screen width and height read
                    // from the display metrics, and centred.
                    Window window = settingDialog.getWindow();
                    if (window != null) {
                        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics metrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;
                        WindowManager.LayoutParams lp = window.getAttributes();
                        lp.width = screenWidth;// 设置宽度
                        lp.height = screenHeight;
                        lp.gravity = Gravity.CENTER;

                        window.setAttributes(lp);
                        window.setBackgroundDrawableResource(R.drawable.permission_dialog_rounded_corners);
                    }
                    settingDialog.show();

                    // tv_company closes the dialog and opens this app's details page in system
                    // settings, addressed by a package: URI built from the context's package name.
                    view.findViewById(R.id.tv_company).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingDialog.cancel();
                            settingDialog.dismiss();
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    });
                    // tv_clear only closes the dialog, leaving the permissions unrequested.
                    view.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            settingDialog.cancel();
                            settingDialog.dismiss();
                        }
                    });
                    settingDialog.show();
                    return;
                }
            }
        }
        // When no rationale is needed, a hint dialog with the same setting text is built, pinned
        // to the top and offset 100 px down, with a top slide animation.
        View view = LayoutInflater.from(context).inflate(R.layout.permission_dialog_custom, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText(setting);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.y = 100;

            window.setAttributes(lp);
            window.setWindowAnimations(R.style.DialogAnimation_TopSlide);
            window.setBackgroundDrawableResource(R.drawable.permission_dialog_rounded_corners);
        }
        // The hint appears only after 300 ms, so a request answered within that delay never shows
        // it.
        final Handler showHandler = new Handler();
        final Runnable showRunnable = new Runnable() {
            public void run() {
                dialog.show();
            }
        };
        showHandler.postDelayed(showRunnable, 300);
        // The result handler first removes the pending show and closes the hint, so the dialog
        // can't appear after the answer. It then reports onGranted only when every permission was
        // granted, and onDenied otherwise.
        PermissionX.init((FragmentActivity) context).permissions(permissions).request((isAllGranted, granted, deniedForever) -> {
            showHandler.removeCallbacks(showRunnable);
            dialog.cancel();
            dialog.dismiss();
            if (isAllGranted && onPermissonCallback != null) {
                onPermissonCallback.onGranted(permissions);
            } else {
                if (!isAllGranted && onPermissonCallback != null) {
                    onPermissonCallback.onDenied(false, permissions);
                }
            }
        });
    }
}
