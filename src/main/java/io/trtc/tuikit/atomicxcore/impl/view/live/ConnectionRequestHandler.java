/*
 * Adapts a completion result for a connection request to one room into the older connection
 * callback, whose success reports carry a one-entry map keyed by roomId. A plain success yields
 * SUCCESS. A failure whose integer code matches one of six ConnectionCode values is also reported
 * through onSuccess with that code, and only unmatched codes reach onError.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConnectionRequestHandler implements CompletionHandler {
    public final String roomId;
    public final TUILiveConnectionManager.ConnectionRequestCallback connectionCallback;

    public ConnectionRequestHandler(
        String roomId,
        TUILiveConnectionManager.ConnectionRequestCallback connectionCallback
    ) {
        this.roomId = roomId;
        this.connectionCallback = connectionCallback;
    }

    @Override
    public void onFailure(int code, String desc) {
        // A fresh map is built on every call, so each callback receives its own single roomId
        // entry.
        Map<String, TUILiveConnectionManager.ConnectionCode> resultMap = new LinkedHashMap<>();
        TUILiveConnectionManager.ConnectionCode connectionCode = null;
        // The code is compared against each constant's getValue() in turn and the first match
        // wins. For example, a code equal to CONNECTION_FULL.getValue() makes the callback's
        // onSuccess see {roomId=CONNECTION_FULL} instead of an error.
        if (code == TUILiveConnectionManager.ConnectionCode.SUCCESS.getValue()) {
            connectionCode = TUILiveConnectionManager.ConnectionCode.SUCCESS;
        } else if (code == TUILiveConnectionManager.ConnectionCode.ROOM_NOT_EXISTS.getValue()) {
            connectionCode = TUILiveConnectionManager.ConnectionCode.ROOM_NOT_EXISTS;
        } else if (code == TUILiveConnectionManager.ConnectionCode.CONNECTING.getValue()) {
            connectionCode = TUILiveConnectionManager.ConnectionCode.CONNECTING;
        } else if (code == TUILiveConnectionManager.ConnectionCode.CONNECTING_OTHER_ROOM.getValue()) {
            connectionCode = TUILiveConnectionManager.ConnectionCode.CONNECTING_OTHER_ROOM;
        } else if (code == TUILiveConnectionManager.ConnectionCode.CONNECTION_FULL.getValue()) {
            connectionCode = TUILiveConnectionManager.ConnectionCode.CONNECTION_FULL;
        } else if (code == TUILiveConnectionManager.ConnectionCode.RETRY.getValue()) {
            connectionCode = TUILiveConnectionManager.ConnectionCode.RETRY;
        }

        // A null connectionCode means the code matched none of the six listed values, so it is
        // treated as a real error.
        if (connectionCode != null) {
            resultMap.put(roomId, connectionCode);
            if (connectionCallback != null) {
                connectionCallback.onSuccess(resultMap);
            }
        } else {
            if (connectionCallback != null) {
                // Error.fromInt converts the raw integer into the engine's Error enum before it is
                // handed on.
                connectionCallback.onError(TUICommonDefine.Error.fromInt(code), desc);
            }
        }
    }

    @Override
    public void onSuccess() {
        Map<String, TUILiveConnectionManager.ConnectionCode> resultMap = new LinkedHashMap<>();
        resultMap.put(roomId, TUILiveConnectionManager.ConnectionCode.SUCCESS);
        if (connectionCallback != null) {
            connectionCallback.onSuccess(resultMap);
        }
    }
}
