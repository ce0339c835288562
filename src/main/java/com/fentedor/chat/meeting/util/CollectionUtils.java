/*
 * Sorts chat room members by role rank: creator, then admin, normal, limited and guest. Null
 * entries go to the end. A static map gives each member type a rank from 0 to 4, and one shared
 * comparator subtracts the two ranks.
 */
package com.fentedor.chat.meeting.util;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc CollectionUtils
 */
public class CollectionUtils {

    private static Map<MemberType, Integer> compMap = new HashMap<>();
    private static Comparator<ChatRoomMember> comp;


    static {

        compMap.put(MemberType.CREATOR, 0);
        compMap.put(MemberType.ADMIN, 1);
        compMap.put(MemberType.NORMAL, 2);
        compMap.put(MemberType.LIMITED, 3);
        compMap.put(MemberType.GUEST, 4);

        comp = new Comparator<ChatRoomMember>() {
            @Override
            public int compare(ChatRoomMember lhs, ChatRoomMember rhs) {
                if (lhs == null) {
                    return 1;
                } else if (rhs == null) {
                    return -1;
                }
                // Ranks run 0 to 4, so the difference stays small. For example, ADMIN against
                // GUEST gives 1 - 4 = -3, which puts the admin first.
                return compMap.get(lhs.getMemberType()) - compMap.get(rhs.getMemberType());
            }
        };
    }

    public static void sort(List<ChatRoomMember> list) {
        // Sorts the caller's list in place. Collections.sort is stable, so members of equal rank
        // keep their relative order.
        Collections.sort(list, comp);
    }


}
