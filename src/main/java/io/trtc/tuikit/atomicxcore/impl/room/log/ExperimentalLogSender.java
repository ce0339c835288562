/*
 * Forwards one log record to the TRTC SDK as a JSON command. It first finds an application
 * Context, asking the native layer to initialize one if none is registered. It then wraps the
 * level, message and stored file name into a "TuikitLog" API call and passes the serialized string
 * to the shared TRTCCloud instance. If no Context can be obtained, the record is dropped silently.
 */
package io.trtc.tuikit.atomicxcore.impl.room.log;

import android.content.Context;
import android.util.Log;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.trtc.TRTCCloud;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentalLogSender {
    /**
     * Name sent as the "file" field of every record this instance sends.
     */
    public final String fileName;

    public ExperimentalLogSender(String fileName) {
        this.fileName = fileName;
    }

    public final void sendLog(int level, String message) {
        String file = this.fileName;
        Context context = ContextUtils.getApplicationContext();
        // When no application context is registered yet, native initialization is requested once
        // and the lookup is retried; a second null ends the call with nothing sent.
        if (context == null) {
            ContextUtils.initContextFromNative("liteav");
            context = ContextUtils.getApplicationContext();
        }
        if (context == null) {
            return;
        } else {
            try {
                JSONObject jsonParam = new JSONObject();
                jsonParam.put("level", level);
                jsonParam.put("message", message);
                jsonParam.put("module", "AtomicXCore");
                jsonParam.put("file", file);
                jsonParam.put("line", 0);
                // The outer object names the API and nests the record under "params"; this
                // envelope, as a string, is what callExperimentalAPI receives.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("api", "TuikitLog");
                jsonObject.put("params", jsonParam);
                TRTCCloud trtcCloud =
                        TRTCCloud.sharedInstance(context);
                trtcCloud.callExperimentalAPI(jsonObject.toString());
            } catch (JSONException e) {
                Log.e("Logger", e.toString());
            }
        }
    }
}
