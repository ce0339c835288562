/*
 * Shares one conversion with the read and unread page handlers: each non-null SDK member record
 * becomes a GroupMember, with its role and mute-until time when full info is present. The page is
 * then merged into the store's existing list. Cursor, list and hasMore flag for the chosen side
 * are updated together, while the other side is left as it was. The optional CompletionHandler
 * gets onSuccess after the store is updated, or onFailure with the SDK's code on error.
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
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Appends one page to the read or unread member list. isRead true selects the read list, its
 * cursor and its hasMore flag; false selects the unread ones. A null result changes nothing and
 * still reports success.
 */
public final class ReadMemberPageCallback implements V2TIMValueCallback {
    public final CompletionHandler callback;
    public final MessageActionStoreImpl store;
    /**
     * isRead is final and set at construction, so one instance always updates the same side;
     * paging both sides takes separate instances.
     */
    public final boolean isRead;

    public ReadMemberPageCallback(CompletionHandler completionHandler, boolean isRead, MessageActionStoreImpl messageActionStoreImpl) {
        this.callback = completionHandler;
        this.isRead = isRead;
        this.store = messageActionStoreImpl;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public final void onSuccess(Object obj) {
        List list;
        GroupMember groupMember;
        V2TIMGroupMessageReadMemberList v2TIMGroupMessageReadMemberList = (V2TIMGroupMessageReadMemberList) obj;
        MessageActionStoreImpl messageActionStoreImpl = this.store;
        boolean isRead = this.isRead;
        if (v2TIMGroupMessageReadMemberList != null) {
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
                    // Null entries are dropped rather than kept as placeholders, so a page of 10
                    // with one null adds 9 members.
                    if (v2TIMGroupMemberInfo != null) {
                        String userID = v2TIMGroupMemberInfo.getUserID();
                        String nickName = v2TIMGroupMemberInfo.getNickName();
                        String faceUrl = v2TIMGroupMemberInfo.getFaceUrl();
                        String nameCard = v2TIMGroupMemberInfo.getNameCard();
                        // Role starts as MEMBER and mute time as 0; these stay for records that
                        // are not full info.
                        groupMember = new GroupMember(userID, nickName, null, nameCard, faceUrl, io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole.MEMBER, 0);
                        if (v2TIMGroupMemberInfo instanceof V2TIMGroupMemberFullInfo) {
                            // Only full info records carry a role and mute-until time; the SDK
                            // role value is mapped by GroupMemberRole.parse.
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
                // A null member list becomes empty, so appending adds nothing while the cursor and
                // hasMore flag are still updated.
                list = CollectionsKt.emptyList();
            }
            // isRead chooses which list to update, not whether to replace it: both branches
            // append. For example, 20 existing members plus a page of 10 gives 30.
            if (isRead) {
                // The cursor is stored only in the branch for the chosen side, so the other side's
                // readNextSeq or unreadNextSeq keeps its value.
                messageActionStoreImpl.readNextSeq = v2TIMGroupMessageReadMemberList.getNextSeq();
                MutableStateFlow readMembers = messageActionStoreImpl.readMembers;
                // plus builds a new list with the existing members first and no duplicate check,
                // so a member already stored appears twice if the SDK returns it again.
                readMembers.setValue(CollectionsKt.plus((Collection) readMembers.getValue(), (Iterable) list));
                messageActionStoreImpl.hasMoreReadMembers.setValue(Boolean.valueOf(!v2TIMGroupMessageReadMemberList.isFinished()));
            } else {
                messageActionStoreImpl.unreadNextSeq = v2TIMGroupMessageReadMemberList.getNextSeq();
                MutableStateFlow unreadMembers = messageActionStoreImpl.unreadMembers;
                unreadMembers.setValue(CollectionsKt.plus((Collection) unreadMembers.getValue(), (Iterable) list));
                messageActionStoreImpl.hasMoreUnreadMembers.setValue(Boolean.valueOf(!v2TIMGroupMessageReadMemberList.isFinished()));
            }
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
            // A null description is turned into an empty string; without a handler, errors are
            // dropped.
            if (desc == null) {
                desc = "";
            }
            completionHandler.onFailure(code, desc);
        }
    }
}
