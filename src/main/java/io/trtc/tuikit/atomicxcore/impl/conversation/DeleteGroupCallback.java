/*
 * Handles the SDK reply to deleting a conversation group. On success it removes every entry equal
 * to groupName from the shared groupNames flow and then completes the handler. On error it
 * forwards the code, with "Unknown error" replacing a null description.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * deleteConversationGroup 回调（无 resultData，仅 onSuccess/onError）
 */
public final class DeleteGroupCallback implements V2TIMCallback {

    public final ConversationGroupStoreImpl store;

    public final CompletionHandler handler;

    public final String groupName;

    public DeleteGroupCallback(ConversationGroupStoreImpl store, CompletionHandler handler, String groupName) {
        this.store = store;
        this.handler = handler;
        this.groupName = groupName;
    }

    @Override
    public void onSuccess() {
        MutableStateFlow<List<String>> groupNames = store.groupNames;
        List<String> current;
        List<String> filtered;
        // A new filtered list is built on each attempt and written only if the flow still holds
        // the list it was built from; otherwise the loop rebuilds it from the newer value.
        do {
            current = groupNames.getValue();
            filtered = new ArrayList<>();
            for (String g : current) {
                if (!Intrinsics.areEqual(g, groupName)) {
                    filtered.add(g);
                }
            }
        } while (!groupNames.compareAndSet(current, filtered));
        // The handler is notified only after groupNames has been updated, so code run in onSuccess
        // already sees the group gone.
        if (handler != null) {
            handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "Unknown error");
        }
    }
}
