/*
 * Handles one page of a cursor-based group member search. The cursor stored on SearchStoreImpl
 * decides whether the page starts a new result set or extends the previous one. That cursor is
 * then replaced with the SDK's next cursor so the next request continues from there. Members are
 * grouped by group ID, later pages are appended per group, and the total count and has-more flag
 * are published before the coroutine resumes. A null result or an SDK error resumes it with an
 * ErrorCodeException.
 */
package io.trtc.tuikit.atomicxcore.impl.search;

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.group.GroupMember;
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole;
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GroupMemberSearchCallback implements V2TIMValueCallback {
    public final SearchStoreImpl searchStore;
    public final kotlin.coroutines.Continuation continuation;

    public GroupMemberSearchCallback(SearchStoreImpl searchStoreImpl, kotlin.coroutines.Continuation continuation) {
        this.searchStore = searchStoreImpl;
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(Object object) {
        V2TIMGroupMemberSearchResult searchResult = (V2TIMGroupMemberSearchResult) object;
        kotlin.Unit unit;
        if (searchResult != null) {
            SearchStoreImpl that = this.searchStore;
            kotlin.coroutines.Continuation continuation = this.continuation;
            // An empty cursor means this response is the first page.
            boolean isFirstPage = that.getGroupMemberCursor().length() == 0;
            String nextCursor = searchResult.getNextCursor();
            // The old cursor must be read before this overwrite, or every page would look like a
            // follow-up. A null next cursor is stored as empty, so the following response counts
            // as a first page again.
            that.setGroupMemberCursor(nextCursor != null ? nextCursor : "");
            LinkedHashMap groupMap = new LinkedHashMap();
            Map<String, List<V2TIMGroupMemberFullInfo>> memberList = searchResult.getMemberList();
            if (memberList != null) {
                for (Map.Entry<String, List<V2TIMGroupMemberFullInfo>> entry : memberList.entrySet()) {
                    String groupID = entry.getKey();
                    List<V2TIMGroupMemberFullInfo> infos = entry.getValue();
                    ArrayList members = new ArrayList();
                    for (V2TIMGroupMemberFullInfo info : infos) {
                        String userID = info.getUserID();
                        String nickName = info.getNickName();
                        String faceUrl = info.getFaceUrl();
                        String nameCard = info.getNameCard();
                        // Role and mute time given here are replaced from the SDK data on the next
                        // lines.
                        GroupMember groupMember = new GroupMember(userID, nickName, null, nameCard, faceUrl, io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole.MEMBER, 0);
                        groupMember.setRole(GroupMemberRole.Companion.parse(info.getRole()));
                        groupMember.setMuteUntil(info.getMuteUntil());
                        members.add(groupMember);
                    }
                    groupMap.put(groupID, members);
                }
            }
            if (isFirstPage) {
                // A first page replaces all stored results, dropping members from any earlier
                // search.
                that.getGroupMemberResults().setValue(groupMap);
            } else {
                // Append the new members to those already loaded for each group.
                Map merged = kotlin.collections.MapsKt.toMutableMap((Map) that.getGroupMemberResults().getValue());
                for (Map.Entry entry : (Set<Map.Entry>) groupMap.entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // A group seen for the first time starts from an empty list, and stored groups
                    // absent from this page keep their members.
                    List existing = (List) merged.get(key);
                    if (existing == null) {
                        existing = kotlin.collections.CollectionsKt.emptyList();
                    }
                    // New members go after the stored ones; for example, stored [a, b] plus page
                    // [c] gives [a, b, c]. No duplicate check is made.
                    merged.put(key, kotlin.collections.CollectionsKt.plus(existing, value));
                }
                that.getGroupMemberResults().setValue(merged);
            }
            // The page index holds the SDK's total count, not the number of members loaded so far.
            that.getGroupMemberPageIndex().setValue(searchResult.getTotalCount());
            // Has-more is the inverse of the SDK's finished flag.
            that.getGroupMemberHasMore().setValue(!searchResult.getIsFinished());
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            unit = kotlin.Unit.INSTANCE;
            continuation.resumeWith(unit);
        } else {
            // A null result leaves the cursor and store unchanged and falls through to the failure
            // below.
            unit = null;
        }
        if (unit == null) {
            kotlin.coroutines.Continuation continuation = this.continuation;
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(-1, "Internal error")));
        }
    }

    @Override
    public final void onError(int code, String message) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        kotlin.Result.Companion companion = kotlin.Result.Companion;
        continuation.resumeWith(kotlin.ResultKt.createFailure(new ErrorCodeException(code, message != null ? message : "Group member search failed")));
    }
}
