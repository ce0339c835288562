/*
 * Relays friendship, follow and official-account events from the IM SDK's friendship manager to a
 * target listener held only through a WeakReference, so being registered does not keep the target
 * reachable. Every override reads the reference once and forwards its arguments unchanged while
 * the target is alive. After the target is collected, the next callback of any kind calls
 * removeFriendListener on this forwarder and drops that event instead of delivering it. Cleanup is
 * lazy and tied to this forwarder instance, so this object, not the target, is what must be
 * registered with the friendship manager.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfficialAccountInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards callbacks to a weakly held listener and unregisters itself once that listener is gone.
 */
public final class FriendshipListenerForwarder extends V2TIMFriendshipListener {

    /**
     * get() yields null after the garbage collector clears the target, and each callback treats
     * that null as the cue to unregister.
     */
    public final WeakReference<V2TIMFriendshipListener> listenerRef;

    /**
     * Only a weak reference is taken, so target must be kept reachable elsewhere; otherwise it may
     * be collected and events will stop reaching it.
     */
    public FriendshipListenerForwarder(@NotNull V2TIMFriendshipListener target) {
        this.listenerRef = new WeakReference<>(target);
    }

    @Override
    public final void onBlackListAdd(@NotNull List userInfoList) {
        // The reference is read once into a local so the null test and the forwarded call refer to
        // the same object, even if collection happens in between.
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            // This removes the forwarder itself from the friendship manager. The blacklist
            // addition that triggered the removal is dropped, not forwarded.
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onBlackListAdd(userInfoList);
        }
    }

    @Override
    public final void onBlackListDeleted(@NotNull List userIDList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onBlackListDeleted(userIDList);
        }
    }

    @Override
    public final void onFriendApplicationListAdded(@NotNull List applicationList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendApplicationListAdded(applicationList);
        }
    }

    @Override
    public final void onFriendApplicationListDeleted(@NotNull List userIDList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendApplicationListDeleted(userIDList);
        }
    }

    /**
     * Even this argument-free notification performs the removal when the target is gone, so any
     * callback can end the registration.
     */
    @Override
    public final void onFriendApplicationListRead() {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendApplicationListRead();
        }
    }

    /**
     * The group name and the user ID list are forwarded exactly as received, with no copying or
     * filtering.
     */
    @Override
    public final void onFriendGroupCreated(String groupName, @NotNull List friendUserIDList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendGroupCreated(groupName, friendUserIDList);
        }
    }

    @Override
    public final void onFriendGroupDeleted(@NotNull List groupNameList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendGroupDeleted(groupNameList);
        }
    }

    /**
     * For a rename, oldName and newName reach the target in the order the SDK passed them.
     */
    @Override
    public final void onFriendGroupNameChanged(String oldName, String newName) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendGroupNameChanged(oldName, newName);
        }
    }

    @Override
    public final void onFriendInfoChanged(@NotNull List infoList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendInfoChanged(infoList);
        }
    }

    @Override
    public final void onFriendListAdded(@NotNull List infoList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendListAdded(infoList);
        }
    }

    @Override
    public final void onFriendListDeleted(@NotNull List userIDList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendListDeleted(userIDList);
        }
    }

    @Override
    public final void onFriendsAddedToGroup(String groupName, @NotNull List userIDList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendsAddedToGroup(groupName, userIDList);
        }
    }

    @Override
    public final void onFriendsDeletedFromGroup(String groupName, @NotNull List userIDList) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onFriendsDeletedFromGroup(groupName, userIDList);
        }
    }

    /**
     * The three follow-list callbacks share one shape: a user list plus isAdded, which tells the
     * target whether those users were added or removed. Both values are passed through unchanged.
     */
    @Override
    public final void onMutualFollowersListChanged(@NotNull List userInfoList, boolean isAdded) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onMutualFollowersListChanged(userInfoList, isAdded);
        }
    }

    @Override
    public final void onMyFollowersListChanged(@NotNull List userInfoList, boolean isAdded) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onMyFollowersListChanged(userInfoList, isAdded);
        }
    }

    @Override
    public final void onMyFollowingListChanged(@NotNull List userInfoList, boolean isAdded) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onMyFollowingListChanged(userInfoList, isAdded);
        }
    }

    /**
     * Official-account callbacks that carry only an accountID forward that string as is. A null or
     * empty ID is not checked here.
     */
    @Override
    public final void onOfficialAccountDeleted(String accountID) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onOfficialAccountDeleted(accountID);
        }
    }

    /**
     * The info object received from the SDK is handed on directly, so the target sees the same
     * instance.
     */
    @Override
    public final void onOfficialAccountInfoChanged(V2TIMOfficialAccountInfo info) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onOfficialAccountInfoChanged(info);
        }
    }

    @Override
    public final void onOfficialAccountSubscribed(V2TIMOfficialAccountInfo info) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onOfficialAccountSubscribed(info);
        }
    }

    /**
     * This is the last callback, and it follows the same read-once, remove-or-forward pattern as
     * every other override.
     */
    @Override
    public final void onOfficialAccountUnsubscribed(String accountID) {
        V2TIMFriendshipListener listener = this.listenerRef.get();
        if (listener == null) {
            V2TIMManager.getFriendshipManager().removeFriendListener(this);
        } else {
            listener.onOfficialAccountUnsubscribed(accountID);
        }
    }
}
