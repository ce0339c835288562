/*
 * Adapts the kicked-offline event to a one-argument Kotlin function. LoginSdkListener hands the
 * shared INSTANCE to the store's listener registry, and each call to invoke calls onKickedOffline
 * on the listener it is given.
 */
package io.trtc.tuikit.atomicxcore.impl.login;

import io.trtc.tuikit.atomicxcore.api.login.LoginListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KickedOfflineNotifier extends Lambda implements Function1 {
    public static final KickedOfflineNotifier INSTANCE = new KickedOfflineNotifier();

    public KickedOfflineNotifier() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LoginListener loginListener = (LoginListener) obj;
        loginListener.onKickedOffline();
        return Unit.INSTANCE;
    }
}
