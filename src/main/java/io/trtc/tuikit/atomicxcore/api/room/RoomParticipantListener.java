/*
 * Abstract base for participant events, with twenty-three empty callbacks, so subclasses override
 * only what they handle. The events cover message muting, joins and leaves, kick-out with a
 * KickedOutOfRoomReason, audience promotion and demotion, device closing and disabling keyed by
 * DeviceType, owner and admin changes, and device requests and invitations carried as
 * DeviceRequestInfo.
 */
package io.trtc.tuikit.atomicxcore.api.room;

import io.trtc.tuikit.atomicxcore.api.device.DeviceType;

public abstract class RoomParticipantListener {
    public void onUserMessageDisabled(boolean isUserMessageDisabled, RoomUser operator) {}
    
    public void onAllMessagesDisabled(boolean isAllMessagesDisabled, RoomUser operator) {}
    
    public void onParticipantJoined(RoomUser participant) {}
    
    public void onParticipantLeft(RoomUser participant) {}
    
    /**
     * reason arrives as an enum value, while message carries the accompanying text separately.
     */
    public void onKickedFromRoom(KickedOutOfRoomReason reason, String message) {}
    
    public void onAudiencePromotedToParticipant(RoomUser userInfo) {}
    
    public void onParticipantDemotedToAudience(RoomUser userInfo) {}
    
    public void onParticipantDeviceClosed(DeviceType device, RoomUser operator) {}
    
    public void onAllDevicesDisabled(DeviceType device, boolean isDisabled, RoomUser operator) {}
    
    public void onOwnerChanged(RoomUser newOwner, RoomUser oldOwner) {}
    
    public void onAdminSet(RoomUser userInfo) {}
    
    public void onAdminRevoked(RoomUser userInfo) {}
    
    public void onDeviceRequestReceived(DeviceRequestInfo requestInfo) {}
    
    public void onDeviceRequestCancelled(DeviceRequestInfo requestInfo) {}
    
    public void onDeviceRequestTimeout(DeviceRequestInfo requestInfo) {}
    
    public void onDeviceInvitationReceived(DeviceRequestInfo invitationInfo) {}
    
    public void onDeviceInvitationCancelled(DeviceRequestInfo invitationInfo) {}
    
    public void onDeviceInvitationTimeout(DeviceRequestInfo invitationInfo) {}
    
    /**
     * From here on, the approval, rejection, processing and invitation-reply callbacks also pass
     * the operator who acted. The received, cancelled and timeout callbacks above do not.
     */
    public void onDeviceRequestApproved(DeviceRequestInfo requestInfo, RoomUser operator) {}
    
    public void onDeviceRequestRejected(DeviceRequestInfo requestInfo, RoomUser operator) {}
    
    public void onDeviceRequestProcessed(DeviceRequestInfo requestInfo, RoomUser operator) {}
    
    public void onDeviceInvitationAccepted(DeviceRequestInfo requestInfo, RoomUser operator) {}
    
    public void onDeviceInvitationDeclined(DeviceRequestInfo requestInfo, RoomUser operator) {}
}
