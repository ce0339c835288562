/*
 * Reacts to each MessageEvent on a flow by loading extra data for the messages it carries. It
 * requests read receipts for the user's own messages that asked for one, and extensions for
 * messages that support them. Fetch, fetch-more and receive events supply the message list; send
 * and delete events are skipped. Receipts are fetched in one batched SDK call per event, while
 * extensions take one SDK call per message. Both kinds of callback are given the list store.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.trtc.tuikit.atomicxcore.api.message.MessageEvent;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MessageEventCollector implements FlowCollector {

    public final MessageListStoreImpl store;

    public MessageEventCollector(MessageListStoreImpl store) {
        this.store = store;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        MessageEvent messageEvent = (MessageEvent) value;
        MessageListStoreImpl store = this.store;
        List messages;
        // Only FetchMessages, FetchMoreMessages and RecvMessage yield messages. A single received
        // message is wrapped in a one-element list so every case is handled alike.
        if (messageEvent instanceof MessageEvent.FetchMessages) {
            messages = ((MessageEvent.FetchMessages) messageEvent).getMessageList();
        } else if (messageEvent instanceof MessageEvent.FetchMoreMessages) {
            messages = ((MessageEvent.FetchMoreMessages) messageEvent).getMessageList();
        } else if (messageEvent instanceof MessageEvent.RecvMessage) {
            messages = CollectionsKt.listOf(((MessageEvent.RecvMessage) messageEvent).getMessage());
        } else if (messageEvent instanceof MessageEvent.SendMessage
                || messageEvent instanceof MessageEvent.DeleteMessages) {
            // nothing to query for these events
            return Unit.INSTANCE;
        } else {
            // Any other MessageEvent subtype throws, so a new event type cannot pass through
            // unhandled.
            throw new NoWhenBranchMatchedException();
        }

        // An empty list needs no queries.
        if (messages.isEmpty()) return Unit.INSTANCE;

        // The two filters are independent, so a message can land in both lists and trigger both
        // queries.
        List messagesNeedingReadReceipt = new ArrayList();
        for (Object obj : messages) {
            MessageInfo msg = (MessageInfo) obj;
            // Receipts are requested only for messages sent by this user that asked for a receipt
            // and still hold an SDK message.
            if (msg.isSelf() && msg.getNeedReadReceipt() && msg.getRawMessage() != null) {
                messagesNeedingReadReceipt.add(obj);
            }
        }
        List messagesNeedingExtensions = new ArrayList();
        for (Object obj : messages) {
            MessageInfo msg = (MessageInfo) obj;
            if (msg.getSupportMessageExtension() && msg.getRawMessage() != null) {
                messagesNeedingExtensions.add(obj);
            }
        }
        if (!messagesNeedingReadReceipt.isEmpty()) {
            List v2Messages = new ArrayList();
            for (Object obj : messagesNeedingReadReceipt) {
                MessageInfo msg = (MessageInfo) obj;
                V2TIMMessage raw = msg.getRawMessage();
                if (raw != null) {
                    v2Messages.add(raw);
                }
            }
            if (!v2Messages.isEmpty()) {
                // All qualifying messages go in one request. For example, a page of 20 with 3 own
                // receipt-requesting messages makes one call covering 3 messages.
                V2TIMManager.getMessageManager().getMessageReadReceipts(
                        v2Messages, new MessageReadReceiptsCallback(store));
            }
        }
        if (!messagesNeedingExtensions.isEmpty()) {
            for (Object obj : messagesNeedingExtensions) {
                MessageInfo msg = (MessageInfo) obj;
                V2TIMMessage v2Message = msg.getRawMessage();
                if (v2Message == null) continue;
                // Extensions are requested one message at a time, each callback tied to its
                // MessageInfo. So 20 supporting messages cause 20 SDK calls.
                V2TIMManager.getMessageManager().getMessageExtensions(
                        v2Message, new MessageExtensionsCallback(msg, store));
            }
        }
        return Unit.INSTANCE;
    }
}
