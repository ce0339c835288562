/*
 * Receives the server's list of conversation-group names and makes it the new value of groupNames,
 * a null list becoming empty. It then completes the optional handler. Errors leave groupNames
 * unchanged and forward the code and description.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * getConversationGroupList 回调
 */
public final class FetchGroupListCallback implements V2TIMValueCallback<List<String>> {

    public final ConversationGroupStoreImpl store;

    public final CompletionHandler handler;

    public FetchGroupListCallback(ConversationGroupStoreImpl store, CompletionHandler handler) {
        this.store = store;
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<String> imList) {
        // setValue replaces the whole list without compareAndSet, so any edit made concurrently by
        // the listener or another callback is overwritten by this snapshot.
        store.groupNames.setValue(imList != null ? imList : CollectionsKt.emptyList());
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
