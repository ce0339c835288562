package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles {@link TUIConferenceInvitationManager.GetInvitationListCallback}: maps each
 * result {@link TUIConferenceInvitationManager.Invitation} through
 * {@link RoomMappersKt#toRoomCall(TUIConferenceInvitationManager.Invitation)} and delivers
 * the list plus cursor to the caller, or delivers the error value to the caller.
 *
 * <p>The completion handler may be null.
 */
public final class InvitationListCallbackHandler implements TUIConferenceInvitationManager.GetInvitationListCallback {

    public final ListResultCompletionHandler handler;

    public InvitationListCallbackHandler(ListResultCompletionHandler handler) {
        this.handler = handler;
    }

    // GetInvitationListCallback
    @Override
    public void onSuccess(TUIConferenceInvitationManager.InvitationListResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // The list keeps the order of result.invitationList. An empty result gives an empty list,
        // which still reaches the handler along with its cursor.
        ArrayList list = new ArrayList<>();
        for (TUIConferenceInvitationManager.Invitation input : result.invitationList) {
            // A null invitation throws here, so the handler never receives a partial list.
            Intrinsics.checkNotNull(input);
            list.add(RoomMappersKt.toRoomCall(input));
        }
        if (this.handler != null) {
            // The cursor is passed on exactly as received.
            this.handler.onSuccess(list, result.cursor);
        }
    }

    // GetInvitationListCallback
    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.handler != null) {
            this.handler.onFailure(error.getValue(), message);
        }
    }
}
