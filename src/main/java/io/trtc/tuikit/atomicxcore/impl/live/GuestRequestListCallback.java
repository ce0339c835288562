/*
 * Loads the pending seat applications returned by the engine into the guest store. For each
 * request it appends a LiveUserInfo to the _applicantList flow and records the raw request in
 * applicationRequests under its userId. Errors are accepted and ignored.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.Collection;
import java.util.List;

public final class GuestRequestListCallback implements TUIRoomDefine.RequestListCallback {
    public final CoGuestStoreImpl store;

    public GuestRequestListCallback(CoGuestStoreImpl store) {
        this.store = store;
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestListCallback
    public void onSuccess(List<TUIRoomDefine.Request> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        CoGuestStoreImpl guestStore = this.store;
        for (TUIRoomDefine.Request request : list) {
            kotlinx.coroutines.flow.MutableStateFlow applicantListFlow = guestStore._applicantList;
            // The list is copied and set again on every request, so three requests produce three
            // new list values on the flow.
            List currentList = kotlin.collections.CollectionsKt.toMutableList((Collection) applicantListFlow.getValue());
            currentList.add(LiveUserInfoMapper.toLiveUserInfo(request));
            applicantListFlow.setValue(currentList);
            // A repeated userId adds a second list entry but overwrites the single map entry for
            // that user.
            guestStore.applicationRequests.put(request.userId, request);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.room.TUIRoomDefine.RequestListCallback
    public void onError(TUICommonDefine.Error error, String message) {
        // Failure only checks its arguments, and the applicant list and map stay as they were.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }
}
