// Stand-in for TUIRoomEngine (not served): the live gift manager; likes are confirmed and reach the
// registered observers; the gift list is empty.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveGiftManager {
    public static class GiftInfo {
        public String giftId = "";
        public String name = "";
        public String desc = "";
        public String iconUrl = "";
        public String resourceUrl = "";
        public long level;
        public long coins;
        public Map<String, String> extensionInfo = new HashMap<>();
    }

    public static class GiftCategory {
        public String categoryId = "";
        public String name = "";
        public String desc = "";
        public Map<String, String> extensionInfo = new HashMap<>();
        public List<GiftInfo> giftList = new ArrayList<>();
    }

    public abstract static class Observer {
        public void onReceiveGiftMessage(String roomId, GiftInfo giftInfo, long count, TUIRoomDefine.UserInfo sender) {
        }

        public void onReceiveLikesMessage(String roomId, long totalLikesReceived, TUIRoomDefine.UserInfo sender) {
        }
    }

    public interface GetGiftListCallback {
        void onSuccess(List<GiftCategory> categoryList);

        void onError(TUICommonDefine.Error error, String message);
    }

    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();
    private final Map<String, Long> mLikes = new HashMap<>();

    public void addObserver(Observer observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void getGiftList(String roomId, GetGiftListCallback callback) {
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        });
    }

    /** Sending a gift is confirmed and reaches the registered observers (the gift carries only its id). */
    public void sendGift(String roomId, String giftId, int count, TUIRoomDefine.ActionCallback callback) {
        GiftInfo gift = new GiftInfo();
        gift.giftId = giftId;
        TUIRoomDefine.UserInfo sender = TUIRoomEngine.selfAsUser();
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                observer.onReceiveGiftMessage(roomId, gift, count, sender);
            }
        });
    }

    public void setLanguage(String language) {
    }

    public void sendLike(String roomId, int count, TUIRoomDefine.ActionCallback callback) {
        long total;
        synchronized (mLikes) {
            Long old = mLikes.get(roomId);
            total = (old == null ? 0L : old) + count;
            mLikes.put(roomId, total);
        }
        TUIRoomDefine.UserInfo sender = TUIRoomEngine.selfAsUser();
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                observer.onReceiveLikesMessage(roomId, total, sender);
            }
        });
    }
}
