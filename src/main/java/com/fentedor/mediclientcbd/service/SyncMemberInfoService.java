/*
 * Requests the member detail from "/user/detail/" and caches the raw response JSON through
 * MemberCacheManager on a background pool thread. loadMemberInfo fires the request and forgets it.
 * loadMemberInfo2 also reports step 1 to an InitCallback once the success handler has run. Both
 * paths go through saveLocal, which skips empty JSON.
 */
package com.fentedor.mediclientcbd.service;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;

public class SyncMemberInfoService {

    private static final String TAG = "SyncMemberInfoService";

    public static void start(Context context) {
        MaxLog.d("TAG", "同步个人信息");
        loadMemberInfo();
    }

    public static void loadMemberInfo() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/detail/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String responseData, ResponseCode responseCode, int totalPages) {
                // The raw response string is taken from responseCode, not from the parsed
                // responseData, so the whole body is cached.
                if (responseCode != null) {
                    String json = responseCode.getResponseStr();
                    saveLocal(json);
                }
            }
        }, TAG);
    }

    /**
     * 加载个人信息，请求成功后回调 callback
     */
    public static void loadMemberInfo2(InitCallback callback) {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/user/detail/", params, new ParseCallback<String>() {
            @Override
            public void onSuccess(String responseData, ResponseCode responseCode, int totalPages) {
                if (responseCode != null) {
                    String json = responseCode.getResponseStr();
                    saveLocal(json);
                }
                // Step 1 is reported even when responseCode is null, and possibly before the
                // queued save has finished; callback must not be null.
                callback.onInitComplete(1);
            }
        }, TAG);
    }

    public static void saveLocal(String json) {
        MaxLog.json(json);
        // Null or empty JSON is still logged but never cached.
        if (!TextUtils.isEmpty(json)) {
            final String memberInfoJson = json;
            // The save runs on the ThreadUtils.getCachedPool() executor, so the cache may not be updated yet when
            // saveLocal returns.
            Runnable execRunnable = () -> MemberCacheManager.getInstance().saveBaseInfoJson(memberInfoJson);
            ThreadUtils.getCachedPool().execute(execRunnable);
        }
    }

}
