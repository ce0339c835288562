/*
 * Posts a caller-supplied custom payload into a live room's barrage channel under the fixed key
 * "medicine_order", and reports the outcome only to the log.
 */
package com.zallalio.live.ui.common;

import android.text.TextUtils;

import com.zallalio.common.log.MaxLog;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore;

public class ImMessageHelper {

    private static final String TAG = "ImMessageHelper";

    /**
     * 发送自定义消息
     *
     * @param roomId          直播间ID
     * @param defaultCustomData 自定义消息内容
     */
    public static void sendCustomMessage(String roomId, String defaultCustomData) {
        // Both a room id and a payload are required; if either is missing, it logs a warning and
        // sends nothing.
        if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(defaultCustomData)) {
            MaxLog.w(TAG, "sendCustomMessage: params invalid");
            return;
        }
        try {
            // A new BarrageStore is created for the room on every call. Exceptions thrown while
            // creating it or sending are caught and logged, and the asynchronous result is only
            // logged in the handler, never passed back to the caller.
            BarrageStore barrageStore = BarrageStore.create(roomId);
            barrageStore.sendCustomMessage("medicine_order", defaultCustomData, new CompletionHandler() {
                @Override
                public void onSuccess() {
                    MaxLog.e("pew", "发送成功！" + defaultCustomData);
                }

                @Override
                public void onFailure(int code, String desc) {
                    MaxLog.e("pew", "发送失败！" + defaultCustomData);
                }
            });
        } catch (Exception e) {
            MaxLog.e(TAG, "sendCustomMessage exception" + e.getMessage());
        }
    }
}
