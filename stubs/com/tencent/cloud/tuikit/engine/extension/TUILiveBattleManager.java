// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.extension;

public class TUILiveBattleManager {
    public static class Observer {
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
