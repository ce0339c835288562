/*
 * Converts one IM SDK conversation into the kit's ConversationInfo value. It normalises nullable
 * SDK lists, maps numeric and string SDK codes to kit enums through their Companion parse methods,
 * and derives the displayed unread count and sort timestamp. The SDK object itself is passed as
 * the last constructor argument so callers can still reach it.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType;
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationType;
import io.trtc.tuikit.atomicxcore.api.conversation.GroupAtInfo;
import io.trtc.tuikit.atomicxcore.api.conversation.GroupAtType;
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt;
import io.trtc.tuikit.atomicxcore.api.group.GroupType;
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo;
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoConverter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * imConversation→ConversationInfo
 */
public abstract class ConversationConverter {
    /**
     * Throws if imConversation is null; otherwise always returns a new ConversationInfo.
     */
    public static ConversationInfo toConversationInfo(V2TIMConversation imConversation) {
        Intrinsics.checkNotNullParameter(imConversation, "imConversation");
        List<V2TIMGroupAtInfo> v2TIMGroupAtInfos = imConversation.getGroupAtInfoList();
        ArrayList groupAtInfoList;
        if (v2TIMGroupAtInfos != null) {
            Collection collection;
            // An empty @-info list is treated like a missing one, so groupAtInfoList is null
            // rather than empty whenever there are no entries.
            if (v2TIMGroupAtInfos.isEmpty()) {
                v2TIMGroupAtInfos = null;
            }
            if (v2TIMGroupAtInfos != null) {
                // The capacity is the list size, or 10 if the size cannot be read; each SDK entry
                // maps to a GroupAtInfo keeping its seq and a parsed at-type.
                collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(v2TIMGroupAtInfos, 10));
                for (V2TIMGroupAtInfo v2TIMGroupAtInfo : v2TIMGroupAtInfos) {
                    collection.add(new GroupAtInfo(v2TIMGroupAtInfo.getSeq(), GroupAtType.Companion.parse(v2TIMGroupAtInfo.getAtType())));
                }
                groupAtInfoList = (ArrayList) collection;
            } else {
                groupAtInfoList = null;
            }
        } else {
            groupAtInfoList = null;
        }
        List<Long> markList = imConversation.getMarkList();
        List marks;
        if (markList != null) {
            marks = ConversationMarkType.Companion.parseList(markList);
        } else {
            marks = null;
        }
        // marks is never null after this point: a missing SDK mark list becomes an empty list, so
        // the contains check below cannot fail.
        if (marks == null) {
            marks = CollectionsKt.emptyList();
        }
        // A conversation manually marked unread shows at least 1. For example, SDK unread 0 with
        // UNREAD in marks gives 1; unread 0 without the mark stays 0; unread 7 stays 7 whether or
        // not it is marked.
        int unreadCount = imConversation.getUnreadCount() == 0 && marks.contains(ConversationMarkType.UNREAD)
                ? 1 : imConversation.getUnreadCount();
        String conversationID = imConversation.getConversationID();
        // Throws if the SDK returns a null conversation ID, because ConversationInfo takes it as a
        // non-null key.
        Intrinsics.checkNotNullExpressionValue(conversationID, "getConversationID(...)");
        int typeValue = imConversation.getType();
        ConversationType type = ConversationType.Companion.parse(typeValue);
        GroupType groupType;
        // groupType is filled only for group conversations; a null SDK group type string is parsed
        // as "". For any other conversation type the value is null.
        if (imConversation.getType() == V2TIMConversation.V2TIM_GROUP) {
            GroupType.Companion companion = GroupType.Companion;
            String groupTypeName = imConversation.getGroupType();
            groupTypeName = groupTypeName == null ? "" : groupTypeName;
            groupType = companion.parse(groupTypeName);
        } else {
            groupType = null;
        }
        String faceUrl = imConversation.getFaceUrl();
        String showName = imConversation.getShowName();
        V2TIMMessage v2TIMMessage = imConversation.getLastMessage();
        // lastMessage is converted only when present, so conversations with no messages carry
        // null.
        MessageInfo lastMessage = v2TIMMessage != null ? MessageInfoConverter.toMessageInfo(v2TIMMessage) : null ;

        String draftText = imConversation.getDraftText();
        String currentDraft = imConversation.getDraftText();
        // An empty draft counts as no draft.
        boolean hasDraft = currentDraft != null && currentDraft.length() != 0;
        // Timestamp choice: with a draft, the draft time is used; otherwise the last message's
        // timestamp, or 0 when there is none. For example, draft "hi" at 1200 with the last
        // message at 1500 gives 1200.
        long timestamp = hasDraft
                ? imConversation.getDraftTimestamp()
                : imConversation.getLastMessage() != null ? imConversation.getLastMessage().getTimestamp() : 0;

        boolean pinned = imConversation.isPinned();
        long orderKey = imConversation.getOrderKey();
        ReceiveMessageOpt receiveMessageOpt = ReceiveMessageOpt.Companion.parse(imConversation.getRecvOpt());
        List<String> conversationGroupList = imConversation.getConversationGroupList();
        List groupList;
        // A missing group membership list becomes an empty list, so ConversationInfo never holds
        // null here.
        if (conversationGroupList != null) {
            groupList = conversationGroupList;
        } else {
            groupList = CollectionsKt.emptyList();
        }

        return new ConversationInfo(
                conversationID,
                type,
                groupType,
                faceUrl,
                showName,
                lastMessage,
                draftText,
                timestamp,
                unreadCount,
                pinned,
                orderKey,
                receiveMessageOpt,
                groupAtInfoList,
                groupList,
                marks,
                imConversation
        );
    }
}
