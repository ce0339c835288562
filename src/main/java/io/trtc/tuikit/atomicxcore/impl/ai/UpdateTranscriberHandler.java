/*
 * Second half of an update: it receives the outcome of the stop call issued by
 * updateRealtimeTranscriber. On success it starts the transcriber again with the new config. On
 * failure it reports once to the store's pending update handler.
 */
package io.trtc.tuikit.atomicxcore.impl.ai;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberConfig;

public final class UpdateTranscriberHandler implements CompletionHandler {
    public final TranscriberConfig config;
    public final AITranscriberStoreImpl store;

    public UpdateTranscriberHandler(AITranscriberStoreImpl store, TranscriberConfig config) {
        this.store = store;
        this.config = config;
    }

    @Override
    public void onSuccess() {
        this.store.startRealtimeTranscriber(config, null);
    }

    @Override
    public void onFailure(int code, String desc) {
        CompletionHandler handler = this.store.updateHandler;
        // Null when no update is pending, for example after onExitRoom cleared it; the handler is
        // cleared after use so a failure is reported only once.
        if (handler == null) {
            return;
        }
        handler.onFailure(code, desc);
        this.store.updateHandler = null;
    }
}
