/*
 * Abstract base whose twelve room and call callbacks all have empty bodies, so a subclass
 * overrides only the events it cares about and the rest do nothing. The callbacks take room, call
 * and user objects, and CallRejectionReason for rejections.
 */
package io.trtc.tuikit.atomicxcore.api.room;

public abstract class RoomListener {
    public void onRoomEnded(RoomInfo roomInfo) {}
    
    public void onScheduledRoomStartingSoon(RoomInfo roomInfo) {}
    
    public void onCallReceived(RoomInfo roomInfo, RoomCall call, String extensionInfo) {}
    
    /**
     * This callback carries only the room and a flag for whether the other device accepted, not
     * the call itself.
     */
    public void onCallHandledByOtherDevice(RoomInfo roomInfo, boolean isAccepted) {}
    
    public void onCallRevokedByAdmin(RoomInfo roomInfo, RoomCall call, RoomUser operator) {}
    
    public void onCallAccepted(RoomInfo roomInfo, RoomCall call) {}
    
    public void onCallCancelled(RoomInfo roomInfo, RoomCall call) {}
    
    public void onCallRejected(RoomInfo roomInfo, RoomCall call, CallRejectionReason reason) {}
    
    public void onCallTimeout(RoomInfo roomInfo, RoomCall call) {}
    
    public void onAddedToScheduledRoom(RoomInfo roomInfo) {}
    
    public void onRemovedFromScheduledRoom(RoomInfo roomInfo, RoomUser operator) {}
    
    public void onScheduledRoomCancelled(RoomInfo roomInfo, RoomUser operator) {}
}
