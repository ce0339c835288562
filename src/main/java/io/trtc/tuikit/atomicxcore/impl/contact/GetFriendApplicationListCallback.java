/*
 * Loads friend applications into the contact store. On success it writes the unread count and the
 * converted application list into the store's state flows, then notifies the optional handler. On
 * error it only reports to the handler and leaves both flows as they were.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendApplicationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

public final class GetFriendApplicationListCallback implements V2TIMValueCallback {
    public final ContactStoreImpl viewModel;
    public final CompletionHandler completionHandler;

    @Override
    public final void onSuccess(Object obj) {
        V2TIMFriendApplicationResult v2TIMFriendApplicationResult = (V2TIMFriendApplicationResult) obj;
        // A null result sets the unread count to 0 but leaves the application list unchanged,
        // because the list update below is skipped.
        this.viewModel.unreadCount.setValue(v2TIMFriendApplicationResult != null ? v2TIMFriendApplicationResult.getUnreadCount() : 0);
        if (v2TIMFriendApplicationResult != null) {
            List<V2TIMFriendApplication> v2TIMFriendApplicationList = v2TIMFriendApplicationResult.getFriendApplicationList();
            // A null application list likewise keeps the previous flow value. An empty list is
            // still passed to convertFriendApplications and replaces it.
            if (v2TIMFriendApplicationList != null) {
                ContactStoreImpl contactStoreImpl = viewModel;
                contactStoreImpl.getClass();
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = contactStoreImpl.friendApplicationList;
                // The whole list is replaced with the converted one, not merged with existing
                // entries.
                mutableStateFlow.setValue(ContactStoreImpl.convertFriendApplications(v2TIMFriendApplicationList));
            }
        }
        // The handler runs only after both flows are updated.
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    public GetFriendApplicationListCallback(ContactStoreImpl viewModel, CompletionHandler completionHandler) {
        this.viewModel = viewModel;
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        if (completionHandler != null) {
            CompletionHandler completionHandler = this.completionHandler;
            // A null SDK message is replaced with a fixed text before onFailure.
            if (errorMessage == null) {
                errorMessage = "Get friend application list failed";
            }
            completionHandler.onFailure(errorCode, errorMessage);
        }
    }
}
