/*
 * Keeps one room's invited-user entries in step with the engine's conference invitation events,
 * ignoring events for other room IDs. Added and status-changed events map the invitee and its
 * status to a RoomParticipant, then record it in invitedParticipants and the shared
 * participantList, subject to the membership check below. Removed events pass the invitee's user
 * ID to the store's removeInvitation.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RoomInvitationObserver extends TUIConferenceInvitationManager.Observer {
    @Override
    public final void onInvitationStatusChanged(String roomId, TUIConferenceInvitationManager.Invitation invitation) {
        // Objects.equals also matches when both IDs are null.
        if (Objects.equals(this.roomId, roomId)) {
            RoomParticipantStoreImpl room = this.room;
            TUIRoomDefine.UserInfo invitee = invitation.invitee;
            Intrinsics.checkNotNullExpressionValue(invitee, "invitee");
            TUIConferenceInvitationManager.InvitationStatus status = invitation.status;
            Intrinsics.checkNotNullExpressionValue(status, "status");
            RoomParticipant participant = RoomMappersKt.toRoomParticipant(invitee, status);
            // Users already in the room are not listed as invitees
            if (!room.participants.containsKey(participant.getUserID())) {
                // put replaces any earlier entry for the same user, so a status change overwrites
                // the stored invitee and its status.
                room.invitedParticipants.put(participant.getUserID(), participant);
                ParticipantListHelper.addParticipant(room.participantList, participant,
                        InvitedParticipantUpdate.INSTANCE);
            }
        }
    }

    @Override
    public final void onInvitationRemoved(String roomId, TUIConferenceInvitationManager.Invitation invitation) {
        if (Objects.equals(this.roomId, roomId)) {
            RoomParticipantStoreImpl room = this.room;
            String userId = invitation.invitee.userId;
            Intrinsics.checkNotNullExpressionValue(userId, "userId");
            // The removal path has no membership check and leaves the list updates to the store.
            room.removeInvitation(userId);
        }
    }

    @Override
    public final void onInvitationAdded(String roomId, TUIConferenceInvitationManager.Invitation invitation) {
        // The handling matches onInvitationStatusChanged, so an added event for a user already
        // invited simply overwrites the map entry.
        if (Objects.equals(this.roomId, roomId)) {
            RoomParticipantStoreImpl room = this.room;
            TUIRoomDefine.UserInfo invitee = invitation.invitee;
            Intrinsics.checkNotNullExpressionValue(invitee, "invitee");
            TUIConferenceInvitationManager.InvitationStatus status = invitation.status;
            Intrinsics.checkNotNullExpressionValue(status, "status");
            RoomParticipant participant = RoomMappersKt.toRoomParticipant(invitee, status);
            // Users already in the room are not listed as invitees
            if (!room.participants.containsKey(participant.getUserID())) {
                room.invitedParticipants.put(participant.getUserID(), participant);
                ParticipantListHelper.addParticipant(room.participantList, participant,
                        InvitedParticipantUpdate.INSTANCE);
            }
        }
    }

    public final RoomParticipantStoreImpl room;
    public final String roomId;

    /**
     * Each observer is bound to one store and one room ID; both fields are final.
     */
    public RoomInvitationObserver(RoomParticipantStoreImpl room, String roomId) {
        this.room = room;
        this.roomId = roomId;
    }
}
