/*
 * Keeps LiveAudienceStoreImpl's audience list, audience count and banned-user list in step with
 * room-engine callbacks and forwards audience events to the store's listeners. Every callback
 * first drops events whose room ID differs from store.liveID. List updates copy the current value,
 * change the copy and set it back; the banned-user list uses a compareAndSet retry loop, so a
 * concurrent replacement forces the change to be recomputed from the newer list.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LiveRoomObserver2 extends TUIRoomObserver {

    public final LiveAudienceStoreImpl store;

    public LiveRoomObserver2(LiveAudienceStoreImpl store) {
        this.store = store;
    }

    @Override
    public final void onRemoteUserEnterRoom(String roomID, TUIRoomDefine.UserInfo userInfo) {
        if (!Intrinsics.areEqual(roomID, store.liveID)) {
            return;
        }

        // The room owner is neither added to the audience list nor announced as a joined audience
        // member.
        if (userInfo.userRole == TUIRoomDefine.Role.ROOM_OWNER) {
            return;
        }

        final List<LiveUserInfo> audienceList = store.audienceList.getValue();
        boolean isExist = false;
        for (LiveUserInfo audience : audienceList) {
            if (Intrinsics.areEqual(audience.getUserID(), userInfo.userId)) {
                isExist = true;
                break;
            }
        }
        // Only an unseen user ID is appended, but the joined event below is sent either way.
        if (!isExist) {
            List<LiveUserInfo> newValue = CollectionsKt.toMutableList(audienceList);
            newValue.add(LiveUserInfoMapper.toLiveUserInfo(userInfo));
            store.audienceList.setValue(newValue);
        }

        TranscriberLog.log(store.logger, "Listener: onRemoteUserEnterRoom called", "message", 0,
                "Listener: onRemoteUserEnterRoom called");
        store.listeners.notify(new AudienceJoinedEvent(userInfo));
    }

    @Override
    public final void onRemoteUserLeaveRoom(String roomID, TUIRoomDefine.UserInfo userInfo) {
        if (!Intrinsics.areEqual(roomID, store.liveID)) {
            return;
        }

        List<LiveUserInfo> newValue = CollectionsKt.toMutableList(store.audienceList.getValue());
        // Removes the entries UserIdMatcher accepts for this user; the left event is sent even if
        // none matched.
        CollectionsKt.removeAll(newValue, new UserIdMatcher(userInfo));
        store.audienceList.setValue(newValue);

        TranscriberLog.log(store.logger, "Listener: onRemoteUserLeaveRoom called", "message", 0,
                "Listener: onRemoteUserLeaveRoom called");
        store.listeners.notify(new AudienceLeftNotifier(userInfo));
    }

    @Override
    public final void onRoomUserCountChanged(String roomID, int userCount) {
        if (!Intrinsics.areEqual(roomID, store.liveID)) {
            return;
        }

        // The count reported by the room includes the owner
        store.audienceCount.setValue(userCount == 0 ? 0 : userCount - 1);
    }

    @Override
    public final void onSendMessageForUserDisableChanged(String roomID, String userID, boolean disable) {
        if (!Intrinsics.areEqual(roomID, store.liveID)) {
            return;
        }

        store.logger.log(0, "Listener: onAudienceMessageDisabled roomId:" + roomID + ", userID:" + userID + ", isDisable:" + disable);
        // The presence check reads the list once; if the ID is absent, the loop keeps rebuilding
        // the list with the new entry until compareAndSet swaps it in against the exact value it
        // copied.
        if (disable) {
            boolean isExist = false;
            for (LiveUserInfo user : store.bannedUserList.getValue()) {
                if (Intrinsics.areEqual(user.getUserID(), userID)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                List<LiveUserInfo> newValue;
                List<LiveUserInfo> current;
                do {
                    current = store.bannedUserList.getValue();
                    newValue = CollectionsKt.toMutableList(current);
                    // A banned user is recorded by ID only, with empty strings for the other two
                    // fields.
                    newValue.add(new LiveUserInfo(userID, "", ""));
                } while (!store.bannedUserList.compareAndSet(current, newValue));
            }
        } else {
            // Retry until the filtered list replaces the value it was computed from
            List<LiveUserInfo> current;
            List<LiveUserInfo> filteredList;
            do {
                current = store.bannedUserList.getValue();
                filteredList = new ArrayList<>();
                for (LiveUserInfo user : current) {
                    if (!Intrinsics.areEqual(user.getUserID(), userID)) {
                        filteredList.add(user);
                    }
                }
            } while (!store.bannedUserList.compareAndSet(current, CollectionsKt.toMutableList(filteredList)));
        }
        // Listeners hear about both banning and unbanning, whether or not the list changed.
        store.listeners.notify(new AudienceMessageDisabledNotifier(userID, disable));
    }
}
