/*
 * A one-argument Kotlin function that writes its Boolean argument into a shared Ref.BooleanRef.
 * The caller holding the ref can read the value after the function runs.
 */
package io.trtc.tuikit.atomicxcore.impl.message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetBooleanRefLambda extends Lambda implements Function1 {
    public final Ref.BooleanRef booleanRef;

    public SetBooleanRefLambda(Ref.BooleanRef booleanRef) {
        super(1);
        this.booleanRef = booleanRef;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // argument.
        booleanRef.element = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
