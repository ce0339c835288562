/*
 * Sorts ConversationInfo values by orderKey, largest first, with pinned state ignored. Because b
 * is compared before a, keys 5 and 9 sort as 9 then 5.
 */
package io.trtc.tuikit.atomicxcore.impl.conversation;

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo;

import java.util.Comparator;

/**
 * 会话排序：仅按 orderKey 降序，置顶不参与排序
 */
public final class ConversationOrderComparator2 implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        ConversationInfo a = (ConversationInfo) o1;
        ConversationInfo b = (ConversationInfo) o2;
        return Long.compare(b.getOrderKey(), a.getOrderKey());
    }
}
