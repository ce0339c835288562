/*
 * Handles the result of accepting a friend application. On success it drops the accepted
 * application from the store's friendApplicationList state flow, then notifies the optional
 * CompletionHandler. On error it only reports the code and message to that handler. The store's
 * flow is state shared with the rest of ContactStoreImpl, and this callback writes to it from
 * whatever thread the SDK calls back on.
 */
package io.trtc.tuikit.atomicxcore.impl.contact;

import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AcceptFriendApplicationCallback implements V2TIMValueCallback {
    public final ContactStoreImpl viewModel;
    public final CompletionHandler completionHandler;
    public final FriendApplicationInfo applicationInfo;

    @Override
    public final void onSuccess(Object obj) {
        V2TIMFriendOperationResult v2TIMFriendOperationResult = (V2TIMFriendOperationResult) obj;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.friendApplicationList;
        Iterable<FriendApplicationInfo> iterable = (Iterable) mutableStateFlow.getValue();
        FriendApplicationInfo applicationInfo = this.applicationInfo;
        Collection arrayList = new ArrayList();
        // A new list is built, and the current value is left untouched. Entries for which kotlin.jvm.internal.Intrinsics.areEqual
        // pairs their ID with this application's ID are left out.
        for (Object next : iterable) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((FriendApplicationInfo) next).getApplicationID(), applicationInfo.getApplicationID())) {
                arrayList.add(next);
            }
        }
        // The flow is set before the handler is called, so a handler that reads
        // friendApplicationList already sees the application gone. Example: current IDs [a, b, a]
        // with this application a give [b].
        mutableStateFlow.setValue((List) arrayList);
        // A null handler is allowed. The list is still updated and success is simply not reported.
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    public AcceptFriendApplicationCallback(ContactStoreImpl viewModel, CompletionHandler completionHandler, FriendApplicationInfo applicationInfo) {
        this.viewModel = viewModel;
        this.completionHandler = completionHandler;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final void onError(int errorCode, String errorMessage) {
        // With no handler the error is dropped, and the application list is left as it was.
        if (completionHandler != null) {
            CompletionHandler completionHandler = this.completionHandler;
            // A null SDK message is replaced with a fixed text, so onFailure never receives null.
            if (errorMessage == null) {
                errorMessage = "Accept friend application failed";
            }
            completionHandler.onFailure(errorCode, errorMessage);
        }
    }
}
