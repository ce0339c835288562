package com.fentedor.mediclientcbd.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import androidx.core.content.FileProvider;

import com.fentedor.core.ui.bean.AudioBean;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.common.PermissionsSettingClickCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;

import common.gallery.crop.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * App-wide helpers: login state, device and version info, permission hints, installing the
 * downloaded apk and cropping a picked image.
 */
public class Utils {

    /** Request code under which the cropped image comes back (extra "path"). */
    public static final int REQUEST_CROP = 6709;

    /** Side in pixels of a cropped portrait. */
    private static final int CROP_SIZE = 400;

    /** Login keys cleared by exitApp. */
    private static final String[] LOGIN_KEYS = {"MemberId", "MemberUrl", "PushKey", "userPhone",
            "nim_account", "nim_token", "homeUrl", "chat_url"};

    public static boolean isLogin(Context context) {
        return (Boolean) SPUtils.readTempData(context, "IsLogin", false);
    }

    /**
     * True when the IM account of the logged-in user is stored.
     */
    public static boolean isNimBeing(Context context) {
        return !TextUtils.isEmpty((String) SPUtils.readTempData(context, "nim_account", ""))
                && !TextUtils.isEmpty((String) SPUtils.readTempData(context, "nim_token", ""));
    }

    /**
     * True while the account is flagged as signed out elsewhere ("login_failure").
     */
    public static boolean isShowSignOutDialog(Context context) {
        return (Boolean) SPUtils.readTempData(context, "login_failure", false);
    }

    /**
     * Logs the user out on this device: the login flag and the stored account data and cookies
     * are cleared.
     */
    public static void exitApp(Context context) {
        SPUtils.saveTempData(context, "IsLogin", false);
        for (String key : LOGIN_KEYS) {
            SPUtils.saveTempData(context, key, "");
        }
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * Opens the web login page.
     */
    public static void gotoH5Login(Context context) {
        Intent intent = new Intent(context, JsWebViewActivity.class);
        intent.putExtra("url", Urls.H5_LOGIN_URL);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the crop screen for the image; the cropped file's path comes back to the activity
     * under REQUEST_CROP.
     */
    public static void cropImage(Activity activity, Uri uri) {
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.setData(uri);
        intent.putExtra("output", out.getAbsolutePath());
        intent.putExtra("max_w", CROP_SIZE);
        intent.putExtra("max_h", CROP_SIZE);
        intent.putExtra("square", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    public static String getAppVersionName() {
        return getAppVersionName(ClientApp.getApp());
    }

    private static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A stable id of this installation (kept in the preferences), used to make message ids
     * unique.
     */
    public static String getDeviceId() {
        Context context = ClientApp.getApp();
        String id = (String) SPUtils.readTempData(context, "device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SPUtils.saveTempData(context, "device_id", id);
        }
        return id;
    }

    public static String getUserAgent() {
        return getUserAgent(ClientApp.getApp());
    }

    /**
     * The system's user agent with the app's name and version appended, e.g.
     * "Dalvik/2.1.0 (...) mediclient/2.6.1".
     */
    public static String getUserAgent(Context context) {
        String system = System.getProperty("http.agent");
        return (system == null ? "" : system + " ") + "mediclient/" + getAppVersionName(context);
    }

    /**
     * Version of the web app files unpacked on this device ("" before the first unpack).
     */
    public static String getHybridVersion(Context context) {
        return (String) SPUtils.readTempData(context, "hybrid_version", "");
    }

    public static String getResoureString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Province, city, district, town and street address joined, skipping the empty parts.
     */
    public static String getPersonalAddress(PersonalInfoBean bean) {
        StringBuilder sb = new StringBuilder();
        String[] parts = {bean.getProvinceName(), bean.getCityName(), bean.getDistrictName(),
                bean.getTownName(), bean.getAddress()};
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * The recorded voice files of the list.
     */
    public static ArrayList<File> getVoiceFileArr(List<AudioBean> audioList) {
        ArrayList<File> files = new ArrayList<>();
        for (AudioBean bean : audioList) {
            String path = bean.getLocalAudioPath();
            if (!TextUtils.isEmpty(path)) {
                files.add(new File(path));
            }
        }
        return files;
    }

    /**
     * Starts the system installer for the downloaded apk.
     */
    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * True when the activity with that class name is on top of the app's task.
     */
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || TextUtils.isEmpty(className)) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        return top != null && className.equals(top.getClassName());
    }

    /**
     * True when a service of this app whose class name ends with the given name is running.
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
            if (info.service.getClassName().endsWith(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while the keyguard does not hide the app, so a dialog can be shown.
     */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km == null || !km.isKeyguardLocked();
    }

    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static boolean isWXAppInstalledAndSupported(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tells the user a permission is missing and offers the app's settings page.
     */
    public static void showApplyPermission(Context context) {
        showApplyPermission(context, null);
    }

    public static void showApplyPermission(final Context context, final PermissionsSettingClickCallBack callBack) {
        new AlertDialog.Builder(context)
                .setMessage("缺少必要权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.isClickSetting();
                        }
                        openAppSettings(context);
                    }
                })
                .show();
    }

    /**
     * Like showApplyPermission; the hint closes by itself when the fragment's screen goes away.
     */
    public static void showApplyPermissionAutoDismiss(Context context, androidx.fragment.app.Fragment fragment) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage("缺少定位权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (d, which) -> openAppSettings(context))
                .show();
        if (fragment != null && fragment.getView() != null) {
            fragment.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }

    private static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
