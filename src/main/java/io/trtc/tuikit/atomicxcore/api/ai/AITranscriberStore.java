/*
 * Abstract API for a real-time transcriber. Callers start it, update it or stop it with a
 * TranscriberConfig, and each call reports its result through a CompletionHandler.
 * getTranscriberState returns the current TranscriberState. The instance offered is shared, an
 * AITranscriberStoreImpl built when this class loads, while the empty Companion gives Kotlin
 * callers static-style access.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.impl.ai.AITranscriberStoreImpl;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AITranscriberStore {
    public static final Companion Companion = new Companion(null);
    public static final AITranscriberStore shared = new AITranscriberStoreImpl();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public abstract void startRealtimeTranscriber(TranscriberConfig transcriberConfig, CompletionHandler completionHandler);

    public abstract void stopRealtimeTranscriber(CompletionHandler completionHandler);

    public abstract void updateRealtimeTranscriber(TranscriberConfig transcriberConfig, CompletionHandler completionHandler);

    public abstract TranscriberState getTranscriberState();
}
