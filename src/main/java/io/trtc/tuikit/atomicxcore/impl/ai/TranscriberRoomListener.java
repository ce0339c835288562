/*
 * Clears the transcriber store when the local user leaves the TRTC room. The published message
 * list becomes empty and the update, start and stop handlers are discarded, so callers still
 * waiting on them are never notified.
 */
package io.trtc.tuikit.atomicxcore.impl.ai;

import com.tencent.trtc.TRTCCloudListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;

public final class TranscriberRoomListener extends TRTCCloudListener {
    public final AITranscriberStoreImpl store;

    public TranscriberRoomListener(AITranscriberStoreImpl store) {
        this.store = store;
    }

    @Override
    public void onExitRoom(int reason) {
        MutableStateFlow stateFlow = this.store.stateFlow;
        Object value;
        // Reset the transcription state to an empty list
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, CollectionsKt.emptyList()));
        this.store.updateHandler = null;
        this.store.startHandler = null;
        this.store.stopHandler = null;
    }
}
