package io.trtc.tuikit.atomicxcore.impl.device;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The one AudioEffectStoreImpl of the process, built on first use.
 */
public abstract class AudioEffectStoreProvider {
    public static final Lazy<AudioEffectStoreImpl> storeLazy = LazyKt.lazy(AudioEffectStoreFactory.INSTANCE);

    public static AudioEffectStoreImpl getInstance() {
        return storeLazy.getValue();
    }
}
