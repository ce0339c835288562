/*
 * Holds a MessageListStoreImpl as an EventObserver; it declares no handlers of its own, only the
 * store reference given at construction.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import io.trtc.tuikit.atomicxcore.impl.common.EventObserver;

public final class MessageActionAdapter implements EventObserver {
    public final MessageListStoreImpl manager;

    public MessageActionAdapter(MessageListStoreImpl messageListStoreImpl) {
        this.manager = messageListStoreImpl;
    }
}
