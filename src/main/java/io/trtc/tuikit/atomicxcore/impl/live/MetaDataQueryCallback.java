/*
 * Returns room metadata for a query-metadata request. Both outcomes are logged with the store's
 * logger. Success passes the key-value map to the optional handler, and failure passes the engine
 * error code and message. No store state is changed.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MetaDataQueryCallback implements TUIRoomDefine.GetRoomMetadataCallback {
    public final MetaDataCompletionHandler completionHandler;
    public final LiveListStoreImpl store;

    public MetaDataQueryCallback(LiveListStoreImpl store, MetaDataCompletionHandler metaDataCompletionHandler) {
        this.store = store;
        this.completionHandler = metaDataCompletionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        TuikitLogger tuikitLogger = this.store.logger;
        String logMessage = "queryMetaData onError: " + error + ", " + message;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(2, logMessage);
        MetaDataCompletionHandler metaDataCompletionHandler = this.completionHandler;
        if (metaDataCompletionHandler != null) {
            metaDataCompletionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override
    public void onSuccess(HashMap<String, String> hashMap) {
        TuikitLogger tuikitLogger = this.store.logger;
        // The map is logged as received, so a null map shows as "null" even though the handler
        // gets an empty one.
        String logMessage = "queryMetaData onSuccess,metadata:" + hashMap;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(logMessage, "message");
        tuikitLogger.logWithLevel(0, logMessage);
        MetaDataCompletionHandler metaDataCompletionHandler = this.completionHandler;
        if (metaDataCompletionHandler != null) {
            // The handler never receives null: a missing map becomes an empty HashMap. This
            // substitution happens only when a handler is present.
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            metaDataCompletionHandler.onSuccess(hashMap);
        }
    }
}
