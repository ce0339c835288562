/*
 * Fetches the meeting appId and userSig from the server with an HTTP GET and validates them. It
 * stores them in SharedPreferences together with the fetch time and keeps in-memory copies in
 * step. The constructor loads those copies once, and saveToCache and clearCache update the store
 * and memory together. getAppId goes to the server through fetchFromServer, while getCachedAppId
 * and getCachedUserSig only return the memory copies.
 */
package com.dorreren.bao.roommeeting.common;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;

/**
 * TRTC appId / userSig 的获取与缓存管理（单例）
 */
public class TRTCLoginManager {

    private static final String TAG = "===>TRTCLoginManager";

    // SharedPreferences 缓存 key
    private static final String SP_KEY_TRTC_APP_ID = "sp_key_trtc_app_id";
    private static final String SP_KEY_TRTC_USER_SIG = "sp_key_trtc_user_sig";
    /**
     * Stored in milliseconds from System.currentTimeMillis; it is 0 when nothing has been fetched.
     */
    private static final String SP_KEY_TRTC_LAST_FETCH_TIME = "sp_key_trtc_last_fetch_time";

    /**
     * Double-checked lazy singleton; volatile so the unsynchronized first check sees a fully
     * constructed object.
     */
    private static volatile TRTCLoginManager mInstance;

    // 缓存数据
    private String mCachedAppId;
    private String mCachedUserSig;
    private long mLastFetchTime;

    private TRTCLoginManager(Context context) {
        // 初始化时从本地缓存加载
        loadFromCache();
    }

    public static TRTCLoginManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (TRTCLoginManager.class) {
                if (mInstance == null) {
                    mInstance = new TRTCLoginManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * 从 SharedPreferences 加载缓存数据
     */
    private void loadFromCache() {
        // Missing keys fall back to empty strings and 0. If SPUtils throws, any field not yet read
        // keeps its Java default, which is null for the strings.
        try {
            mCachedAppId = SPUtils.getInstance().getString(SP_KEY_TRTC_APP_ID, "");
            mCachedUserSig = SPUtils.getInstance().getString(SP_KEY_TRTC_USER_SIG, "");
            mLastFetchTime = SPUtils.getInstance().getLong(SP_KEY_TRTC_LAST_FETCH_TIME, 0);
        } catch (Exception e) {
            MaxLog.e(TAG, "loadFromCache failed: " + e.getMessage());
        }
    }

    /**
     * 保存数据到 SharedPreferences
     */
    private void saveToCache(String appId, String userSig) {
        // Memory is updated only after all three writes succeed, so an exception leaves the old
        // in-memory values in place.
        try {
            SPUtils.getInstance().put(SP_KEY_TRTC_APP_ID, appId);
            SPUtils.getInstance().put(SP_KEY_TRTC_USER_SIG, userSig);
            SPUtils.getInstance().put(SP_KEY_TRTC_LAST_FETCH_TIME, System.currentTimeMillis());

            // 同步更新内存缓存
            mCachedAppId = appId;
            mCachedUserSig = userSig;
            mLastFetchTime = System.currentTimeMillis();
        } catch (Exception e) {
            MaxLog.e(TAG, "saveToCache failed: " + e.getMessage());
        }
    }

    /**
     * 清除缓存数据
     */
    public void clearCache() {
        try {
            SPUtils.getInstance().remove(SP_KEY_TRTC_APP_ID);
            SPUtils.getInstance().remove(SP_KEY_TRTC_USER_SIG);
            SPUtils.getInstance().remove(SP_KEY_TRTC_LAST_FETCH_TIME);
        } catch (Exception e) {
            MaxLog.e(TAG, "clearCache failed: " + e.getMessage());
        }
        // Memory is reset even if removing the keys threw.
        mCachedAppId = "";
        mCachedUserSig = "";
        mLastFetchTime = 0;
    }

    /**
     * 获取 TRTC 配置信息回调
     */
    public interface TRTCInfoCallback {
        void onSuccess(String appId, String userSig);
        void onFailed(int errorCode, String errorMsg);
    }

    /**
     * 从服务端获取 TRTC appId 和 userSig
     *
     * @param callback 获取结果回调
     */
    public void fetchFromServer(final TRTCInfoCallback callback) {

        // The request sends no parameters.
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.MEETING_APP_INFO, requestParams,
                new ParseCallback<TRTCAppInfoBean>() {

                    @Override
                    public void onSuccess(TRTCAppInfoBean t, ResponseCode code, int request) {
                        // A null body or an empty appId or userSig counts as failure with code -1
                        // and is not cached.
                        if (t == null
                                || TextUtils.isEmpty(t.getAppId())
                                || TextUtils.isEmpty(t.getUserSig())) {
                            if (callback != null) {
                                callback.onFailed(-1, "server returns invalid meeting app info");
                            }
                            return;
                        }
                        // Values are cached before the callback runs, so the cached getters
                        // already return them inside onSuccess.
                        saveToCache(t.getAppId(), t.getUserSig());
                        if (callback != null) {
                            callback.onSuccess(t.getAppId(), t.getUserSig());
                        }
                    }

                    @Override
                    public void onError(ResponseCode code, Exception e, int request) {
                        // The parent handling runs first. Then the exception message is reported
                        // with code -1, or 'unknown error' when e is null.
                        super.onError(code, e, request);
                        if (callback != null) {
                            callback.onFailed(-1, e != null ? e.getMessage() : "unknown error");
                        }
                    }

                    @Override
                    public void onFailure(ResponseCode code, int request) {
                        // Uses the response's own code and message when present, otherwise -1 and
                        // a fixed message.
                        super.onFailure(code, request);
                        if (callback != null) {
                            callback.onFailed(
                                    code != null ? code.getCode() : -1,
                                    code != null ? code.getMsg() : "network request failed"
                            );
                        }
                    }

                }, TAG
        );

    }

    /**
     * 获取 appId
     */
    public void getAppId(TRTCInfoCallback callback) {
        // Does not consult the cache; each call is a new server request.
        fetchFromServer(callback);
    }

    /**
     * 获取缓存的 appId
     */
    public String getCachedAppId() {
        // Empty string when nothing was stored or after clearCache.
        return mCachedAppId;
    }

    /**
     * 获取缓存的 userSig
     */
    public String getCachedUserSig() {
        return mCachedUserSig;
    }
}
