/*
 * Signs the current user in and out of the AtomicXCore LoginStore and mirrors each outcome in a
 * SharedPreferences flag. loginToSeltaRio first normalizes the user id. If the LoginStore already
 * holds that user, it reports success at once. If a different user is signed in, it logs that user
 * out first. Otherwise it goes straight to requestLogin, which asks TRTCLoginManager for a fresh
 * appId and userSig and hands them to performSeltaRioLogin to call LoginStore.login.
 * isLoggedInToSeltaRio reads the live LoginStore user rather than the persisted flag.
 */
package com.dorreren.bao.roommeeting.common;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.common.log.MaxLog;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

/**
 * SeltaRio 登录管理器（单例，内部依赖 TRTCLoginManager 获取 appId / userSig）
 *
 * 负责：
 * 1. 管理 SeltaRio LoginStore 登录/登出（AtomicXCore）
 * 2. 通过 SharedPreferences 维护登录状态
 * 3. 提供 login/logout 接口
 *
 * 备注：appId / userSig 的获取、缓存、服务端拉取均由 TRTCLoginManager 统一管理
 */
public class SeltaRioLoginManager {
    private static final String TAG = "===>SeltaRioLoginManager";

    /**
     * SharedPreferences key for the boolean written by saveLoginStatus and read back once at
     * construction.
     */
    private static final String SP_KEY_SELTARIO_LOGGED_IN = "sp_key_seltario_logged_in";

    /**
     * Created lazily in getInstance with double-checked locking; volatile so the unsynchronized
     * first check sees a fully built instance.
     */
    private static volatile SeltaRioLoginManager sInstance;
    /**
     * In-memory copy of the persisted flag, kept equal to it by saveLoginStatus.
     */
    private boolean mIsLoggedInSeltaRio;

    private SeltaRioLoginManager(Context context) {
        loadLoginStatus();
    }

