/*
 * Fetches the app configuration from "/appconf/" and applies it once the request succeeds. It sets
 * the global medical-info flag, caches the chat-matching value, stores the live SDK app id and
 * starts live initialization. When the response flags an upgrade, it opens the update screen. All
 * of this work runs inside the HTTP success callback, which is the only callback overridden, so
 * nothing changes locally unless that callback fires.
 */
package com.fentedor.mediclientcbd.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.DataCache;
import com.fentedor.mediclientcbd.data.UpdateData;
import com.fentedor.mediclientcbd.live.InitLiveCallback;
import com.fentedor.mediclientcbd.live.LiveUtils;
import com.fentedor.mediclientcbd.ui.update.AppUpdateActivity;

public class CheckUpdateService {

    private static final String TAG = "CheckUpdateService";

    public static void startCheckUpdate(Context context) {
        updateAppVersion();
    }

    private static void updateAppVersion() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/appconf/", params, new ParseCallback<UpdateData>() {
            @Override
            public void onSuccess(UpdateData updateData, ResponseCode responseCode, int totalPages) {
                handleAppVersion(updateData);
            }
        }, TAG);
    }

    private static void handleAppVersion(UpdateData updateData) {
        if (updateData == null) {
            return;
        }
        // Any nonzero state turns the medical info on; for example, state 0 hides it and state 1
        // or 2 shows it.
        ClientApp.isShowMedicalInfo = updateData.getState() != 0;
        DataCache.saveChatMatching(updateData.getChatMatching());
        // The app id is stored before initLive is called, and the step that initLive reports back
        // is not acted on.
        LiveUtils.getInstance().saveLiveSdkAppId(updateData.getLiveSdkAppId());
        LiveUtils.getInstance().initLive(new InitLiveCallback() {
            @Override
            public void onInitLiveComplete(Integer step) {

            }
        });
        if (updateData.getUpgrade() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", updateData);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an Activity.
            ActivityStartUtil.gotoActivity(ClientApp.getApp(), AppUpdateActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }
}
