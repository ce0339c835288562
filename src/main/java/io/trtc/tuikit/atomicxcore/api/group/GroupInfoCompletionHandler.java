/*
 * Delivers a fetched list of group info, or an error code and message.
 */
package io.trtc.tuikit.atomicxcore.api.group;

import java.util.List;

public interface GroupInfoCompletionHandler {

    void onSuccess(List<GroupInfo> groupInfoList);

    void onFailure(int code, String message);
}
