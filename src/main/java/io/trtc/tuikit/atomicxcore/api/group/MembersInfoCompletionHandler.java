/*
 * Delivers a fetched list of group members, or an error code and message.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.List;

public interface MembersInfoCompletionHandler {

    void onSuccess(List<GroupMember> memberList);

    void onFailure(int code, String message);
}
