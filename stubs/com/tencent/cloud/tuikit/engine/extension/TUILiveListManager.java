// Stand-in for TUIRoomEngine (not served): the live list manager, keeping the lives started in this
// process; starting or joining one enters it as the engine's local room; there is no video.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveListManager {
    public enum LiveModifyFlag {
        NAME, NOTICE, DISABLE_MESSAGE, PUBLISH, TAKE_SEAT_MODE, COVER_URL, BACKGROUND_URL, CATEGORY,
        ACTIVITY_STATUS, SEAT_LAYOUT_TEMPLATE_ID
    }

    public enum LiveStatisticsModifyFlag {
        TOTAL_VIEWERS, TOTAL_GIFTS_SENT, TOTAL_GIFT_COINS, TOTAL_UNIQUE_GIFT_SENDERS, TOTAL_LIKES_RECEIVED,
        TOTAL_MESSAGE_COUNT
    }

    public static class LiveInfo {
        public TUIRoomDefine.RoomInfo roomInfo = new TUIRoomDefine.RoomInfo();
        public String roomId = "";
        public String name = "";
        public String notice = "";
        public String ownerId = "";
        public String ownerName = "";
        public String ownerAvatarUrl = "";
        public boolean isMessageDisableForAllUser;
        public boolean isPublicVisible = true;
        public boolean isSeatEnabled = true;
        public boolean keepOwnerOnSeat;
        public int maxSeatCount;
        public TUIRoomDefine.SeatMode seatMode = TUIRoomDefine.SeatMode.FREE_TO_TAKE;
        public int seatLayoutTemplateId;
        public String coverUrl = "";
        public String backgroundUrl = "";
        public List<Integer> categoryList = new ArrayList<>();
        public int activityStatus;
        public long createTime;
        public int viewCount;
    }

    public static class LiveInfoListResult {
        public String cursor = "";
        public List<LiveInfo> liveInfoList = new ArrayList<>();
    }

    public static class LiveStatisticsData {
        public long liveDuration;
        public int totalViewers;
        public int totalGiftsSent;
        public int totalGiftCoins;
        public int totalUniqueGiftSenders;
        public int totalLikesReceived;
        public int totalMessageCount;
    }

    public abstract static class Observer {
        public void onLiveInfoChanged(LiveInfo liveInfo, List<LiveModifyFlag> modifyFlagList) {
        }

        public void onLiveStatisticsChanged(String roomId, LiveStatisticsData statistics,
                List<LiveStatisticsModifyFlag> modifyFlagList) {
        }
    }

    public interface LiveInfoCallback {
        void onSuccess(LiveInfo liveInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface LiveInfoListCallback {
        void onSuccess(LiveInfoListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface StopLiveCallback {
        void onSuccess(LiveStatisticsData statistics);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface LiveStatisticsCallback {
        void onSuccess(LiveStatisticsData statistics);

        void onError(TUICommonDefine.Error error, String message);
    }

    private static final Map<String, LiveInfo> LIVES = new LinkedHashMap<>();
    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();
    private LiveInfo mCurrent;

    public void addObserver(Observer observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void startLive(LiveInfo liveInfo, LiveInfoCallback callback) {
        TUIRoomDefine.LoginUserInfo self = TUIRoomEngine.getSelfInfo();
        liveInfo.ownerId = self.userId;
        liveInfo.ownerName = self.userName;
        liveInfo.ownerAvatarUrl = self.avatarUrl;
        liveInfo.createTime = System.currentTimeMillis();
        synchronized (LIVES) {
            LIVES.put(liveInfo.roomId, liveInfo);
        }
        enter(liveInfo);
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(liveInfo);
            }
        });
    }

    public void joinLive(String roomId, LiveInfoCallback callback) {
        LiveInfo liveInfo;
        synchronized (LIVES) {
            liveInfo = LIVES.get(roomId);
        }
        if (liveInfo != null) {
            enter(liveInfo);
        }
        TUIRoomEngine.post(() -> {
            if (callback == null) {
                return;
            }
            if (liveInfo == null) {
                callback.onError(TUICommonDefine.Error.FAILED, "live not found: " + roomId);
            } else {
                callback.onSuccess(liveInfo);
            }
        });
    }

    public void leaveLive(TUIRoomDefine.ActionCallback callback) {
        mCurrent = null;
        TUIRoomEngine.sharedInstance().exitLocalRoom();
        TUIRoomEngine.succeed(callback);
    }

    public void stopLive(StopLiveCallback callback) {
        LiveInfo current = mCurrent;
        if (current != null) {
            synchronized (LIVES) {
                LIVES.remove(current.roomId);
            }
        }
        mCurrent = null;
        TUIRoomEngine.sharedInstance().exitLocalRoom();
        LiveStatisticsData data = statisticsOf(current);
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(data);
            }
        });
    }

    public void getLiveInfo(String roomId, LiveInfoCallback callback) {
        LiveInfo liveInfo;
        synchronized (LIVES) {
            liveInfo = LIVES.get(roomId);
        }
        TUIRoomEngine.post(() -> {
            if (callback == null) {
                return;
            }
            if (liveInfo == null) {
                callback.onError(TUICommonDefine.Error.FAILED, "live not found: " + roomId);
            } else {
                callback.onSuccess(liveInfo);
            }
        });
    }

    public void setLiveInfo(LiveInfo liveInfo, List<LiveModifyFlag> flags, TUIRoomDefine.ActionCallback callback) {
        LiveInfo stored;
        synchronized (LIVES) {
            stored = LIVES.get(liveInfo.roomId);
        }
        if (stored == null) {
            TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED, "live not found: " + liveInfo.roomId);
            return;
        }
        for (LiveModifyFlag flag : flags) {
            switch (flag) {
                case NAME:
                    stored.name = liveInfo.name;
                    break;
                case NOTICE:
                    stored.notice = liveInfo.notice;
                    break;
                case DISABLE_MESSAGE:
                    stored.isMessageDisableForAllUser = liveInfo.isMessageDisableForAllUser;
                    break;
                case PUBLISH:
                    stored.isPublicVisible = liveInfo.isPublicVisible;
                    break;
                case TAKE_SEAT_MODE:
                    stored.seatMode = liveInfo.seatMode;
                    break;
                case COVER_URL:
                    stored.coverUrl = liveInfo.coverUrl;
                    break;
                case BACKGROUND_URL:
                    stored.backgroundUrl = liveInfo.backgroundUrl;
                    break;
                case CATEGORY:
                    stored.categoryList = liveInfo.categoryList;
                    break;
                case ACTIVITY_STATUS:
                    stored.activityStatus = liveInfo.activityStatus;
                    break;
                case SEAT_LAYOUT_TEMPLATE_ID:
                    stored.seatLayoutTemplateId = liveInfo.seatLayoutTemplateId;
                    break;
                default:
                    break;
            }
        }
        List<LiveModifyFlag> changed = new ArrayList<>(flags);
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                observer.onLiveInfoChanged(stored, changed);
            }
        });
    }

    public void fetchLiveList(String cursor, int count, LiveInfoListCallback callback) {
        LiveInfoListResult result = new LiveInfoListResult();
        synchronized (LIVES) {
            for (LiveInfo liveInfo : LIVES.values()) {
                if (liveInfo.isPublicVisible) {
                    result.liveInfoList.add(liveInfo);
                }
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void getLiveStatistics(String roomId, LiveStatisticsCallback callback) {
        LiveInfo liveInfo;
        synchronized (LIVES) {
            liveInfo = LIVES.get(roomId);
        }
        LiveStatisticsData data = statisticsOf(liveInfo);
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(data);
            }
        });
    }

    public void startPreloadVideoStream(String roomId, boolean isMuteAudio, TUIVideoView view,
            TUIRoomDefine.PlayCallback callback) {
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onPlayError(roomId, TUICommonDefine.Error.FAILED, "no media in this engine");
            }
        });
    }

    public void stopPreloadVideoStream(String roomId) {
    }

    private void enter(LiveInfo liveInfo) {
        mCurrent = liveInfo;
        TUIRoomDefine.RoomInfo room = liveInfo.roomInfo != null ? liveInfo.roomInfo : new TUIRoomDefine.RoomInfo();
        room.roomId = liveInfo.roomId;
        room.name = liveInfo.name;
        room.ownerId = liveInfo.ownerId;
        room.ownerName = liveInfo.ownerName;
        room.ownerAvatarUrl = liveInfo.ownerAvatarUrl;
        room.seatMode = liveInfo.seatMode;
        room.maxSeatCount = liveInfo.maxSeatCount;
        room.createTime = liveInfo.createTime;
        liveInfo.roomInfo = room;
        TUIRoomEngine.sharedInstance().enterLocalRoom(room, liveInfo.maxSeatCount > 0 ? liveInfo.maxSeatCount : 9);
    }

    private static LiveStatisticsData statisticsOf(LiveInfo liveInfo) {
        LiveStatisticsData data = new LiveStatisticsData();
        if (liveInfo != null && liveInfo.createTime > 0) {
            data.liveDuration = Math.max(0, System.currentTimeMillis() - liveInfo.createTime);
        }
        return data;
    }
}
