/*
 * Forwards each overridden group callback from the IM SDK to a listener held only through a
 * WeakReference, so registering this wrapper does not keep the target alive. Each override reads
 * the reference once into a local. It then either delegates with the same arguments or, if the
 * target is gone, unregisters this wrapper from the V2TIMManager singleton. The caller must keep
 * its own strong reference to the target for as long as events are wanted.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTopicInfo;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Weak reference wrapper for V2TIMGroupListener. Once the target has been collected,
 * the wrapper removes itself from V2TIMManager on the next event.
 */
public final class WeakGroupListener extends V2TIMGroupListener {

    /**
     * This is the only link to the target, and nothing here holds it strongly. The target can
     * therefore be collected while this wrapper is still registered.
     */
    public final WeakReference<V2TIMGroupListener> listenerRef;

    public WeakGroupListener(@NotNull V2TIMGroupListener target) {
        // The wrapper itself is what must be passed to addGroupListener, since removal later uses
        // this.
        this.listenerRef = new WeakReference<>(target);
    }

    @Override
    public void onMemberEnter(@Nullable String groupID, @Nullable List<V2TIMGroupMemberInfo> memberList) {
        // Reading into a local keeps the target strongly reachable for the whole call, so it
        // cannot be cleared between the null check and the delegation.
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            // The event that finds the target collected is dropped rather than delivered.
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onMemberEnter(groupID, memberList);
        }
    }

    /**
     * Same check-then-delegate step as above; the single member object is passed through
     * unchanged.
     */
    @Override
    public void onMemberLeave(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo member) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onMemberLeave(groupID, member);
        }
    }

    /**
     * opUser and memberList reach the target untouched; the wrapper neither filters by groupID nor
     * copies the list.
     */
    @Override
    public void onMemberInvited(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser, @Nullable List<V2TIMGroupMemberInfo> memberList) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onMemberInvited(groupID, opUser, memberList);
        }
    }

    /**
     * The kicked members and the operator are forwarded in their original argument order, as with
     * invitations.
     */
    @Override
    public void onMemberKicked(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser, @Nullable List<V2TIMGroupMemberInfo> memberList) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onMemberKicked(groupID, opUser, memberList);
        }
    }

    /**
     * The same list instance is forwarded, so the target sees a null or empty list exactly as
     * received.
     */
    @Override
    public void onMemberInfoChanged(@Nullable String groupID, @Nullable List<V2TIMGroupMemberChangeInfo> v2TIMGroupMemberChangeInfoList) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList);
        }
    }


    /**
     * The primitive isMute flag is forwarded directly. Once the target is collected, this mute
     * change is not delivered through this wrapper.
     */
    @Override
    public void onAllGroupMembersMuted(@Nullable String groupID, boolean isMute) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onAllGroupMembersMuted(groupID, isMute);
        }
    }

    /**
     * Only the group ID is delivered, and a null ID is not checked here.
     */
    @Override
    public void onGroupCreated(@Nullable String groupID) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGroupCreated(groupID);
        }
    }

    /**
     * A dismissal arriving after the target is gone still triggers self-removal, like any other
     * event.
     */
    @Override
    public void onGroupDismissed(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGroupDismissed(groupID, opUser);
        }
    }

    @Override
    public void onGroupRecycled(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGroupRecycled(groupID, opUser);
        }
    }

    /**
     * changeInfos passes straight through; the wrapper does no merging or filtering.
     */
    @Override
    public void onGroupInfoChanged(@Nullable String groupID, @Nullable List<V2TIMGroupChangeInfo> changeInfos) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGroupInfoChanged(groupID, changeInfos);
        }
    }

    /**
     * A null opReason is forwarded as is.
     */
    @Override
    public void onReceiveJoinApplication(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo member, @Nullable String opReason) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onReceiveJoinApplication(groupID, member, opReason);
        }
    }

    /**
     * isAgreeJoin reaches the target exactly as the SDK passed it, together with the operator and
     * reason.
     */
    @Override
    public void onApplicationProcessed(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser, boolean isAgreeJoin, @Nullable String opReason) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason);
        }
    }

    /**
     * Grant and revoke share one shape: group ID, operator and affected members.
     */
    @Override
    public void onGrantAdministrator(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser, @Nullable List<V2TIMGroupMemberInfo> memberList) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGrantAdministrator(groupID, opUser, memberList);
        }
    }

    @Override
    public void onRevokeAdministrator(@Nullable String groupID, @Nullable V2TIMGroupMemberInfo opUser, @Nullable List<V2TIMGroupMemberInfo> memberList) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onRevokeAdministrator(groupID, opUser, memberList);
        }
    }

    @Override
    public void onQuitFromGroup(@Nullable String groupID) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onQuitFromGroup(groupID);
        }
    }

    /**
     * The byte array is handed over by reference, so the target and the SDK share the same buffer.
     */
    @Override
    public void onReceiveRESTCustomData(@Nullable String groupID, @Nullable byte[] customData) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onReceiveRESTCustomData(groupID, customData);
        }
    }

    /**
     * The attribute map is forwarded by reference, so the target sees exactly the entries
     * supplied.
     */
    @Override
    public void onGroupAttributeChanged(@Nullable String groupID, @Nullable Map<String, String> groupAttributeMap) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGroupAttributeChanged(groupID, groupAttributeMap);
        }
    }

    /**
     * markType and enableMark are primitives forwarded unchanged with the member ID list.
     */
    @Override
    public void onMemberMarkChanged(@Nullable String groupID, @Nullable List<String> memberIDList, int markType,
                                    boolean enableMark) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onMemberMarkChanged(groupID, memberIDList, markType, enableMark);
        }
    }

    @Override
    public void onTopicCreated(@Nullable String groupID, @Nullable String topicID) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onTopicCreated(groupID, topicID);
        }
    }

    /**
     * The deleted topic IDs arrive as one list rather than one event per topic.
     */
    @Override
    public void onTopicDeleted(@Nullable String groupID, @Nullable List<String> topicIDList) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onTopicDeleted(groupID, topicIDList);
        }
    }

    @Override
    public void onTopicInfoChanged(@Nullable String groupID, @Nullable V2TIMTopicInfo v2TIMTopicInfo) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onTopicInfoChanged(groupID, v2TIMTopicInfo);
        }
    }

    /**
     * newValue is a long and is passed on without narrowing.
     */
    @Override
    public void onGroupCounterChanged(@Nullable String groupID, @Nullable String key, long newValue) {
        V2TIMGroupListener listener = listenerRef.get();
        if (listener == null) {
            V2TIMManager.getInstance().removeGroupListener(this);
        } else {
            listener.onGroupCounterChanged(groupID, key, newValue);
        }
    }
}
