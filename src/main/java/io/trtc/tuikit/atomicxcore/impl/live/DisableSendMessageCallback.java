/*
 * Completes an admin request to mute or unmute one user's messages, and mirrors the result in the
 * audience store's bannedUserList. The store, target user, requested direction and the caller's
 * handler are captured at construction. On success the list is patched locally instead of being
 * refetched; on failure it is left as it was. Both paths report to the handler when one was given.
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

public final class DisableSendMessageCallback implements TUIRoomDefine.ActionCallback {
    public final LiveAudienceStoreImpl store;
    public final CompletionHandler completion;
    /**
     * Chooses the branch in onSuccess: true appends the user to bannedUserList, false removes
     * every entry for that user.
     */
    public final boolean isDisable;
    public final String userID;

    public DisableSendMessageCallback(LiveAudienceStoreImpl audienceStoreImpl, String userID, CompletionHandler completionHandler, boolean isDisable) {
        this.store = audienceStoreImpl;
        this.userID = userID;
        this.completion = completionHandler;
        this.isDisable = isDisable;
    }

    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        TuikitLogger logger = this.store.logger;
        Intrinsics.checkNotNullParameter("Response: disableSendingMessageByAdmin failed code=" + (error != null ? Integer.valueOf(error.getValue()) : null) + ", message=" + message, "message");
        // Failures are logged at level 2, while the success path logs at level 0.
        logger.logWithLevel(2, "Response: disableSendingMessageByAdmin failed code=" + (error != null ? Integer.valueOf(error.getValue()) : null) + ", message=" + message);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            // A null error is reported as code -1 and a null message as "", so the handler never
            // receives null for either.
            completionHandler.onFailure(error != null ? error.getValue() : -1, message == null ? "" : message);
        }
    }

    @Override
    public void onSuccess() {
        Object existing;
        Object value;
        Iterable iterable;
        TranscriberLog.log(this.store.logger, "Response: disableSendingMessageByAdmin success", "message", 0, "Response: disableSendingMessageByAdmin success");
        String userID = this.userID;
        // With a null userID the banned list is left untouched, but the handler is still told the
        // call succeeded.
        if (userID != null) {
            boolean isDisable = this.isDisable;
            LiveAudienceStoreImpl liveAudienceStoreImpl = this.store;
            if (isDisable) {
                // A linear search by userID keeps banning idempotent. For example, banning A when
                // the list is [A, B] finds A and leaves the list as it is.
                Iterator it = ((Iterable) liveAudienceStoreImpl.bannedUserList.getValue()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        existing = null;
                        break;
                    }
                    existing = it.next();
                    if (Intrinsics.areEqual(((LiveUserInfo) existing).getUserID(), userID)) {
                        break;
                    }
                }
                // The existence check runs once, before the retry loop; retries only redo the
                // append against the latest list value. The new entry carries the userID and two
                // empty strings for its other fields.
                if (existing == null) {
                    List mutableList;
                    MutableStateFlow bannedUserList = liveAudienceStoreImpl.bannedUserList;
                    // Retry until the banned list is replaced atomically
                    do {
                        value = bannedUserList.getValue();
                        mutableList = CollectionsKt.toMutableList((Collection) value);
                        mutableList.add(new LiveUserInfo(userID, "", ""));
                    } while (!bannedUserList.compareAndSet(value, mutableList));
                }
            } else {
                MutableStateFlow bannedUserList = liveAudienceStoreImpl.bannedUserList;
                Collection arrayList;
                // Each retry filters a fresh read of the flow, so a concurrent change is not lost.
                // Every entry with a matching userID is dropped; for example, unbanning A from [A,
                // B, A] gives [B].
                do {
                    value = bannedUserList.getValue();
                    iterable = (Iterable) value;
                    arrayList = new ArrayList();
                    for (Object bannedUser : iterable) {
                        if (!Intrinsics.areEqual(((LiveUserInfo) bannedUser).getUserID(), userID)) {
                            arrayList.add(bannedUser);
                        }
                    }
                } while (!bannedUserList.compareAndSet(value, CollectionsKt.toMutableList(arrayList)));
            }
        }
        // Runs after the list update, so a handler that reads bannedUserList sees the change
        // already applied.
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
