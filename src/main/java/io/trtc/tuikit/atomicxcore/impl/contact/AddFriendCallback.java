/*
 * Adapts the result of an add-friend request to an optional CompletionHandler. Success is reported
 * only when the operation's result code is 0. An SDK error or a non-zero result code becomes
 * onFailure with a code and message. With no handler, every outcome is dropped.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class AddFriendCallback implements V2TIMValueCallback {
    public final CompletionHandler completionHandler;

    public AddFriendCallback(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        if (completionHandler != null) {
            CompletionHandler completionHandler = this.completionHandler;
            if (errorMessage == null) {
                errorMessage = "Add friend failed";
            }
            completionHandler.onFailure(errorCode, errorMessage);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        V2TIMFriendOperationResult v2TIMFriendOperationResult =
            (V2TIMFriendOperationResult) obj;
        // A null result is treated as code 0, so it counts as success.
        int resultCode = v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultCode() : 0;
        if (resultCode == 0) {
            if (completionHandler != null) {
                completionHandler.onSuccess();
            }
        } else {
            if (completionHandler != null) {
                CompletionHandler completionHandler = this.completionHandler;
                // The failure uses the result's own non-zero code and info. When the info is null
                // it falls back to a fixed text. Example: code 5 with null info gives onFailure(5,
                // "Add friend failed").
                String resultInfo = v2TIMFriendOperationResult != null ? v2TIMFriendOperationResult.getResultInfo() : null;
                if (resultInfo == null) {
                    resultInfo = "Add friend failed";
                }
                completionHandler.onFailure(resultCode, resultInfo);
            }
        }
    }
}
