/*
 * Converts the engine's per-user invitation outcome codes into the public RoomCallResult values,
 * keyed by the same user ids, and forwards the converted map to an optional completion handler;
 * errors pass through as the engine's numeric code and message.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;

import io.trtc.tuikit.atomicxcore.api.room.CallUserToRoomCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.room.RoomCallResult;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles {@link TUIConferenceInvitationManager.InviteUsersCallback}: maps each
 * {@link TUIConferenceInvitationManager.InvitationCode} to a {@link RoomCallResult}
 * and delivers the map to the caller, or propagates the error value to the caller.
 *
 * <p>The completion handler may be null.
 */
public final class InviteUsersResultHandler implements TUIConferenceInvitationManager.InviteUsersCallback {

    public final CallUserToRoomCompletionHandler handler;

    public InviteUsersResultHandler(CallUserToRoomCompletionHandler handler) {
        this.handler = handler;
    }

    // InviteUsersCallback
    @Override
    public void onSuccess(Map<String, TUIConferenceInvitationManager.InvitationCode> resultMap) {
        Intrinsics.checkNotNullParameter(resultMap, "resultMap");
        // mapCapacity sizes the table so every input entry fits without rehashing, and
        // LinkedHashMap keeps the engine map's iteration order.
        Map<String, RoomCallResult> mapped = new LinkedHashMap<>(MapsKt.mapCapacity(resultMap.size()));
        for (Map.Entry<String, TUIConferenceInvitationManager.InvitationCode> entry : resultMap.entrySet()) {
            RoomCallResult result;
            switch (entry.getValue()) {
                case SUCCESS:                   result = RoomCallResult.SUCCESS; break;
                // Example: a user who already has a pending invitation comes back as
                // ALREADY_IN_CALLING, and a user already in the conference comes back as
                // ALREADY_IN_ROOM.
                case ALREADY_IN_INVITATION_LIST: result = RoomCallResult.ALREADY_IN_CALLING; break;
                case ALREADY_IN_CONFERENCE:     result = RoomCallResult.ALREADY_IN_ROOM; break;
                // Any other code throws out of onSuccess before the handler is reached.
                default: throw new NoWhenBranchMatchedException();
            }
            mapped.put(entry.getKey(), result);
        }
        if (this.handler != null) {
            // toMap passes a copy typed as a read-only Map, so the handler's map is detached from
            // the local one.
            this.handler.onSuccess(MapsKt.toMap(mapped));
        }
    }

    // InviteUsersCallback
    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.handler != null) {
            this.handler.onFailure(error.getValue(), message);
        }
    }
}
