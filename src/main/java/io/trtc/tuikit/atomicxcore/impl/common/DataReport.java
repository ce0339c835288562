/*
 * Reports UI usage to the IM SDK through its experimental API: one call sends an AtomicMetrics
 * code as JSON, the other sets a UI platform number.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.v2.V2TIMManager;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class DataReport {

    public static final DataReport INSTANCE = new DataReport();

    private DataReport() {
    }

    public static final void reportAtomicMetrics(@NotNull AtomicMetrics componentType) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The code is stored as a long, so MESSAGE_LIST yields {"UIComponentType":1001}.
            jsonObject.put("UIComponentType", (long) componentType.getValue());
            String data = jsonObject.toString();
            V2TIMManager.getInstance().callExperimentalAPI("reportTUIFeatureUsage", data, new ExperimentalApiCallback());
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException from put, propagates unchanged.
            throw rethrow(thrown);
        }
    }

    public static final void reportUIPlatform(int platform) {
        // With a null callback, the result is not observed.
        V2TIMManager.getInstance().callExperimentalAPI("setUIPlatform", Integer.valueOf(platform), null);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
