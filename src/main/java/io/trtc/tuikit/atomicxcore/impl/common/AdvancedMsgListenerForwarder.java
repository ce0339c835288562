/*
 * Relays advanced-message events from the IM SDK's message manager to a target listener that this
 * object reaches only through a WeakReference, so being registered with the SDK does not by itself
 * keep the target reachable. Every override follows one pattern: it reads the reference once and
 * forwards the arguments unchanged if the target is still alive. If the target has been collected,
 * it instead removes this forwarder from the message manager and drops that event. Cleanup is
 * therefore lazy, happening on the first callback after collection, and it removes this exact
 * forwarder instance, so this is the instance that must be registered.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards callbacks to a weakly held listener and unregisters itself once that listener is gone.
 */
public final class AdvancedMsgListenerForwarder extends V2TIMAdvancedMsgListener {

    /**
     * get() returns null once the garbage collector has cleared the target, and that null is the
     * signal every callback checks before forwarding.
     */
    public final WeakReference<V2TIMAdvancedMsgListener> listenerRef;

    /**
     * Only a weak reference to target is kept, so the caller must hold target strongly elsewhere
     * for as long as events should reach it.
     */
    public AdvancedMsgListenerForwarder(@NotNull V2TIMAdvancedMsgListener target) {
        this.listenerRef = new WeakReference<>(target);
    }

    @Override
    public final void onGroupMessagePinned(String groupID, V2TIMMessage message,
            boolean isPinned, V2TIMGroupMemberInfo opUser) {
        // The reference is read once into a local so the null check and the forwarded call use the
        // same object; calling get() twice could return null the second time.
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            // This unregisters the forwarder, not the target, and the pin event itself is not
            // delivered anywhere.
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onGroupMessagePinned(groupID, message, isPinned, opUser);
        }
    }

    @Override
    public final void onRecvC2CReadReceipt(List receiptList) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvC2CReadReceipt(receiptList);
        }
    }

    @Override
    public final void onRecvMessageExtensionsChanged(String msgID, List extensionList) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvMessageExtensionsChanged(msgID, extensionList);
        }
    }

    @Override
    public final void onRecvMessageExtensionsDeleted(@NotNull String msgID, @NotNull List extensionKeys) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvMessageExtensionsDeleted(msgID, extensionKeys);
        }
    }

    @Override
    public final void onRecvMessageModified(@NotNull V2TIMMessage msg) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvMessageModified(msg);
        }
    }

    @Override
    public final void onRecvMessageReactionsChanged(@NotNull List changedList) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvMessageReactionsChanged(changedList);
        }
    }

    @Override
    public final void onRecvMessageReadReceipts(@NotNull List receiptList) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvMessageReadReceipts(receiptList);
        }
    }

    @Override
    public final void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo opUser, String reason) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvMessageRevoked(msgID, opUser, reason);
        }
    }

    /**
     * A new message that arrives after the target is collected triggers the removal and is
     * discarded rather than queued.
     */
    @Override
    public final void onRecvNewMessage(@NotNull V2TIMMessage msg) {
        V2TIMAdvancedMsgListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        } else {
            listener.onRecvNewMessage(msg);
        }
    }
}
