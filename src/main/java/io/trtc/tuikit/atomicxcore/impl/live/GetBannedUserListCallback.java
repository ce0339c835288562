/*
 * Replaces the audience store's bannedUserList with the banned users the engine reports. Each
 * engine user is mapped through LiveUserInfoMapper, and the whole list is swapped in rather than
 * merged with local entries. Errors are only logged, because no completion handler is captured.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GetBannedUserListCallback implements TUIRoomDefine.GetUserListCallback {
    public final LiveAudienceStoreImpl store;

    public GetBannedUserListCallback(LiveAudienceStoreImpl audienceStoreImpl) {
        this.store = audienceStoreImpl;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        // Logs only. No handler is called, and bannedUserList keeps its previous value.
        TuikitLogger logger = this.store.logger;
        Intrinsics.checkNotNullParameter("Response: getBannedUserList failed code=" + (error != null ? Integer.valueOf(error.getValue()) : null) + ", message=" + message, "message");
        logger.logWithLevel(2, "Response: getBannedUserList failed code=" + (error != null ? Integer.valueOf(error.getValue()) : null) + ", message=" + message);
    }

    @Override
    public void onSuccess(TUIRoomDefine.UserListResult result) {
        Object value;
        List<LiveUserInfo> bannedUsers;
        TranscriberLog.log(this.store.logger, "Response: getBannedUserList success", "message", 0, "Response: getBannedUserList success");
        MutableStateFlow bannedUserList = this.store.bannedUserList;
        // A compareAndSet loop swaps the list in, and the mapping is redone on every retry. A null
        // result or null userInfoList produces an empty list, so it clears every banned entry. For
        // example, local [A, C] with a reported [B] becomes [B].
        do {
            value = bannedUserList.getValue();
            List<TUIRoomDefine.UserInfo> list = result != null ? result.userInfoList : null;
            if (list == null) {
                bannedUsers = CollectionsKt.emptyList();
            } else {
                Iterable iterable = list;
                bannedUsers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    TUIRoomDefine.UserInfo userInfo = (TUIRoomDefine.UserInfo) it.next();
                    Intrinsics.checkNotNull(userInfo);
                    bannedUsers.add(LiveUserInfoMapper.toLiveUserInfo(userInfo));
                }
            }
        } while (!bannedUserList.compareAndSet(value, bannedUsers));
    }
}
