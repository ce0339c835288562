/*
 * Handles a page of live rooms returned for a candidate search and merges it into the LanriTor
 * store. An empty keyword replaces candidatesFlow with the rooms as received. A non-empty keyword
 * appends only rooms whose room ID is not already among the candidates or the host connections. In
 * both cases the page's cursor is then written to candidatesCursorFlow and the optional handler is
 * told of success. On error the store is not touched; the error is logged and forwarded.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class LanriTorCandidatesCallback implements TUILiveListManager.LiveInfoListCallback {
    public final LanriTorStoreImpl store;
    /**
     * An empty string selects the replace path in onSuccess, and any other value, including
     * whitespace, selects the append path.
     */
    public final String keyword;
    public final CompletionHandler handler;

    public LanriTorCandidatesCallback(LanriTorStoreImpl lanriTorStoreImpl, String keyword, CompletionHandler completionHandler) {
        this.store = lanriTorStoreImpl;
        this.keyword = keyword;
        this.handler = completionHandler;
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoListCallback
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        this.store.logger.log(2, "getLanriTorCandidates onError: " + error + ", " + message);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            // The store is left unchanged on error, so the previous candidates and cursor remain.
            completionHandler.onFailure(error.getValue(), message);
        }
    }

    @Override // com.tencent.cloud.tuikit.engine.extension.TUILiveListManager.LiveInfoListCallback
    public void onSuccess(TUILiveListManager.LiveInfoListResult liveInfoListResult) {
        Intrinsics.checkNotNullParameter(liveInfoListResult, "result");
        TranscriberLog.log(this.store.logger, "getLanriTorCandidates onSuccess", "message", 0, "getLanriTorCandidates onSuccess");
        List<TUILiveListManager.LiveInfo> list = liveInfoListResult.liveInfoList;
        String cursor = liveInfoListResult.cursor;
        if (this.keyword.length() == 0) {
            // Replace the candidate list with the received rooms
            MutableStateFlow flow = this.store.candidatesFlow;
            Object current;
            ArrayList<SeatUserInfo> candidates;
            // compareAndSet retries if another writer changed the flow between the read and the
            // write. The list is rebuilt from the response on each pass, so the result never
            // depends on the value it replaces.
            do {
                current = flow.getValue();
                Intrinsics.checkNotNull(list);
                candidates = new ArrayList<>();
                for (TUILiveListManager.LiveInfo liveInfo : list) {
                    Intrinsics.checkNotNull(liveInfo);
                    String roomId = liveInfo.roomId;
                    String ownerId = liveInfo.ownerId;
                    String ownerName = liveInfo.ownerName;
                    String ownerAvatarUrl = liveInfo.ownerAvatarUrl;
                    Intrinsics.checkNotNull(ownerId);
                    Intrinsics.checkNotNull(ownerName);
                    Intrinsics.checkNotNull(ownerAvatarUrl);
                    Intrinsics.checkNotNull(roomId);
                    // Each room becomes a SeatUserInfo built from the owner's ID, name and avatar
                    // plus the room ID. A null in any of these throws rather than adding a partial
                    // entry.
                    candidates.add(new SeatUserInfo(ownerId, ownerName, ownerAvatarUrl, io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, roomId, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE));
                }
            } while (!flow.compareAndSet(current, candidates));
        } else {
            // Append only rooms that are in neither the candidate list nor the host list
            LanriTorStoreImpl lanriTorStoreImpl = this.store;
            Intrinsics.checkNotNull(list);
            // An empty page skips the merge entirely and leaves candidatesFlow as it is, but the
            // cursor below is still updated.
            if (!list.isEmpty()) {
                Iterable<SeatUserInfo> candidates = (Iterable<SeatUserInfo>) lanriTorStoreImpl.candidatesFlow.getValue();
                ArrayList<String> candidateIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(candidates, 10));
                for (SeatUserInfo info : candidates) {
                    candidateIds.add(info.getLiveID());
                }
                Set<String> candidateIdSet = CollectionsKt.toSet(candidateIds);
                Iterable<SeatUserInfo> hosts = (Iterable<SeatUserInfo>) lanriTorStoreImpl.hostConnectionsFlow.getValue();
                ArrayList<String> hostIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hosts, 10));
                for (SeatUserInfo info : hosts) {
                    hostIds.add(info.getLiveID());
                }
                // Example: candidates with live IDs A and B and host connections with C give the
                // known IDs {A, B, C}. A page of rooms A, C and D then keeps only D.
                Set<String> knownIds = SetsKt.plus(candidateIdSet, CollectionsKt.toSet(hostIds));
                ArrayList<TUILiveListManager.LiveInfo> newInfos = new ArrayList<>();
                for (TUILiveListManager.LiveInfo liveInfo : list) {
                    // Rooms are matched by roomId against the live IDs of stored entries, so a
                    // room is skipped even if its owner details differ.
                    if (!knownIds.contains(liveInfo.roomId)) {
                        newInfos.add(liveInfo);
                    }
                }
                // When every room on the page is already known, candidatesFlow is not written at
                // all.
                if (!newInfos.isEmpty()) {
                    ArrayList<SeatUserInfo> added = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newInfos, 10));
                    for (TUILiveListManager.LiveInfo liveInfo : newInfos) {
                        String roomId = liveInfo.roomId;
                        String ownerId = liveInfo.ownerId;
                        String ownerName = liveInfo.ownerName;
                        String ownerAvatarUrl = liveInfo.ownerAvatarUrl;
                        Intrinsics.checkNotNull(ownerId);
                        Intrinsics.checkNotNull(ownerName);
                        Intrinsics.checkNotNull(ownerAvatarUrl);
                        Intrinsics.checkNotNull(roomId);
                        added.add(new SeatUserInfo(ownerId, ownerName, ownerAvatarUrl, io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, roomId, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE));
                    }
                    MutableStateFlow flow = lanriTorStoreImpl.candidatesFlow;
                    Object current;
                    // The new rooms are appended after the current list, which is re-read on every
                    // retry, so entries added by another writer between the read and the write are
                    // kept.
                    while (!flow.compareAndSet(current = flow.getValue(), CollectionsKt.plus((Collection<SeatUserInfo>) current, added))) {
                        // retry until the update is applied
                    }
                }
            }
        }
        MutableStateFlow cursorFlow = this.store.candidatesCursorFlow;
        // A null cursor throws here, after the candidate list has already changed, and the handler
        // is then not called.
        Intrinsics.checkNotNull(cursor);
        cursorFlow.setValue(cursor);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
