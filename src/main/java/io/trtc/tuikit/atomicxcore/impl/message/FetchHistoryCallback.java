/*
 * Merges one page of history into the store's message list, putting older pages in front and newer
 * pages at the end. It then emits an event, updates the has-more flag for the fetched direction
 * and completes the handler. The loadMore flag chooses between a FetchMoreMessages event and a
 * FetchMessages event tagged with the direction. Each message is converted once, and the same list
 * is used for the merge and the event.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent;
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection;
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoConverter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FetchHistoryCallback implements V2TIMValueCallback<List<V2TIMMessage>> {
    public final MessageFetchOption option;
    public final MessageListStoreImpl store;
    public final boolean loadMore;
    public final CompletionHandler handler;

    public FetchHistoryCallback(MessageFetchOption option, MessageListStoreImpl store, boolean loadMore, CompletionHandler handler) {
        this.option = option;
        this.store = store;
        this.loadMore = loadMore;
        this.handler = handler;
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
        List<V2TIMMessage> msgs = v2TIMMessages;
        List<MessageInfo> fetchedMessages = new ArrayList<>();
        // Older pages arrive newest-first, so they are reversed into chronological order
        if (this.option.getDirection() == MessageFetchDirection.OLDER) {
            for (V2TIMMessage message : CollectionsKt.reversed(msgs)) {
                fetchedMessages.add(MessageInfoConverter.toMessageInfo(message));
            }
        } else {
            for (V2TIMMessage message : msgs) {
                fetchedMessages.add(MessageInfoConverter.toMessageInfo(message));
            }
        }
        // A compare-and-set loop updates the list: if another writer changes it between the read
        // and the set, the merge is redone on the new value, so no concurrent update is lost.
        MutableStateFlow<List<MessageInfo>> messageList = this.store.messageList;
        List<MessageInfo> current;
        // Example: current [m5, m6] and an OLDER page that arrives as [m4, m3] become [m3, m4, m5,
        // m6]; a NEWER page [m7] gives [m5, m6, m7].
        do {
            current = messageList.getValue();
        } while (!messageList.compareAndSet(current, this.option.getDirection() == MessageFetchDirection.OLDER
                ? CollectionsKt.plus(fetchedMessages, current)
                : CollectionsKt.plus(current, fetchedMessages)));
        // An empty page emits no event, but the list write and flag update still happen.
        if (!fetchedMessages.isEmpty()) {
            if (this.loadMore) {
                this.store.emitMessageEvent(new MessageEvent.FetchMoreMessages(fetchedMessages));
            } else {
                this.store.emitMessageEvent(new MessageEvent.FetchMessages(fetchedMessages, this.option.getDirection()));
            }
        }
        // A full page means more may exist: with a pageCount of 20, 20 results set the flag to
        // true and 7 set it to false.
        boolean hasMore = msgs.size() >= this.option.getPageCount();
        // Only the fetched direction's flag changes; the other flag keeps its value.
        if (this.option.getDirection() == MessageFetchDirection.NEWER) {
            this.store.hasNewerMessages.setValue(Boolean.valueOf(hasMore));
        } else {
            this.store.hasOlderMessages.setValue(Boolean.valueOf(hasMore));
        }
        if (this.handler != null) {
            this.handler.onSuccess();
        }
    }

    @Override
    public void onError(int code, String desc) {
        if (this.handler != null) {
            this.handler.onFailure(code, desc);
        }
    }
}
