/*
 * Handles a one-shot group member search whose SDK result maps group IDs to member lists. Each
 * member is turned into a GroupMember, and the per-group lists replace the store's group member
 * results. The page index is set to the member total across all groups, and has-more is cleared.
 * The coroutine then resumes with Unit; on error it resumes with an ErrorCodeException and the
 * store is not changed.
 */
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

public final class GroupMemberMapCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final kotlin.coroutines.Continuation continuation;

    public GroupMemberMapCallback(SearchStoreImpl searchStoreImpl, kotlin.coroutines.Continuation continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        Map memberMap = (HashMap) object;
        // Groups are kept in the order the SDK map iterates them.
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
                    // The role given here is replaced by the parsed SDK role on the next line, and
                    // the mute time is then set from the SDK.
                    GroupMember groupMember = new GroupMember(userID, nickName, null, nameCard, faceUrl, io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole.MEMBER, 0);
                    groupMember.setRole(GroupMemberRole.Companion.parse(info.getRole()));
                    groupMember.setMuteUntil(info.getMuteUntil());
                    members.add(groupMember);
                }
                groupMap.put(groupID, members);
                // Counts members across all groups; for example, groups of 3 and 2 members give a
                // total of 5.
                totalCount += members.size();
            }
        }
        // A null SDK map still publishes an empty map with a count of 0, clearing earlier results.
        this.searchStore.getGroupMemberResults().setValue(groupMap);
        this.searchStore.getGroupMemberPageIndex().setValue(Integer.valueOf(totalCount));
        this.searchStore.getGroupMemberHasMore().setValue(false);
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "Group member search failed")));
    }
}
