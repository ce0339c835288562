/*
 * A Kotlin zero-argument function object whose invoke builds a new RoomStreamManager on every
 * call. It is exposed through one shared static instance, and super(0) declares its arity.
 */
package io.trtc.tuikit.atomicxcore.impl.view.room;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoomStreamManagerFactory extends Lambda implements Function0 {
    public static final RoomStreamManagerFactory instance = new RoomStreamManagerFactory();

    public RoomStreamManagerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new RoomStreamManager();
    }
}
