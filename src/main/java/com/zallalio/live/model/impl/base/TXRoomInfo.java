package com.zallalio.live.model.impl.base;

/**
 * Plain room record.
 */
public class TXRoomInfo {
    public String roomId;
    public String roomName;
    public String coverUrl;
    public String ownerId;
    public String ownerName;
    public int memberCount;
}
