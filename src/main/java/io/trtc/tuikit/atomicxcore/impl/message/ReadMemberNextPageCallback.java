/*
 * Loads one page of group members into the unread side of MessageActionStoreImpl. It saves
 * unreadNextSeq, converts each SDK member record to a GroupMember, replaces unreadMembers with
 * that page and sets hasMoreUnreadMembers from the finished flag, then reports success to the
 * optional CompletionHandler. The read-side cursor, list and flag are not touched. A null result
 * changes nothing and still reports success.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMessageReadMemberList;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.group.GroupMember;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReadMemberNextPageCallback implements V2TIMValueCallback {
    public final CompletionHandler callback;
    public final MessageActionStoreImpl store;

    public ReadMemberNextPageCallback(CompletionHandler completionHandler, MessageActionStoreImpl messageActionStoreImpl) {
        this.callback = completionHandler;
        this.store = messageActionStoreImpl;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        List list;
        GroupMember groupMember;
        V2TIMGroupMessageReadMemberList v2TIMGroupMessageReadMemberList = (V2TIMGroupMessageReadMemberList) obj;
        MessageActionStoreImpl messageActionStoreImpl = this.store;
        if (v2TIMGroupMessageReadMemberList != null) {
            // Only unreadNextSeq is written. It is written before the list is built, so it changes
            // even when the member list is null.
            messageActionStoreImpl.unreadNextSeq = v2TIMGroupMessageReadMemberList.getNextSeq();
            List memberInfoList = v2TIMGroupMessageReadMemberList.getMemberInfoList();
            if (memberInfoList != null) {
                ArrayList arrayList = new ArrayList();
                Iterator it = memberInfoList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        list = arrayList;
                        break;
                    }
                    V2TIMGroupMemberInfo v2TIMGroupMemberInfo = (V2TIMGroupMemberInfo) it.next();
                    // Null entries in the SDK list are skipped, so fewer members can be stored
                    // than the SDK returned.
                    if (v2TIMGroupMemberInfo != null) {
                        String userID = v2TIMGroupMemberInfo.getUserID();
                        String nickName = v2TIMGroupMemberInfo.getNickName();
                        String faceUrl = v2TIMGroupMemberInfo.getFaceUrl();
                        String nameCard = v2TIMGroupMemberInfo.getNameCard();
                        // Role starts as MEMBER and mute time as 0; these stay for records that
                        // are not full info.
                        groupMember = new GroupMember(userID, nickName, null, nameCard, faceUrl, io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole.MEMBER, 0);
                        // Only full info records carry a role and mute-until time; the SDK role
                        // value is mapped by GroupMemberRole.parse.
                        if (v2TIMGroupMemberInfo instanceof V2TIMGroupMemberFullInfo) {
                            groupMember.setRole(GroupMemberRole.Companion.parse(((V2TIMGroupMemberFullInfo) v2TIMGroupMemberInfo).getRole()));
                            groupMember.setMuteUntil(((V2TIMGroupMemberFullInfo) v2TIMGroupMemberInfo).getMuteUntil());
                        } else {
                            groupMember.setRole(GroupMemberRole.MEMBER);
                        }
                    } else {
                        groupMember = null;
                    }
                    if (groupMember != null) {
                        arrayList.add(groupMember);
                    }
                }
            } else {
                // A null member list becomes empty, which still replaces and so clears any earlier
                // unread members.
                list = CollectionsKt.emptyList();
            }
            // Unread members are replaced, not appended: a page of 10 after an earlier load of 20
            // leaves 10 in the list.
            messageActionStoreImpl.unreadMembers.setValue(list);
            messageActionStoreImpl.hasMoreUnreadMembers.setValue(Boolean.valueOf(!v2TIMGroupMessageReadMemberList.isFinished()));
        }
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onError(int code, String desc) {
        CompletionHandler completionHandler = this.callback;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }
}
