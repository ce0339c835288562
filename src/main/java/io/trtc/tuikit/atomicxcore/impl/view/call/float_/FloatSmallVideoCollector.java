/*
 * Rearranges the floating call window when a participant's status is emitted. Any Accept status
 * first resizes the self avatar view to 80 by 80 dp, and audio calls stop there. For video calls,
 * an Accept status while the small video container is still GONE hides the avatars, then calls
 * showInviterInSmallContainer, updateSmallContainerSize and swapVideoViews, and finally hides the
 * background, all on the FloatCallView given to the constructor.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.float_;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.view.CallInfoAccessor;
import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FloatSmallVideoCollector implements FlowCollector {
    public final FloatCallView floatCallView;

    public FloatSmallVideoCollector(FloatCallView floatCallView) {
        this.floatCallView = floatCallView;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        CallParticipantInfo callParticipantInfo = (CallParticipantInfo) value;
        Unit unit = Unit.INSTANCE;
        if (callParticipantInfo.getStatus() == CallParticipantStatus.Accept) {
            FloatCallView floatCallView = this.floatCallView;
            CallParticipantView callParticipantView = floatCallView.selfAvatarView;
            if (callParticipantView != null) {
                // Sizes are converted from dp to pixels through the view's dpToPx, and the
                // trailing 12.0f is passed unchanged.
                callParticipantView.updateAvatarLayout(true, floatCallView.dpToPx(80.0f), this.floatCallView.dpToPx(80.0f), 12.0f);
            }
        }
        CallStore.Companion companion = CallStore.Companion;
        // The active call's media type is read from the shared CallStore on every emission, so an
        // audio call never reaches the container switch below.
        if (((CallInfo) CallInfoAccessor.getActiveCall(companion)).getMediaType() == CallMediaType.Audio) {
            return unit;
        }
        if (callParticipantInfo.getStatus() == CallParticipantStatus.Accept) {
            View view = this.floatCallView.smallVideoContainer;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smallVideoContainer");
                view = null;
            }
            // First time the call is accepted: move the videos into the small/large layout
            if (view.getVisibility() == 8) {
                this.floatCallView.updateAvatarVisibility(false);
                this.floatCallView.showInviterInSmallContainer();
                this.floatCallView.updateSmallContainerSize();
                this.floatCallView.swapVideoViews();
                ImageView imageView = this.floatCallView.imageBackground;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageBackground");
                    imageView = null;
                }
                imageView.setVisibility(8);
            }
        }
        return unit;
    }
}
