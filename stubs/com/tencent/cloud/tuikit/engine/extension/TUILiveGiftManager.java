// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUILiveGiftManager {
    public static class GetGiftListCallback {
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String message) {}
        public void onSuccess(java.util.List categoryList) {}
    }
    public static class Observer {
        public void onReceiveGiftMessage(java.lang.String roomID, com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager.GiftInfo giftInfo, long count, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo sender) {}
        public void onReceiveLikesMessage(java.lang.String roomId, long likeCount, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.UserInfo sender) {}
    }
    public static class GiftInfo {
        public java.lang.String giftId;
        public java.lang.String name;
        public java.lang.String desc;
        public java.lang.String iconUrl;
        public java.lang.String resourceUrl;
        public long level;
        public long coins;
        public java.util.Map<java.lang.String, java.lang.String> extensionInfo;
    }
    public static class GiftCategory {
        public java.lang.String categoryId;
        public java.lang.String name;
        public java.lang.String desc;
        public java.util.Map<java.lang.String, java.lang.String> extensionInfo;
        public Iterable<com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager.GiftInfo> giftList;
    }
}
