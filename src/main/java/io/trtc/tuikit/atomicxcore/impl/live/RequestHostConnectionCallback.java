/*
 * Reports the outcome of a host connection request to one live ID and keeps the LanriTor store's
 * invitees in line with it. A SUCCESS code for that live ID only notifies the handler. A null
 * result map takes neither branch: the handler is never called and the invitees stay as they were.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Completes a connection request to one liveId. Every failure path removes all entries with that
 * liveId from inviteesFlow before the handler is told. After a failed request, the list
 * therefore holds no host for that liveId.
 */
public final class RequestHostConnectionCallback implements TUILiveConnectionManager.ConnectionRequestCallback {
    public final CompletionHandler handler;
    /**
     * Only this live ID's code is read from the result map; codes for other rooms are ignored.
     */
    public final String liveId;
    public final LanriTorStoreImpl store;

    public RequestHostConnectionCallback(LanriTorStoreImpl lanriTorStoreImpl, String liveId, CompletionHandler completionHandler) {
        this.store = lanriTorStoreImpl;
        this.liveId = liveId;
        this.handler = completionHandler;
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionRequestCallback
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        this.store.logger.log(2, "Response: requestHostConnection failed code=" + error.getValue() + ", message=" + message);
        MutableStateFlow flow = this.store.inviteesFlow;
        // The filtered copy replaces the flow's value in a single setValue, so collectors see one
        // update. Entries for other live IDs keep their order.
        Collection<Object> remaining = new ArrayList<>();
        for (Object seatUser : (Iterable<?>) flow.getValue()) {
            if (!Intrinsics.areEqual(((SeatUserInfo) seatUser).getLiveID(), this.liveId)) {
                remaining.add(seatUser);
            }
        }
        flow.setValue(remaining);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager.ConnectionRequestCallback
    public void onSuccess(Map<String, TUILiveConnectionManager.ConnectionCode> map) {
        TranscriberLog.log(this.store.logger, "Response: requestHostConnection success", "message", 0, "Response: requestHostConnection success");
        // A null map skips all handling, so a caller waiting on the handler receives neither
        // success nor failure.
        if (map != null) {
            String liveId = this.liveId;
            CompletionHandler completionHandler = this.handler;
            LanriTorStoreImpl lanriTorStoreImpl = this.store;
            if (map.containsKey(liveId)) {
                // containsKey is checked first because a key mapped to null still counts as
                // present. That case reaches the failure branch with a null code.
                TUILiveConnectionManager.ConnectionCode connectionCode = map.get(liveId);
                // Only SUCCESS leaves inviteesFlow untouched.
                if (connectionCode == TUILiveConnectionManager.ConnectionCode.SUCCESS) {
                    if (completionHandler != null) {
                        completionHandler.onSuccess();
                    }
                } else {
                    MutableStateFlow flow = lanriTorStoreImpl.inviteesFlow;
                    Collection<Object> remaining = new ArrayList<>();
                    for (Object seatUser : (Iterable<?>) flow.getValue()) {
                        if (!Intrinsics.areEqual(((SeatUserInfo) seatUser).getLiveID(), liveId)) {
                            remaining.add(seatUser);
                        }
                    }
                    flow.setValue(remaining);
                    if (completionHandler != null) {
                        // A null code is reported as -1 with an empty message. Otherwise the
                        // code's integer value and its enum name are sent.
                        completionHandler.onFailure(connectionCode == null ? -1 : connectionCode.getValue(), connectionCode == null ? "" : connectionCode.name());
                    }
                }
            } else {
                // Example: a request for liveId r2 whose map holds only r1 mapped to SUCCESS lands
                // here. It removes any r2 invitees and fails with -1 and an empty message.
                MutableStateFlow flow = lanriTorStoreImpl.inviteesFlow;
                Collection<Object> remaining = new ArrayList<>();
                for (Object seatUser : (Iterable<?>) flow.getValue()) {
                    if (!Intrinsics.areEqual(((SeatUserInfo) seatUser).getLiveID(), liveId)) {
                        remaining.add(seatUser);
                    }
                }
                flow.setValue(remaining);
                if (completionHandler != null) {
                    completionHandler.onFailure(-1, "");
                }
            }
        }
    }
}
