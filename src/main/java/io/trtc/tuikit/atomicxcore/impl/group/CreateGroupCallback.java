/*
 * Adapts the IM SDK's create-group result to a CreateGroupCompletionHandler, replacing nulls so
 * the handler never receives a null message or group ID.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler;

/**
 * 创建群回调
 */
public final class CreateGroupCallback implements V2TIMValueCallback<String> {
    /**
     * Called without a null check, so a handler must always be supplied.
     */
    public final CreateGroupCompletionHandler handler;

    public CreateGroupCallback(CreateGroupCompletionHandler completionHandler) {
        this.handler = completionHandler;
    }

    @Override
    public final void onError(int code, String message) {
        if (message == null) {
            message = "Create group failed";
        }
        handler.onFailure(code, message);
    }

    @Override
    public final void onSuccess(String groupId) {
        if (groupId == null) {
            // A null ID from the SDK is reported as a success with an empty string, not as a
            // failure.
            groupId = "";
        }
        handler.onSuccess(groupId);
    }
}
