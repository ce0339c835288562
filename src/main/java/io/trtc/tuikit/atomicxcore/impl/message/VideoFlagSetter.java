/*
 * Single-argument Kotlin function whose only effect is to store its Boolean in the BooleanRef
 * passed in at construction.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class VideoFlagSetter extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BooleanRef flag;

    public VideoFlagSetter(BooleanRef flag) {
        // The Lambda superclass receives arity 1.
        super(1);
        this.flag = flag;
    }

    @Override
    public Unit invoke(Boolean value) {
        this.flag.element = Boolean.valueOf(value).booleanValue();
        return Unit.INSTANCE;
    }
}
