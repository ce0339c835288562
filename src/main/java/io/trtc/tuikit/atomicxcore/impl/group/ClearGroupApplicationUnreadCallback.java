/*
 * Completes a request to clear the unread mark on group applications. On success it sets the
 * store's unreadApplicationCount to 0 and then tells the optional completion handler. On error it
 * only forwards the code and a description.
 */
package io.trtc.tuikit.atomicxcore.impl.group;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ClearGroupApplicationUnreadCallback implements V2TIMCallback {
    public final GroupStoreImpl store;
    public final CompletionHandler completion;

    public ClearGroupApplicationUnreadCallback(GroupStoreImpl store, CompletionHandler completion) {
        this.store = store;
        this.completion = completion;
    }

    @Override
    public final void onSuccess() {
        // The count is reset before the handler runs, so a handler that reads
        // unreadApplicationCount already sees 0.
        this.store.unreadApplicationCount.setValue(0);
        CompletionHandler completionHandler = this.completion;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override
    public final void onError(int code, String desc) {
        // With no handler the error is dropped, and unreadApplicationCount keeps its old value on
        // every failure path.
        if (this.completion != null) {
            CompletionHandler completionHandler = this.completion;
            if (desc == null) {
                // A null desc from the SDK is replaced with this default text, so onFailure never
                // receives null.
                desc = "Clear group application unread failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }
}
