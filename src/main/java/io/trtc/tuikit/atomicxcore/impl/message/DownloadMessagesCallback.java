/*
 * Converts a downloaded page of SDK messages into MessageInfo objects and replaces the store's
 * whole message list with them rather than merging. A FetchMessages event, tagged with the
 * option's direction, is emitted only for a non-empty page, and then the wrapped handler is told
 * of success. A null page and SDK errors both end in onFailure.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent;
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoConverter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DownloadMessagesCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final NullSafeCompletionHandler callback;
    public final MessageListStoreImpl store;
    public final MessageFetchOption option;

    public DownloadMessagesCallback(NullSafeCompletionHandler callback, MessageListStoreImpl store, MessageFetchOption option) {
        this.callback = callback;
        this.store = store;
        this.option = option;
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        List<V2TIMMessage> messages = v2TIMMessages;
        // A null list counts as a failure with code -1, not as an empty page.
        if (messages == null) {
            this.callback.onFailure(-1, "Download failed");
            return;
        }
        // Presized to the page's size; the default of 10 applies only when the input is not a
        // Collection.
        List<MessageInfo> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));
        for (V2TIMMessage message : messages) {
            arrayList.add(MessageInfoConverter.toMessageInfo(message));
        }
        // setValue overwrites the list, so messages loaded earlier are dropped.
        this.store.messageList.setValue(arrayList);
        if (!arrayList.isEmpty()) {
            this.store.emitMessageEvent(new MessageEvent.FetchMessages(arrayList, this.option.getDirection()));
        }
        this.callback.onSuccess();
    }

    @Override
    public void onError(int code, String desc) {
        NullSafeCompletionHandler callback = this.callback;
        // A null description is replaced by an empty string before it is forwarded.
        if (desc == null) {
            desc = "";
        }
        callback.onFailure(code, desc);
    }
}
