/*
 * Finishes a request to clear the unread friend-application count. On success it sets the store's
 * unreadCount flow to 0 and then notifies the optional handler. On error it only reports to the
 * handler and leaves the count unchanged.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ClearFriendApplicationUnreadCallback implements V2TIMCallback {
    public final ContactStoreImpl viewModel;
    public final CompletionHandler completionHandler;

    @Override
    public final void onSuccess() {
        // The count is reset before the handler runs, so the handler already sees 0.
        viewModel.unreadCount.setValue(0);
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    public ClearFriendApplicationUnreadCallback(ContactStoreImpl viewModel, CompletionHandler completionHandler) {
        this.viewModel = viewModel;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        if (completionHandler != null) {
            CompletionHandler completionHandler = this.completionHandler;
            // A null SDK message becomes a fixed text, so onFailure never gets null.
            if (errorMessage == null) {
                errorMessage = "Clear friend application unread failed";
            }
            completionHandler.onFailure(errorCode, errorMessage);
        }
    }
}
