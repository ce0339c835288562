/*
 * Zero-argument factory that builds a new RoomStoreManager each time it is invoked. The stateless
 * INSTANCE can be shared by every caller.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomHolderFactory extends Lambda implements Function0 {
    public static final RoomHolderFactory INSTANCE = new RoomHolderFactory();

    public RoomHolderFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new RoomStoreManager();
    }
}
