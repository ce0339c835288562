/*
 * Handles the SDK reply to removing conversations from a group. It leaves groupNames unchanged and
 * passes the per-conversation results to notifyResult, which fails on the first non-zero code. An
 * SDK error is forwarded with a default text when the description is null.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

/**
 * deleteConversationsFromGroup 回调
 * 成功返回 List<V2TIMConversationOperationResult>，统一解析失败结果
 */
public final class DeleteFromGroupCallback implements V2TIMValueCallback<List<V2TIMConversationOperationResult>> {

    public final ConversationGroupStoreImpl store;

    public final CompletionHandler handler;

    public DeleteFromGroupCallback(ConversationGroupStoreImpl store, CompletionHandler handler) {
        this.store = store;
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<V2TIMConversationOperationResult> imList) {
        // An empty or null result list is reported as success.
        ConversationGroupStoreImpl.notifyResult(store,imList, handler);
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            handler.onFailure(code, desc != null ? desc : "Unknown error");
        }
    }
}
