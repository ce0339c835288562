/*
 * Bridges the SDK's conference invitation observer to the room listeners. Each override
 * null-checks its SDK object arguments, wraps them in an event object from this package and passes
 * it to the listenerManager of the RoomStoreImpl given at construction. No conversion happens
 * here; the event objects shown in this package map SDK types to public ones inside their invoke
 * method. The adapter keeps no state beyond the dispatcher reference.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards conference invitation observer callbacks to the room listeners.
 */
public final class InvitationObserverAdapter extends TUIConferenceInvitationManager.Observer {
    /**
     * Used only for its listenerManager field. It must be non-null, since every override
     * dereferences it.
     */
    public final RoomStoreImpl dispatcher;

    public InvitationObserverAdapter(RoomStoreImpl dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onInvitationAccepted(TUIRoomDefine.RoomInfo roomInfo,
                                           TUIConferenceInvitationManager.Invitation invitation) {
        // Accept and cancel are wrapped in CallAcceptedNotifier and CallCancelledNotifier, each
        // built from the same room info and invitation pair.
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        dispatcher.listenerManager.notify(new CallAcceptedNotifier(roomInfo, invitation));
    }

    @Override
    public final void onInvitationCancelled(TUIRoomDefine.RoomInfo roomInfo,
                                            TUIConferenceInvitationManager.Invitation invitation) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        dispatcher.listenerManager.notify(new CallCancelledNotifier(roomInfo, invitation));
    }

    @Override
    public final void onInvitationHandledByOtherDevice(TUIRoomDefine.RoomInfo roomInfo, boolean operateFromLocal) {
        // operateFromLocal is not null-checked because it is a primitive boolean. It becomes the
        // event's handledByOtherDevice flag.
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        dispatcher.listenerManager.notify(new CallHandledByOtherDeviceEvent(roomInfo, operateFromLocal));
    }

    @Override
    public final void onInvitationRejected(TUIRoomDefine.RoomInfo roomInfo,
                                           TUIConferenceInvitationManager.Invitation invitation,
                                           TUIConferenceInvitationManager.RejectedReason reason) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        // Checking reason here makes a null reason fail inside this SDK callback rather than later
        // in CallRejectedEvent's switch.
        Intrinsics.checkNotNullParameter(reason, "reason");
        dispatcher.listenerManager.notify(new CallRejectedEvent(roomInfo, invitation, reason));
    }

    @Override
    public final void onInvitationRevokedByAdmin(TUIRoomDefine.RoomInfo roomInfo,
                                                 TUIConferenceInvitationManager.Invitation invitation,
                                                 TUIRoomDefine.UserInfo admin) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        Intrinsics.checkNotNullParameter(admin, "admin");
        dispatcher.listenerManager.notify(new CallRevokedByAdminEvent(roomInfo, invitation, admin));
    }

    @Override
    public final void onInvitationTimeout(TUIRoomDefine.RoomInfo roomInfo,
                                          TUIConferenceInvitationManager.Invitation invitation) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        dispatcher.listenerManager.notify(new CallTimeoutEvent(roomInfo, invitation));
    }

    @Override
    public final void onReceiveInvitation(TUIRoomDefine.RoomInfo roomInfo,
                                          TUIConferenceInvitationManager.Invitation invitation, String extensionInfo) {
        Intrinsics.checkNotNullParameter(roomInfo, "roomInfo");
        Intrinsics.checkNotNullParameter(invitation, "invitation");
        // extensionInfo must be non-null too. A null string from the SDK throws here, and nothing
        // is passed to listenerManager.
        Intrinsics.checkNotNullParameter(extensionInfo, "extensionInfo");
        dispatcher.listenerManager.notify(new CallReceivedEvent(roomInfo, invitation, extensionInfo));
    }
}
