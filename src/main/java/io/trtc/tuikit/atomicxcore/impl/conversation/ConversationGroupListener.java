/*
 * Keeps ConversationGroupStoreImpl.groupNames in step with conversation-group events pushed by the
 * IM SDK. Each handler reads the current list, builds a new one, and retries with compareAndSet
 * until no other writer has changed the flow in between. CreateGroupCallback, DeleteGroupCallback
 * and RenameGroupCallback apply the same edits after their own calls succeed, so an event and a
 * callback for one change leave the same result.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * V2TIMConversationListener 群组回调：直接监听 IM 分组变化并更新 store
 */
public final class ConversationGroupListener extends V2TIMConversationListener {
    public final ConversationGroupStoreImpl store;

    public ConversationGroupListener(ConversationGroupStoreImpl store) {
        this.store = store;
    }

    @Override
    public void onConversationGroupCreated(String groupName, List<V2TIMConversation> conversationList) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(conversationList, "conversationList");
        // An empty group name is ignored and never added to the list.
        if (groupName.length() != 0) {
            MutableStateFlow<List<String>> groupNames = store.groupNames;
            List<String> current;
            List<String> updated;
            do {
                current = groupNames.getValue();
                // If the name is already present, the same list is kept, so an event arriving
                // after CreateGroupCallback has added the name causes no duplicate.
                updated = current.contains(groupName) ? current : CollectionsKt.plus(current, groupName);
            } while (!groupNames.compareAndSet(current, updated));
        }
    }

    @Override
    public void onConversationGroupDeleted(String groupName) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        MutableStateFlow<List<String>> groupNames = store.groupNames;
        List<String> current;
        List<String> filtered;
        // A fresh filtered list is built on every retry, and every entry equal to groupName is
        // dropped. If the name is absent, the result has the same contents as a new list.
        do {
            current = groupNames.getValue();
            filtered = new ArrayList<>();
            for (String g : current) {
                if (!Intrinsics.areEqual(g, groupName)) {
                    filtered.add(g);
                }
            }
        } while (!groupNames.compareAndSet(current, filtered));
    }

    @Override
    public void onConversationGroupNameChanged(String oldName, String newName) {
        Intrinsics.checkNotNullParameter(oldName, "oldName");
        Intrinsics.checkNotNullParameter(newName, "newName");
        MutableStateFlow<List<String>> groupNames = store.groupNames;
        List<String> current;
        List<String> updated;
        do {
            current = groupNames.getValue();
            updated = current;
            // If oldName is absent, the current list itself is written back unchanged. Otherwise
            // each matching entry is replaced in place, keeping its position; for example
            // ["a","b"] renamed from "b" to "c" gives ["a","c"].
            if (current.contains(oldName)) {
                List<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                for (String g : current) {
                    result.add(Intrinsics.areEqual(g, oldName) ? newName : g);
                }
                updated = result;
            }
        } while (!groupNames.compareAndSet(current, updated));
    }
}
