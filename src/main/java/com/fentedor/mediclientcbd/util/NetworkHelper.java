package com.fentedor.mediclientcbd.util;

import android.content.Context;

import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.utils.SharedPreferencesUtils;

/**
 * Session values of the older screens: the signed-in member (as the sign-in screen stores it), the
 * token they send with their requests, and the answers they keep to show before asking again.
 */
public class NetworkHelper {

    private final Context context;
    private final SharedPreferencesUtils preferences;

    public NetworkHelper(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = new SharedPreferencesUtils(this.context);
    }

    /**
     * The login token sent as the "v2" parameter ("" when not logged in).
     */
    public String getV2Param() {
        return (String) SPUtils.readTempData(context, "v2", "");
    }

    public String getToken() {
        return getV2Param();
    }

    public boolean isLogin() {
        return preferences.getIsLogin();
    }

    /** The signed-in member's id. */
    public String getUserId() {
        return preferences.getMemberId();
    }

    /** The key under which the signed-in member's answers are kept: the member id. */
    public String getUserKey() {
        return getUserId();
    }

    /** The portrait of the signed-in member. */
    public String getUserAvatar(String userId) {
        return preferences.getMemberUrl();
    }

    /** The kept personal data answer of a member ("" when none). */
    public String getUserInfo(String userKey) {
        return (String) SPUtils.readTempData(context, "user_info_" + userKey, "");
    }

    public void saveUserInfo(String userKey, String json) {
        SPUtils.saveTempData(context, "user_info_" + userKey, json);
    }

    public void saveLogonNumber(String userKey, String logonNumber) {
        SPUtils.saveTempData(context, "logon_number_" + userKey, logonNumber);
    }

    /** The kept health answer of a member ("" when none). */
    public String getHealthInfo(String userId) {
        return (String) SPUtils.readTempData(context, "health_info_" + userId, "");
    }

    public void saveHealthInfo(String userId, String json) {
        SPUtils.saveTempData(context, "health_info_" + userId, json);
    }

    /** The phone number of a new account, which the sign-in screen then shows. */
    public void savePhone(String phone) {
        preferences.saveUserName(phone);
    }

    public void saveAccount(String account) {
        preferences.saveUserName(account);
    }

    public void savePassword(String password) {
        SPUtils.saveTempData(context, "password", password);
    }

    /** The kept answer of the service package list ("" when none). */
    public String getPackageList() {
        return (String) SPUtils.readTempData(context, "package_list", "");
    }

    public void savePackageList(String json) {
        SPUtils.saveTempData(context, "package_list", json);
    }

    /** True until the first free consultation has been asked for. */
    public boolean isFirstFreeConsult() {
        return (Boolean) SPUtils.readTempData(context, "first_free_consult", true);
    }

    public void setFirstFreeConsult(boolean first) {
        SPUtils.saveTempData(context, "first_free_consult", first);
    }
}
