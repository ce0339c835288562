/*
 * Handles the SDK reply to creating a conversation group. On success it adds the group name to
 * groupNames, skipping empty or already-listed names, with a compareAndSet retry loop. It then
 * lets notifyResult report the first failing per-conversation result, or success. An SDK error is
 * forwarded with "Unknown error" in place of a null description.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * createConversationGroup 回调
 * 成功返回 List<V2TIMConversationOperationResult>，统一解析失败结果
 */
public final class CreateGroupCallback implements V2TIMValueCallback<List<V2TIMConversationOperationResult>> {

    public final ConversationGroupStoreImpl store;

    public final String groupName;

    public final CompletionHandler handler;

    public CreateGroupCallback(ConversationGroupStoreImpl store, String groupName, CompletionHandler handler) {
        this.store = store;
        this.groupName = groupName;
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<V2TIMConversationOperationResult> imList) {
        // IM 创建成功后本地更新分组列表
        if (groupName.length() != 0) {
            MutableStateFlow<List<String>> groupNames = store.groupNames;
            List<String> current;
            List<String> updated;
            // The retry loop re-reads the list whenever compareAndSet loses to a concurrent
            // writer, such as ConversationGroupListener handling the matching created event.
            do {
                current = groupNames.getValue();
                updated = current.contains(groupName) ? current : CollectionsKt.plus(current, groupName);
            } while (!groupNames.compareAndSet(current, updated));
        }
        // The name is added before the per-conversation results are examined, so it stays in
        // groupNames even when notifyResult reports a failure code.
        ConversationGroupStoreImpl.notifyResult(store ,imList, handler);
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "Unknown error");
        }
    }
}
