/*
 * Merges one result from the engine's user-list query into the audience store's audienceList and
 * then reports to an optional handler. The query result is filtered, mapped through
 * LiveUserInfoMapper and appended to a copy of the current list, and that copy is then published.
 * A fetch only adds users; it never removes existing entries. On failure the list is left
 * unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FetchAudienceListCallback implements TUIRoomDefine.GetUserListCallback {
    /**
     * May be null. LiveAudienceStoreImpl.onLiveInfoChanged passes null, and in that case the
     * result only shows up in audienceList.
     */
    public final CompletionHandler handler;
    public final LiveAudienceStoreImpl store;

    public FetchAudienceListCallback(LiveAudienceStoreImpl audienceStoreImpl, CompletionHandler completionHandler) {
        this.store = audienceStoreImpl;
        this.handler = completionHandler;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        TuikitLogger logger = this.store.logger;
        Intrinsics.checkNotNullParameter("Response: fetchAudienceList failed code=" + (error != null ? Integer.valueOf(error.getValue()) : null) + ", message=" + message, "message");
        logger.logWithLevel(2, "Response: fetchAudienceList failed code=" + (error != null ? Integer.valueOf(error.getValue()) : null) + ", message=" + message);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // A null error is reported as code -1 and a null message as "". With no handler, a
            // failure is only logged.
            completionHandler.onFailure(error != null ? error.getValue() : -1, message == null ? "" : message);
        }
    }

    @Override
    public void onSuccess(TUIRoomDefine.UserListResult result) {
        LiveAudienceStoreImpl liveAudienceStoreImpl = this.store;
        TranscriberLog.log(liveAudienceStoreImpl.logger, "Response: fetchAudienceList success", "message", 0, "Response: fetchAudienceList success");
        MutableStateFlow audienceList = liveAudienceStoreImpl.audienceList;
        // Works on a mutable copy so the current flow value is not mutated in place. Only the
        // setValue call below makes the change visible.
        List<LiveUserInfo> mutableList = CollectionsKt.toMutableList((Collection) audienceList.getValue());
        // A null result or a null userInfoList skips the merge, but the unchanged list is still
        // set again and the handler still gets onSuccess.
        List<TUIRoomDefine.UserInfo> userInfoList = result != null ? result.userInfoList : null;
        if (userInfoList != null) {
            ArrayList arrayList = new ArrayList();
            for (TUIRoomDefine.UserInfo userInfo : userInfoList) {
                // Skip users already in the list and the room owner
                boolean alreadyListed = false;
                // Compares only against the list as it was before this result. If the same userId
                // appears twice in one result, both copies pass this check.
                for (LiveUserInfo liveUserInfo : mutableList) {
                    if (Intrinsics.areEqual(liveUserInfo.getUserID(), userInfo.userId)) {
                        alreadyListed = true;
                        break;
                    }
                }
                // For example, with a current list of [A] and a result of [A, B, O] where O has
                // role ROOM_OWNER, only B is kept, so the list becomes [A, B].
                if (!alreadyListed && userInfo.userRole != TUIRoomDefine.Role.ROOM_OWNER) {
                    arrayList.add(userInfo);
                }
            }
            // This second pass converts the filtered engine users to LiveUserInfo. The list is
            // pre-sized to the number of users kept by the filter.
            Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                TUIRoomDefine.UserInfo userInfo = (TUIRoomDefine.UserInfo) it.next();
                Intrinsics.checkNotNull(userInfo);
                arrayList2.add(LiveUserInfoMapper.toLiveUserInfo(userInfo));
            }
            mutableList.addAll(arrayList2);
        }
        // The merged list is set with setValue rather than a compareAndSet loop like the
        // banned-list callbacks use.
        audienceList.setValue(mutableList);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
