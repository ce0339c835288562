/*
 * Handles the result of fetching the group application list and keeps the group store's unread
 * count and application list in step with it. Error code 6015 is not reported to the caller;
 * instead another fetch is scheduled on the store's coroutine scope through
 * GroupApplicationFetchJob, with a delay taken from the shared retry counter. Other errors go to
 * the optional CompletionHandler. On success each SDK application becomes a GroupApplicationInfo
 * with a composite ID, and then the handler is told.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMGroupApplication;
import com.tencent.imsdk.v2.V2TIMGroupApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledResult;
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationHandledStatus;
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo;
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class GroupApplicationListCallback implements V2TIMValueCallback<V2TIMGroupApplicationResult> {
    public final GroupStoreImpl store;
    public final CompletionHandler callback;
    /**
     * Counter shared across retries. It is incremented once per 6015 error, and the same object is
     * passed on to the scheduled job.
     */
    public final kotlin.jvm.internal.Ref.IntRef retryState;

    public GroupApplicationListCallback(GroupStoreImpl groupStoreImpl, CompletionHandler completionHandler, kotlin.jvm.internal.Ref.IntRef retryState) {
        this.store = groupStoreImpl;
        this.callback = completionHandler;
        this.retryState = retryState;
    }

    @Override
    public final void onError(int code, String message) {
        if (code == 6015) {
            // Retry later; the delay grows with each attempt and is capped
            long interval = kotlin.ranges.RangesKt.coerceAtMost((retryState.element * 5L) + 10L, 50L);
            retryState.element++;
            // The handler is not called on this path; it is passed to the job together with the
            // store and the counter.
            kotlinx.coroutines.BuildersKt.launch(store.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new GroupApplicationFetchJob(interval, store, callback, retryState, null));
        } else {
            CompletionHandler completionHandler = callback;
            if (completionHandler != null) {
                // A null SDK message is replaced by a fixed default; when there is no handler, the
                // error goes nowhere.
                if (message == null) {
                    message = "Get group application list failed";
                }
                completionHandler.onFailure(code, message);
            }
        }
    }

    @Override
    public final void onSuccess(V2TIMGroupApplicationResult applicationResult) {
        // The unread count is written even when the result is null, which resets it to 0.
        store.unreadApplicationCount.setValue(applicationResult != null ? applicationResult.getUnreadCount() : 0);
        if (applicationResult != null) {
            List<V2TIMGroupApplication> applications = applicationResult.getGroupApplicationList();
            // With a null result or a null list, the stored application list is left as it was,
            // yet the handler still gets onSuccess.
            if (applications != null) {
                GroupStoreImpl store = this.store;
                ArrayList<GroupApplicationInfo> applicationInfos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(applications, 10));
                for (V2TIMGroupApplication application : applications) {
                    // The ID joins groupID, type, addTime, fromUser and toUser with underscores,
                    // and null users become empty: group g1, type 0, time 1700, from u1 and no
                    // toUser give g1_0_1700_u1_.
                    String id = application.getGroupID() + '_' + application.getApplicationType() + '_' +
                            application.getAddTime() + '_' + (application.getFromUser() != null ? application.getFromUser() : "") + '_' +
                            (application.getToUser() != null ? application.getToUser() : "");

                    String groupID = application.getGroupID();
                    Intrinsics.checkNotNullExpressionValue(groupID, "getGroupID(...)");
                    String fromUser = application.getFromUser();
                    String fromUserNickName = application.getFromUserNickName();
                    String fromUserFaceUrl = application.getFromUserFaceUrl();
                    String toUser = application.getToUser();
                    long addTime = application.getAddTime();
                    String requestMsg = application.getRequestMsg();
                    String handledMsg = application.getHandledMsg();
                    // Each raw SDK code is mapped to its API enum by that type's parse, and the
                    // SDK object itself is kept as the last field.
                    GroupApplicationHandledStatus handleStatus = GroupApplicationHandledStatus.Companion.parse(application.getHandleStatus());
                    GroupApplicationHandledResult handledResult = GroupApplicationHandledResult.Companion.parse(application.getHandleResult());
                    GroupApplicationType applicationType = GroupApplicationType.Companion.parse(application.getApplicationType());

                    GroupApplicationInfo info = new GroupApplicationInfo(
                            id, groupID, fromUser, fromUserNickName, fromUserFaceUrl, toUser, addTime,
                            requestMsg, handledMsg, handleStatus, handledResult, applicationType, application
                    );
                    applicationInfos.add(info);
                }

                store.groupApplicationList.setValue(applicationInfos);
            }
        }
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
