/*
 * Zero-argument Kotlin function object whose invoke creates a new DeviceStoreImpl; INSTANCE is the
 * shared object of this type.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceStoreFactory extends Lambda implements Function0 {
    public static final DeviceStoreFactory INSTANCE = new DeviceStoreFactory();

    @Override
    public final Object invoke() {
        return new DeviceStoreImpl();
    }

    public DeviceStoreFactory() {
        super(0);
    }
}
