// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUILiveBattleManager {
    public static class Observer {
        public void onBattleRequestReceived(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser2) {}
        public void onBattleRequestTimeout(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser2) {}
        public void onBattleRequestReject(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser2) {}
        public void onBattleRequestAccept(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser2) {}
        public void onBattleRequestCancelled(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser2) {}
        public void onUserJoinBattle(java.lang.String s, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser) {}
        public void onUserExitBattle(java.lang.String s, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleUser battleUser) {}
        public void onBattleScoreChanged(java.lang.String s, java.util.List list) {}
        public void onBattleStarted(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo) {}
        public void onBattleEnded(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleStoppedReason battleStoppedReason) {}
    }
    public static class BattleInfo {
        public java.lang.String battleId;
        public java.lang.Object /*FIXME*/ inviter;
        public java.lang.Object /*FIXME*/ inviteeList;
        public com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleConfig config;
        public long startTime;
        public long endTime;
    }
    public static class BattleUser {
        public java.lang.String userId;
        public java.lang.String userName;
        public java.lang.String avatarUrl;
        public java.lang.String roomId;
        public java.lang.Object /*FIXME*/ score;
    }
    public static class BattleStoppedReason {
    }
    public static class BattleRequestCallback {
        public void onSuccess(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleInfo battleInfo, java.util.Map map) {}
        public void onError(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error error, java.lang.String s) {}
    }
    public static class BattleConfig {
        public java.lang.Object /*FIXME*/ duration;
        public java.lang.Object /*FIXME*/ needResponse;
        public java.lang.Object /*FIXME*/ extensionInfo;
    }
    public static class BattleCode {
        public static java.lang.Object /*FIXME*/ getValue() { return null; }
    }
    public void acceptBattle(java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void addObserver(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.Observer observer) {}
    public void cancelBattleRequest(java.lang.String s, java.util.List list, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void exitBattle(java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void removeObserver(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.Observer observer) {}
    public void rejectBattle(java.lang.String s, com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.ActionCallback callback) {}
    public void requestBattle(com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleConfig config, java.util.List list, int i, com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager.BattleRequestCallback callback) {}
}
