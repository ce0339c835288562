/*
 * Keeps one room's scheduled-attendee entries in step with the engine's conference list updates,
 * ignoring other rooms. For a matching room it first removes each user in leftUsers through the
 * store. It then maps each joined UserInfo to a RoomParticipant with SCHEDULED status and records
 * it in scheduledParticipants and the shared participantList, subject to the membership check
 * below.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant;
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledAttendeesObserver extends TUIConferenceListManager.Observer {
    public final RoomParticipantStoreImpl room;

    @Override
    public final void onScheduleAttendeesUpdated(TUIConferenceListManager.ConferenceInfo conferenceInfo, List leftUsers,
                                           List joinedUsers) {
        // Objects.equals also matches when both room IDs are null.
        if (Objects.equals(roomId, conferenceInfo.basicRoomInfo.roomId)) {
            // Leaves are processed before joins, so a user listed in both is removed and then
            // added again.
            for (TUIRoomDefine.UserInfo userInfo : (List<TUIRoomDefine.UserInfo>) leftUsers) {
                String userId = userInfo.userId;
                Intrinsics.checkNotNullExpressionValue(userId, "userId");
                room.removeScheduledAttendee(userId);
            }

            for (TUIRoomDefine.UserInfo userInfo : (List<TUIRoomDefine.UserInfo>) joinedUsers) {
                // Every joined user gets SCHEDULED status, whatever the stream flags read below.
                RoomParticipantStatus roomStatus = RoomParticipantStatus.SCHEDULED;
                ParticipantRole role;
                // Any role other than these three throws NoWhenBranchMatchedException, and a null
                // role throws NullPointerException from the switch. Either one stops processing of
                // the remaining joined users.
                switch (userInfo.userRole) {
                    case ROOM_OWNER:
                        role = ParticipantRole.OWNER;
                        break;
                    case MANAGER:
                        role = ParticipantRole.ADMIN;
                        break;
                    case GENERAL_USER:
                        role = ParticipantRole.GENERAL_USER;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                Map customInfo = RoomMappersKt.toCustomInfo(userInfo.roomCustomInfo);
                // Each of the three stream flags goes through the same toDeviceStatus mapper.
                DeviceStatus audioStatus = RoomMappersKt.toDeviceStatus(userInfo.hasAudioStream);
                DeviceStatus videoStatus = RoomMappersKt.toDeviceStatus(userInfo.hasVideoStream);
                DeviceStatus screenStatus = RoomMappersKt.toDeviceStatus(userInfo.hasScreenStream);
                RoomParticipant participant = new RoomParticipant(userInfo.userId, userInfo.userName,
                        userInfo.avatarUrl, userInfo.nameCard, role, roomStatus, audioStatus, videoStatus,
                        screenStatus, userInfo.isMessageDisabled, customInfo);
                // Joined or invited users are not listed as scheduled attendees
                if (room.participants.containsKey(participant.getUserID())
                        || room.invitedParticipants.containsKey(participant.getUserID())) {
                    continue;
                }
                // put overwrites an earlier scheduled entry with the same user ID.
                room.scheduledParticipants.put(participant.getUserID(), participant);
                ParticipantListHelper.addParticipant(room.participantList, participant,
                        ScheduledParticipantUpdate.INSTANCE);
            }
        }
    }

    public final String roomId;

    public ScheduledAttendeesObserver(RoomParticipantStoreImpl room, String roomId) {
        this.room = room;
        this.roomId = roomId;
    }
}
