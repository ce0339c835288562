/*
 * A one-argument predicate over a WeakReference that returns Boolean.TRUE when the referent is the
 * stored connection observer.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("deprecation")
public final class ConnectionObserverMatcher extends Lambda implements Function1 {
    public final LiveCoreViewDefine.ConnectionObserver observer;

    @Override
    public final Object invoke(Object it) {
        // The null-safe comparison means a cleared reference matches only a null observer. A
        // non-WeakReference argument throws ClassCastException.
        return Boolean.valueOf(Intrinsics.areEqual(((WeakReference) it).get(), this.observer));
    }

    public ConnectionObserverMatcher(LiveCoreViewDefine.ConnectionObserver connectionObserver) {
        super(1);
        this.observer = connectionObserver;
    }
}
