/*
 * A stateless Kotlin Function1, shared through INSTANCE, that is handed to the listener registry's
 * notify method. Invoked with a DeviceListener, it calls onSmartCellularSwitchRecommended and
 * returns Unit.
 */
package io.trtc.tuikit.atomicxcore.impl.device;

import io.trtc.tuikit.atomicxcore.api.device.DeviceListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells a device listener that switching to the cellular network is recommended.
 */
public final class SmartCellularSwitchNotifier extends Lambda
        implements Function1 {
    public static final SmartCellularSwitchNotifier INSTANCE = new SmartCellularSwitchNotifier();

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a DeviceListener throws ClassCastException here.
        DeviceListener listener = (DeviceListener) obj;
        listener.onSmartCellularSwitchRecommended();
        return Unit.INSTANCE;
    }

    public SmartCellularSwitchNotifier() {
        super(1);
    }
}
