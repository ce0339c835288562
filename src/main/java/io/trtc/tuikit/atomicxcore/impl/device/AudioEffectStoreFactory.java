/*
 * Zero-argument Kotlin function object whose invoke builds a new AudioEffectStoreImpl; its
 * INSTANCE is what AudioEffectStoreImpl.storeLazy calls to create the shared store.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioEffectStoreFactory extends Lambda implements Function0 {
    public static final AudioEffectStoreFactory INSTANCE = new AudioEffectStoreFactory();

    public AudioEffectStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AudioEffectStoreImpl();
    }
}