    /**
     * The first caller's application context goes to the constructor; later calls ignore the
     * argument.
     */
    public static SeltaRioLoginManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SeltaRioLoginManager.class) {
                if (sInstance == null) {
                    sInstance = new SeltaRioLoginManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Removes spaces, hyphens and parentheses and a leading '+', then a '0086' prefix, then a '86'
     * prefix only when more than 11 characters remain, so ids typed in different formats compare
     * equal. Example: ' +86 (123) 4567-8901' becomes '8612345678901' (13 characters) and then
     * '12345678901'. '8612345' keeps its '86' because it has only 7 characters. Null or empty
     * input returns an empty string.
     */
    public static String normalizeUserId(String userId) {
        if (TextUtils.isEmpty(userId)) return "";
        String normalized = userId.trim()
                .replace(" ", "")
                .replace("-", "")
                .replace("(", "")
                .replace(")", "");
        if (normalized.startsWith("+")) {
            normalized = normalized.substring(1);
        }
        if (normalized.startsWith("0086") && normalized.length() > 4) {
            normalized = normalized.substring(4);
        }
        if (normalized.startsWith("86") && normalized.length() > 11) {
            normalized = normalized.substring(2);
        }
        return normalized;
    }

    /**
     * 登录 SeltaRio，通过 TRTCLoginManager 获取 appId / userSig 用于初始化
     */
    public void loginToSeltaRio(final Context context, String userId, final SeltaRioLoginCallback callback) {
        final String originalUserId = userId;
        final String normalizedUserId = normalizeUserId(originalUserId);
        MaxLog.e(TAG, "loginToSeltaRio, userId=" + normalizedUserId);

        // An id that normalizes to empty fails with code -1 without touching the LoginStore.
        if (TextUtils.isEmpty(normalizedUserId)) {
            if (callback != null) {
                callback.onFailed(-1, "missing seltario user id");
            }
            return;
        }

        UserProfile currentUser = getLoginUser();
        // Same user already signed in: only the flag is refreshed, and no server request is made.
        if (currentUser != null && TextUtils.equals(normalizeUserId(currentUser.getUserID()), normalizedUserId)) {
            saveLoginStatus(true);
            MaxLog.e(TAG, "SeltaRio login success 1 ");
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // A different user is signed in and is logged out first. The flag is cleared and the new
        // login runs whether that logout succeeds or fails.
        if (currentUser != null && !TextUtils.equals(normalizeUserId(currentUser.getUserID()), normalizedUserId)) {
            LoginStore.shared.logout(new CompletionHandler() {
                @Override
                public void onSuccess() {
                    saveLoginStatus(false);
                    MaxLog.e(TAG, "SeltaRio login logout 2 ");
                    requestLogin(context, normalizedUserId, callback);
                }

                @Override
                public void onFailure(int code, String desc) {
                    saveLoginStatus(false);
                    MaxLog.e(TAG, "SeltaRio login logout 3 " + desc);
                    // 继续重新登录
                    requestLogin(context, normalizedUserId, callback);
                }
            });
            return;
        }

        // No user is signed in yet.
        requestLogin(context, normalizedUserId, callback);
    }

    /**
     * Fetches credentials from the server through TRTCLoginManager.getAppId on every call. A fetch
     * failure clears the flag and forwards the code and message it received unchanged.
     */
    private void requestLogin(final Context context,
                              final String normalizedUserId,
                              final SeltaRioLoginCallback callback) {
        TRTCLoginManager.getInstance(context.getApplicationContext())
                .getAppId(new TRTCLoginManager.TRTCInfoCallback() {
                    @Override
                    public void onSuccess(String appId, String userSig) {
                        MaxLog.e(TAG, "SeltaRio login  appId --> " + appId);
                        performSeltaRioLogin(context.getApplicationContext(), appId, normalizedUserId, userSig, callback);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        saveLoginStatus(false);
                        if (callback != null) {
                            callback.onFailed(code, message);
                        }
                    }
                });
    }

    /**
     * appId arrives as a string and is parsed to int here. A non-numeric value throws
     * NumberFormatException, and the catch turns it into onFailed(-1, ...), as it does for
     * anything LoginStore.login throws synchronously.
     */
    private void performSeltaRioLogin(Context context, String appId, String normalizedUserId,
                                    String userSig, final SeltaRioLoginCallback callback) {
        try {
            LoginStore.shared.login(context, Integer.parseInt(appId), normalizedUserId, userSig, new CompletionHandler() {
                @Override
                public void onSuccess() {
                    saveLoginStatus(true);
                    MaxLog.e(TAG, "SeltaRio login success 5 ");
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String desc) {
                    saveLoginStatus(false);
                    MaxLog.e(TAG, "SeltaRio login failed 6 " + desc);
                    if (callback != null) {
                        callback.onFailed(code, desc);
                    }
                }
            });
        } catch (Exception e) {
            saveLoginStatus(false);
            if (callback != null) {
                callback.onFailed(-1, e.getMessage() == null ? "seltario login failed" : e.getMessage());
            }
        }
    }

    /**
     * 执行 SeltaRio 登出，失败或异常时同样视为已登出
     */
    public void performLogout(final SeltaRioLogoutCallback callback) {
        try {
            LoginStore.shared.logout(new CompletionHandler() {
                @Override
                public void onSuccess() {
                    saveLoginStatus(false);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(int code, String desc) {
                    // 登出失败，按已登出处理并继续
                    MaxLog.w(TAG, "SeltaRio logout failed, code=" + code + ", desc=" + desc);
                    saveLoginStatus(false);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        } catch (Exception e) {
            saveLoginStatus(false);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Passes null, which makes the check accept any signed-in user.
     */
    public boolean isLoggedInToSeltaRio() {
        return isLoggedInToSeltaRio(null);
    }

    /**
     * Decides from the LoginStore's current user, not from the flag. It returns false when there
     * is no user or the user id is empty, and true for any user when userId is empty. Otherwise it
     * compares both ids after normalizeUserId.
     */
    public boolean isLoggedInToSeltaRio(String userId) {
        UserProfile currentUser = getLoginUser();
        if (currentUser == null || TextUtils.isEmpty(currentUser.getUserID())) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            return true;
        }
        return TextUtils.equals(normalizeUserId(currentUser.getUserID()), normalizeUserId(userId));
    }

    public void clearLoginStatus() {
        saveLoginStatus(false);
    }

    /**
     * Any exception along the getLoginState chain becomes null, which callers treat as signed out.
     */
    private UserProfile getLoginUser() {
        try {
            return LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
        } catch (Exception e) {
            return null;
        }
    }

    private void loadLoginStatus() {
        mIsLoggedInSeltaRio = SPUtils.getInstance().getBoolean(SP_KEY_SELTARIO_LOGGED_IN, false);
    }

    /**
     * Writes SharedPreferences first and then the field, so both hold the same value afterwards.
     */
    private void saveLoginStatus(boolean isLoggedIn) {
        SPUtils.getInstance().put(SP_KEY_SELTARIO_LOGGED_IN, isLoggedIn);
        mIsLoggedInSeltaRio = isLoggedIn;
    }

    /**
     * onFailed carries -1 for errors raised in this class; otherwise it carries the code passed up
     * by TRTCLoginManager or LoginStore.
     */
    public interface SeltaRioLoginCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public interface SeltaRioLogoutCallback {
        void onSuccess();
    }
}
