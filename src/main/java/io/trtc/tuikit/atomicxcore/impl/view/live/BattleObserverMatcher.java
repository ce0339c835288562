/*
 * A one-argument predicate over a WeakReference that answers whether its referent is the stored
 * battle observer.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("deprecation")
public final class BattleObserverMatcher extends Lambda implements Function1 {
    public final LiveCoreViewDefine.BattleObserver observer;

    @Override
    public final Object invoke(Object it) {
        // areEqual is null-safe, so a cleared reference, whose get returns null, matches only a
        // null observer. An argument that is not a WeakReference throws ClassCastException.
        return Boolean.valueOf(Intrinsics.areEqual(((WeakReference) it).get(), this.observer));
    }

    public BattleObserverMatcher(LiveCoreViewDefine.BattleObserver battleObserver) {
        super(1);
        this.observer = battleObserver;
    }
}
