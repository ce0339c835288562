/*
 * Handles the engine's answer to a device request sent from the local side, kept in the room's
 * requestRegistry.outgoingRequests map under its device type. On accept, reject or timeout it
 * looks up the stored request, removes it and notifies listeners through the matching notifier.
 * Cancel and error only remove the entry. The optional completion handler gets onSuccess for every
 * outcome except error, which gets onFailure with the engine's error code and message. The
 * requestId and userId arguments are never read, so the entry is found by device type alone.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceType;

public final class DeviceRequestCallback implements TUIRoomDefine.RequestCallback {
    @Override
    public final void onAccepted(String requestId, String userId) {
        // If no entry is stored for this device type, listeners are skipped, but the handler below
        // still gets onSuccess.
        TUIRoomDefine.Request request = (TUIRoomDefine.Request) room.requestRegistry.outgoingRequests.get(deviceType);
        if (request != null) {
            room.requestRegistry.outgoingRequests.remove(deviceType);
            room.listenerRegistry.notify(new DeviceRequestApprovedNotifier(request));
        }
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onRejected(String requestId, String userId, String reason) {
        TUIRoomDefine.Request request = (TUIRoomDefine.Request) room.requestRegistry.outgoingRequests.get(deviceType);
        if (request != null) {
            room.requestRegistry.outgoingRequests.remove(deviceType);
            room.listenerRegistry.notify(new DeviceRequestRejectedNotifier(request));
        }
        // A rejection still calls onSuccess. Only onError reaches onFailure.
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onCancelled(String requestId, String userId) {
        // Cancel removes the entry without a lookup and notifies no listener.
        room.requestRegistry.outgoingRequests.remove(deviceType);
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onTimeout(String requestId, String userId) {
        TUIRoomDefine.Request request = (TUIRoomDefine.Request) room.requestRegistry.outgoingRequests.get(deviceType);
        if (request != null) {
            room.requestRegistry.outgoingRequests.remove(deviceType);
            room.listenerRegistry.notify(new DeviceRequestTimeoutNotifier(request));
        }
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onError(String requestId, String userId, TUICommonDefine.Error error,
                        String message) {
        // Removes the entry without notifying listeners. The handler receives the numeric code
        // from error.getValue().
        room.requestRegistry.outgoingRequests.remove(deviceType);
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    public final RoomParticipantStoreImpl room;
    public final DeviceType deviceType;
    public final CompletionHandler completionHandler;

    public DeviceRequestCallback(RoomParticipantStoreImpl room, DeviceType deviceType,
                                 CompletionHandler completionHandler) {
        this.room = room;
        this.deviceType = deviceType;
        this.completionHandler = completionHandler;
    }
}
