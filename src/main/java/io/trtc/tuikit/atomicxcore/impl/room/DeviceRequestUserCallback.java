/*
 * Handles the engine's answer to a device invitation sent to one user, kept in the room's
 * requestRegistry by user ID and device type. On accept, reject or timeout it looks up the
 * invitation for the userId the engine reports, removes it and notifies listeners through the
 * matching invitation notifier. Cancel only removes the invitation. Error also removes it and
 * reports failure with the engine's code and message to the optional completion handler. Every
 * other outcome reports success.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.device.DeviceType;

public final class DeviceRequestUserCallback implements TUIRoomDefine.RequestCallback {
    @Override
    public final void onAccepted(String requestId, String userId) {
        // This uses the userId from the engine, not this.userId. If the two differ, the entry
        // stored for the constructor's user is left in the registry.
        TUIRoomDefine.Request request = room.requestRegistry.getInvitation(userId, deviceType);
        if (request != null) {
            room.requestRegistry.removeInvitation(userId, deviceType);
            room.listenerRegistry.notify(new DeviceInvitationAcceptedNotifier(request));
        }
        // The handler is called whether or not an invitation was found, so a missing entry still
        // yields onSuccess.
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onRejected(String requestId, String userId, String reason) {
        TUIRoomDefine.Request request = room.requestRegistry.getInvitation(userId, deviceType);
        if (request != null) {
            room.requestRegistry.removeInvitation(userId, deviceType);
            room.listenerRegistry.notify(new DeviceInvitationDeclinedNotifier(request));
        }
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onCancelled(String requestId, String userId) {
        // Cancel calls removeInvitation without a lookup and notifies no listener.
        room.requestRegistry.removeInvitation(userId, deviceType);
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onTimeout(String requestId, String userId) {
        TUIRoomDefine.Request request = room.requestRegistry.getInvitation(userId, deviceType);
        if (request != null) {
            room.requestRegistry.removeInvitation(userId, deviceType);
            room.listenerRegistry.notify(new DeviceInvitationTimeoutNotifier(request));
        }
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onError(String requestId, String userId, TUICommonDefine.Error error,
                        String message) {
        // Clears the invitation for the user this callback was created for
        room.requestRegistry.removeInvitation(this.userId, deviceType);
        if (completionHandler != null) {
            // This is the only path that reports failure. The code comes from error.getValue().
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    public final RoomParticipantStoreImpl room;
    public final DeviceType deviceType;
    public final CompletionHandler completionHandler;

    public DeviceRequestUserCallback(RoomParticipantStoreImpl room, DeviceType deviceType,
                                     CompletionHandler completionHandler, String userId) {
        this.room = room;
        this.deviceType = deviceType;
        this.completionHandler = completionHandler;
        this.userId = userId;
    }

    /**
     * User given at construction. Only onError reads it; the other callbacks use the engine's
     * userId argument.
     */
    public final String userId;
}
