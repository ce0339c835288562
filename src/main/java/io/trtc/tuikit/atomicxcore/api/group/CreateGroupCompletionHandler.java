/*
 * Reports a group creation result: the new group ID, or an error code and message.
 */
package io.trtc.tuikit.atomicxcore.api.group;

public interface CreateGroupCompletionHandler {

    void onSuccess(String groupID);

    void onFailure(int code, String message);
}
