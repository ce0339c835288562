/*
 * Handles the SDK reply to renaming a conversation group. On success it replaces each entry equal
 * to oldName with newName, keeping list positions, using a compareAndSet retry loop on the shared
 * groupNames flow, and then completes the handler. On error it forwards the code with a default
 * text for a null description.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * renameConversationGroup 回调（无 resultData，仅 onSuccess/onError）
 */
public final class RenameGroupCallback implements V2TIMCallback {

    public final ConversationGroupStoreImpl store;

    public final CompletionHandler handler;

    public final String oldName;

    public final String newName;

    public RenameGroupCallback(ConversationGroupStoreImpl store,CompletionHandler handler, String oldName, String newName) {
        this.store = store;
        this.handler = handler;
        this.oldName = oldName;
        this.newName = newName;
    }

    @Override
    public void onSuccess() {
        MutableStateFlow<List<String>> groupNames = store.groupNames;
        List<String> current;
        List<String> updated;
        // Each retry starts from the latest list, so a rename already applied by
        // ConversationGroupListener leaves nothing to replace.
        do {
            current = groupNames.getValue();
            updated = current;
            // When oldName is absent, the unchanged list is written back and the handler still
            // gets success. For example, ["x"] renamed from "a" stays ["x"].
            if (current.contains(oldName)) {
                List<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                for (String g : current) {
                    result.add(Intrinsics.areEqual(g, oldName) ? newName : g);
                }
                updated = result;
            }
        } while (!groupNames.compareAndSet(current, updated));
        // Success is reported only after groupNames holds the new name.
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
