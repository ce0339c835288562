/*
 * Reads the login and first-install flags from preferences and routes screen starts. A target
 * screen opens only when logged_status is true; otherwise the login screen opens, with a slide-in
 * transition when started from an Activity.
 */
package com.fentedor.mediclientcbd.app.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;

public class AppStatusManager {

    /**
     * 获取登录状态
     */
    public static boolean getLoginStatus() {
        // True from loginSuccess until clearAccount wipes preferences; false by default.
        return (boolean) SPUtil.get("logged_status", false);
    }

    /**
     * 获取是否是首次安装
     */
    public static boolean getFirstInstall() {
        // Survives logout, since clearAccount writes it back.
        return (boolean) SPUtil.get("is_first_install", false);
    }

    /**
     * 判断是否登录，改跳转到指定Activity
     */
    public static void startActivityAfterLogin(Context context, Class<? extends Activity> cls) {
        if (getLoginStatus()) {
            ActivityStartUtil.gotoActivity(context, cls);
            return;
        }
        // The requested class is not passed on; only the login screen opens.
        startLoginActivity(context, null);
    }

    /**
     * 判断是否登录，改跳转到指定Activity
     */
    public static void startActivityAfterLogin(Context context, Class<? extends Activity> cls, Bundle bundle) {
        if (getLoginStatus()) {
            ActivityStartUtil.gotoActivity(context, cls, bundle);
            return;
        }
        // The target's bundle goes to the login screen instead.
        startLoginActivity(context, bundle);
    }

    /**
     * 跳转至登陆界面（统一处理）
     */
    public static void startLoginActivity(Context context, Bundle bundle) {
        if (bundle != null) {
            ActivityStartUtil.gotoActivity(context, LoginActivity.class, bundle);
        } else {
            ActivityStartUtil.gotoActivity(context, LoginActivity.class);
        }
        // The transition override applies only when the caller is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.open_login, R.anim.open_login_stay);
        }
    }

    /**
     * 跳转至登陆界面（统一处理）
     */
    public static void startLoginActivityReSult(Context context, Bundle bundle, int requestCode) {
        // Starts login for a result under requestCode, and a null bundle is passed through as
        // null.
        if (bundle != null) {
            ActivityStartUtil.gotoActivityReSult(context, LoginActivity.class, bundle, requestCode);
        } else {
            ActivityStartUtil.gotoActivityReSult(context, LoginActivity.class, null, requestCode);
        }
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.open_login, R.anim.open_login_stay);
        }
    }


}
