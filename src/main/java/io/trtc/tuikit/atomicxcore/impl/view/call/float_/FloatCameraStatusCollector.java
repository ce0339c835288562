/*
 * Shows or hides the floating call window's background image as the local camera status changes,
 * but only before the local user's participant status is Accept. Each emitted DeviceStatus is
 * checked against the shared CallStore's self info at that moment, so once the call is accepted
 * camera changes leave the background alone.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.float_;

import android.widget.ImageView;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FloatCameraStatusCollector implements FlowCollector {
    public final FloatCallView floatCallView;

    public FloatCameraStatusCollector(FloatCallView floatCallView) {
        this.floatCallView = floatCallView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DeviceStatus deviceStatus = (DeviceStatus) value;
        Unit unit;
        // Until the local user has accepted, the background is shown while the camera is off
        if (((CallParticipantInfo) CallStore.Companion.getShared().getObserverState().getSelfInfo().getValue()).getStatus() != CallParticipantStatus.Accept) {
            ImageView imageView = this.floatCallView.imageBackground;
            // imageBackground is a late-initialized property: reading it before it is set throws
            // here, so the null assignment after the throw is never reached.
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageBackground");
                imageView = null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so OFF shows the background and ON hides it.
            imageView.setVisibility(deviceStatus == DeviceStatus.OFF ? 0 : 8);
            unit = Unit.INSTANCE;
        } else {
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
