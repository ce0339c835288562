/*
 * Receives one page of scheduled conferences from the engine, converts it to RoomInfo, and writes
 * it into the room store's scheduled-room list and cursor state flows before notifying the
 * optional handler. The keyword decides whether the page replaces the stored list or is merged
 * into it, and the handler receives the full converted page with its cursor, not just the rooms
 * that were new.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager;

import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler;
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Handles {@link TUIConferenceListManager.FetchScheduledConferenceListCallback}: maps each
 * result {@link TUIConferenceListManager.ConferenceInfo} through
 * {@link RoomMappersKt#toRoomInfo(TUIConferenceListManager.ConferenceInfo)} (dropping nulls),
 * stores/merges the rooms into the {@code RoomStoreImpl}, records the cursor, and delivers the
 * list plus cursor to the caller (or delivers the error value to the caller).
 *
 * <p>The completion handler may be null.
 */
public final class ScheduledRoomListCallback implements TUIConferenceListManager.FetchScheduledConferenceListCallback {

    /**
     * Decides replace versus merge; it is read with length(), so it must not be null.
     */
    public final String keyword;
    public final RoomStoreImpl store;
    public final ListResultCompletionHandler handler;

    public ScheduledRoomListCallback(
            String keyword,
            RoomStoreImpl store,
            ListResultCompletionHandler handler) {
        this.keyword = keyword;
        this.store = store;
        this.handler = handler;
    }

    // FetchScheduledConferenceListCallback
    @Override
    public void onSuccess(TUIConferenceListManager.ScheduledConferenceListResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        List<RoomInfo> list = new ArrayList<>();
        for (TUIConferenceListManager.ConferenceInfo input : result.conferenceInfoList) {
            Intrinsics.checkNotNull(input);
            // Conferences that toRoomInfo maps to null are skipped, so the page can be shorter
            // than the engine's list.
            RoomInfo output = RoomMappersKt.toRoomInfo(input);
            if (output != null) {
                list.add(output);
            }
        }
        String cursor = result.cursor;
        // An empty keyword replaces scheduledRoomListFlow outright, so an empty page clears it. A
        // non-empty keyword only appends.
        if (this.keyword.length() == 0) {
            this.store.scheduledRoomListFlow.setValue(list);
        } else if (!list.isEmpty()) {
            Iterable<RoomInfo> currentRooms = this.store.scheduledRoomListFlow.getValue();
            // collectionSizeOrDefault uses the current size as initial capacity, or 10 when the
            // value is not a Collection.
            List<String> currentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentRooms, 10));
            for (RoomInfo room : currentRooms) {
                currentIds.add(room.getRoomID());
            }
            // A set gives constant-time membership checks for the filter below.
            Set<String> existingIds = CollectionsKt.toSet(currentIds);
            List<RoomInfo> newRooms = new ArrayList<>();
            // Example: the store holds A and B and the page holds A and C, so only C is appended,
            // giving A, B, C.
            for (RoomInfo room : list) {
                if (!existingIds.contains(room.getRoomID())) {
                    newRooms.add(room);
                }
            }
            if (!newRooms.isEmpty()) {
                MutableStateFlow<List<RoomInfo>> flow = this.store.scheduledRoomListFlow;
                List<RoomInfo> current, merged;
                // Retries until compareAndSet succeeds, so an update made by another writer
                // between the read and the write is not overwritten.
                do {
                    current = flow.getValue();
                    merged = CollectionsKt.plus(current, newRooms);
                } while (!flow.compareAndSet(current, merged));
            }
        }
        // The cursor is stored on every success, even when nothing was merged.
        this.store.scheduledRoomListCursorFlow.setValue(cursor);
        if (this.handler != null) {
            this.handler.onSuccess(list, cursor);
        }
    }

    // FetchScheduledConferenceListCallback
    @Override
    public void onError(TUICommonDefine.Error error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.handler != null) {
            this.handler.onFailure(error.getValue(), message);
        }
    }
}
