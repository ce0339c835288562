// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUILiveListManager {
    public static class LiveStatisticsData {
        public java.lang.Object /*FIXME*/ liveDuration;
        public java.lang.Object /*FIXME*/ totalViewers;
        public java.lang.Object /*FIXME*/ totalGiftsSent;
        public java.lang.Object /*FIXME*/ totalUniqueGiftSenders;
        public java.lang.Object /*FIXME*/ totalGiftCoins;
        public java.lang.Object /*FIXME*/ totalLikesReceived;
        public int totalMessageCount;
    }
    public static class LiveInfoCallback {
        public void onError(java.lang.Object o, java.lang.String s) {}
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfo engineLiveInfo) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class StopLiveCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveStatisticsData liveStatisticsData) {}
        public void onError(java.lang.Object o, java.lang.String s) {}
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveStatisticsData statisticData) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
    }
    public static class LiveInfo {
        public java.lang.String ownerId;
        public java.lang.String ownerName;
        public java.lang.String ownerAvatarUrl;
        public java.lang.String roomId;
        public java.lang.String name;
        public java.lang.String notice;
        public boolean isMessageDisableForAllUser;
        public boolean isPublicVisible;
        public boolean isSeatEnabled;
        public boolean keepOwnerOnSeat;
        public int maxSeatCount;
        public java.lang.Object /*FIXME*/ seatMode;
        public int seatLayoutTemplateId;
        public java.lang.String coverUrl;
        public java.lang.String backgroundUrl;
        public java.util.List<java.lang.Integer> categoryList;
        public int activityStatus;
        public long createTime;
        public int viewCount;
        public java.lang.Object /*FIXME*/ roomInfo;
    }
    public static class LiveInfoListCallback {
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoListResult liveInfoListResult) {}
    }
    public static class LiveInfoListResult {
        public java.util.List<com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfo> liveInfoList;
        public java.lang.String cursor;
    }
    public static class Observer {
        public void onLiveInfoChanged(com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfo liveInfo, java.util.List modifyFlagList) {}
    }
    public static class LiveStatisticsCallback {
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String str) {}
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveStatisticsData liveStatisticsData) {}
    }
}
