/*
 * Handles engine live-info change events by folding the changed fields into the store's
 * current-live flow and into the matching entry of its live list. Each event is logged and
 * converted to the API LiveInfo. It is then merged by LiveListStoreImpl.mergeLiveInfo, together
 * with the engine's modify-flag list.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveInfoChangeObserver extends TUILiveListManager.Observer {
    public final LiveListStoreImpl store;

    public LiveInfoChangeObserver(LiveListStoreImpl liveListStoreImpl) {
        super();
        this.store = liveListStoreImpl;
    }

    @Override
    public final void onLiveInfoChanged(TUILiveListManager.LiveInfo liveInfo, List modifyFlagList) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        Intrinsics.checkNotNullParameter(modifyFlagList, "modifyFlagList");
        TuikitLogger tuikitLogger = this.store.logger;
        final String message = "onLiveInfoChanged: " + liveInfo + ", " + modifyFlagList;
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(message, "message");
        tuikitLogger.log(0, message);
        LiveListStoreImpl store = this.store;
        LiveInfo changedInfo = LiveInfoConverter.toLiveInfo(liveInfo);
        store.getClass();
        // The current live is touched only when its ID equals the changed one; events for other
        // lives still reach the list scan below.
        if (Intrinsics.areEqual(changedInfo.getLiveID(), store.liveInfoFlow.getValue().getLiveID())) {
            MutableStateFlow liveInfoFlow = store.liveInfoFlow;
            Object value;
            LiveInfo merged;
            // Retries until compareAndSet succeeds, recomputing the merge from the latest value if
            // another writer replaced it between the read and the write.
            do {
                value = liveInfoFlow.getValue();
                merged = LiveListStoreImpl.mergeLiveInfo((LiveInfo) value, changedInfo, modifyFlagList);
            } while (!liveInfoFlow.compareAndSet(value, merged));
        }
        // Linear scan for the first list entry with the same live ID; index ends at -1 when none
        // matches, for example an event for a live that is not in the list.
        Iterator iterator = ((List) store.liveListFlow.getValue()).iterator();
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((LiveInfo) iterator.next()).getLiveID(), changedInfo.getLiveID())) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            // Copies the list, replaces one entry and publishes the new list instead of editing
            // the old one in place.
            List updatedList = CollectionsKt.toMutableList((Collection) store.liveListFlow.getValue());
            updatedList.set(index, LiveListStoreImpl.mergeLiveInfo((LiveInfo) ((List) store.liveListFlow.getValue()).get(index), changedInfo, modifyFlagList));
            store.liveListFlow.setValue(updatedList);
        }
    }
}
