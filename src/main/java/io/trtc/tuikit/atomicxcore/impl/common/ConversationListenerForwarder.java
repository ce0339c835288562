/*
 * Relays conversation events from the IM SDK's conversation manager to a target listener held only
 * through a WeakReference, so the SDK's registration does not keep that target alive. Each
 * override reads the reference once and passes its arguments through unchanged while the target
 * exists. Once the target is collected, the next callback of any kind removes this forwarder from
 * the conversation manager and that event is dropped. The removal targets this forwarder object,
 * so only a registration of this same instance is undone.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards callbacks to a weakly held listener and unregisters itself once that listener is gone.
 */
public final class ConversationListenerForwarder extends V2TIMConversationListener {

    /**
     * The weak reference is cleared by the garbage collector once nothing else holds the target,
     * after which get() returns null.
     */
    public final WeakReference<V2TIMConversationListener> listenerRef;

    /**
     * No strong reference to target is stored, so the caller has to keep target reachable for as
     * long as it should receive conversation events.
     */
    public ConversationListenerForwarder(@NotNull V2TIMConversationListener target) {
        this.listenerRef = new WeakReference<>(target);
    }

    @Override
    public final void onConversationChanged(@NotNull List conversationList) {
        // The reference is read into a local once so that the null test and the forwarded call see
        // the same object, even if collection happens between them.
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            // The forwarder removes itself rather than the target, and this change notification
            // goes nowhere.
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationChanged(conversationList);
        }
    }

    @Override
    public final void onConversationDeleted(@NotNull List conversationIDList) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationDeleted(conversationIDList);
        }
    }

    /**
     * The conversation-group callbacks below pass group names and lists exactly as received; for a
     * rename, oldName and newName reach the target in the same order.
     */
    @Override
    public final void onConversationGroupCreated(String groupName, List conversationList) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationGroupCreated(groupName, conversationList);
        }
    }

    @Override
    public final void onConversationGroupDeleted(String groupName) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationGroupDeleted(groupName);
        }
    }

    @Override
    public final void onConversationGroupNameChanged(String oldName, String newName) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationGroupNameChanged(oldName, newName);
        }
    }

    @Override
    public final void onConversationsAddedToGroup(String groupName, List conversationList) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationsAddedToGroup(groupName, conversationList);
        }
    }

    /**
     * The int reason is forwarded untouched, so any interpretation of its value is left to the
     * target.
     */
    @Override
    public final void onConversationsDeletedFromGroup(String groupName, List conversationList, int reason) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onConversationsDeletedFromGroup(groupName, conversationList, reason);
        }
    }

    @Override
    public final void onNewConversation(@NotNull List conversationList) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onNewConversation(conversationList);
        }
    }

    /**
     * The three sync callbacks carry no arguments. Whichever of them arrives first after the
     * target is collected performs the removal instead of forwarding.
     */
    @Override
    public final void onSyncServerFailed() {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onSyncServerFailed();
        }
    }

    @Override
    public final void onSyncServerFinish() {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onSyncServerFinish();
        }
    }

    @Override
    public final void onSyncServerStart() {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onSyncServerStart();
        }
    }

    /**
     * The long count is forwarded as is, with no clamping or narrowing to int.
     */
    @Override
    public final void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onTotalUnreadMessageCountChanged(totalUnreadCount);
        }
    }

    /**
     * The same filter object received from the SDK is handed to the target, so the target can
     * match the count to the filter it asked about.
     */
    @Override
    public final void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long unreadCount) {
        V2TIMConversationListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getConversationManager().removeConversationListener(this);
        } else {
            listener.onUnreadMessageCountChangedByFilter(filter, unreadCount);
        }
    }
}
