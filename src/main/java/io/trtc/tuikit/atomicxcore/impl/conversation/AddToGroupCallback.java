/*
 * Turns the IM SDK's result-list callback for adding conversations to a group into one
 * CompletionHandler call. On success, the per-conversation results go to
 * ConversationGroupStoreImpl.notifyResult, which reports the first non-zero result code or
 * success. An SDK-level error goes straight to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

/**
 * addConversationsToGroup 回调
 * 成功返回 List<V2TIMConversationOperationResult>，统一解析失败结果
 */
public final class AddToGroupCallback implements V2TIMValueCallback<List<V2TIMConversationOperationResult>> {

    public final ConversationGroupStoreImpl store;

    public final CompletionHandler handler;

    public AddToGroupCallback(ConversationGroupStoreImpl store, CompletionHandler handler) {
        this.store =store;
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<V2TIMConversationOperationResult> imList) {
        ConversationGroupStoreImpl.notifyResult(store,imList, handler);
    }

    @Override
    public void onError(int code, String desc) {
        if (handler != null) {
            // A null description becomes "Unknown error", so the handler is never given null text.
            handler.onFailure(code, desc != null ? desc : "Unknown error");
        }
    }
}
