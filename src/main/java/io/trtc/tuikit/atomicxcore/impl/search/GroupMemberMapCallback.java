package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.group.GroupMember;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles a non-paged group member lookup keyed by group ID. It always replaces the stored results
 * and reports no further pages.
 */
public final class GroupMemberMapCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final bc.j_2 continuation;

    public GroupMemberMapCallback(SearchStoreImpl searchStoreImpl, bc.j_2 continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        // The result must be a HashMap, or the cast throws. A null result leaves the groups empty
        // and still succeeds.
        Map memberMap = (HashMap) object;
        Map groupMap = new LinkedHashMap();
        int totalCount = 0;
        if (memberMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) memberMap.entrySet()) {
                String groupID = (String) entry.getKey();
                List infos = (List) entry.getValue();
                ArrayList members = new ArrayList();
                for (V2TIMGroupMemberFullInfo info : (Iterable<V2TIMGroupMemberFullInfo>) infos) {
                    String userID = info.getUserID();
                    String nickName = info.getNickName();
                    String faceUrl = info.getFaceUrl();
                    String nameCard = info.getNameCard();
                    GroupMember groupMember = new GroupMember(userID, nickName, null, nameCard, faceUrl, null, 0L, 100, null);
                    groupMember.setRole(GroupMemberRole.Companion.parse(info.getRole()));
                    groupMember.setMuteUntil(info.getMuteUntil());
                    members.add(groupMember);
                }
                groupMap.put(groupID, members);
                // The total counts members across all groups. Example: 3 in one group and 2 in
                // another give 5, and a user in both groups is counted twice.
                totalCount += members.size();
            }
        }
        this.searchStore.getGroupMemberResults().setValue(groupMap);
        this.searchStore.getGroupMemberPageIndex().setValue(Integer.valueOf(totalCount));
        this.searchStore.getGroupMemberHasMore().setValue(false);
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.y_2.a));
    }

    /**
     * The SDK error code is kept. A null message falls back to a fixed text.
     */
    @Override
    public final void onError(int code, String message) {
        bc.j_2 continuation = this.continuation;
        xb.o_2.a_2 companion = xb.o_2.b;
        continuation.resumeWith(xb.o_2.b(xb.p.a(new ErrorCodeException(code, message != null ? message : "Group member search failed"))));
    }
}
