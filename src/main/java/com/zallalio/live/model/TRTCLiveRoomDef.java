package com.zallalio.live.model;

/**
 * The data types of TRTCLiveRoom.
 */
public class TRTCLiveRoomDef {

    public static class TRTCLiveRoomConfig {
        /** Audiences watch the CDN stream rather than the low-latency one. */
        public boolean useCDNFirst;
        public String cdnPlayDomain;

        public TRTCLiveRoomConfig(boolean useCDNFirst, String cdnPlayDomain) {
            this.useCDNFirst = useCDNFirst;
            this.cdnPlayDomain = cdnPlayDomain;
        }
    }

    public static class TRTCCreateRoomParam {
        public String roomName;
        public String coverUrl;
        /** The app server's id of the live show, for its recording. */
        public String userDefineRecordId;
    }

    public static class TRTCLiveRoomInfo {
        public int roomId;
        public String roomName;
        public String coverUrl;
        public String ownerId;
        public String ownerName;
        public int memberCount;
    }

    public static class TRTCLiveUserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
        /** Publishing (the anchor or a co-anchor). */
        public boolean isAnchor;
        /** Muted from chat by the host. */
        public boolean isStop;
        public boolean isMicMuted;
        public boolean isKickOut;
    }
}
