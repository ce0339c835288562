/*
 * Hosts one call layout for the active call from CallStore: a float view, a grid view or a
 * picture-in-picture view. The constructor claims call device focus and picks a starting layout
 * from the invitee count. The public setters for icons, avatars and the waiting animation store
 * their value and pass it to whichever child views are set. setLayoutTemplate swaps in a new child
 * view and replays the stored values into it. That way, values set before a template switch still
 * reach the new layout.
 */
package io.trtc.tuikit.atomicxcore.api.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.device.DeviceFocusOwner;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.view.call.float_.FloatCallView;
import io.trtc.tuikit.atomicxcore.impl.view.call.grid.CallGridView;
import io.trtc.tuikit.atomicxcore.impl.view.call.pip.CallPipView;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * CallCoreView
 *
 * Description: View component for Call functionality.
 */
public final class CallCoreView extends ConstraintLayout {
    private final TuikitLogger logger = LogFactory.createLogger(
            "CallCoreView",
            "file",
            "AtomicXCore-Call",
            "CallCoreView"
    );

    /**
     * Each child view field is null until its layout is built. A reference stays set after
     * removeAllViews detaches that view, so the setters keep passing values to it.
     */
    private FloatCallView _callFloatView;
    private CallPipView _callPipView;
    private CallGridView _callGridView;

    /**
     * These stored values start empty. setLayoutTemplate replays them into each newly built child
     * view.
     */
    private Map<String, String> _avatarsPath = MapsKt.emptyMap();
    private String _waitingAnimationPath = "";
    private Map<VolumeLevel, String> _volumeLevelIconPath = MapsKt.emptyMap();
    private Map<NetworkQuality, String> _networkQualityIconPath = MapsKt.emptyMap();

    public CallCoreView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public CallCoreView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so the given attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    // Replaces the arguments flagged in the mask with their defaults.
    public CallCoreView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int mask,
            DefaultConstructorMarker marker) {
        // Bit 2 of the mask picks the default for attrs, and bit 4 picks the default for
        // defStyleAttr.
        this(
                context,
                (mask & 2) != 0 ? null : attrs,
                (mask & 4) != 0 ? 0 : defStyleAttr
        );
    }

    public CallCoreView(
            Context context,
            AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The active call is read once, here. It serves both the log line and the choice of
        // starting layout.
        CallInfo currentCall = CallInfoAccessor.getActiveCall(CallStore.Companion);
        logger.logWithLevel(0, "init callCoreView: inviterId=" + currentCall.getInviterId() +
                ", inviteeIds=" + currentCall.getInviteeIds() +
                ", mediaType=" + currentCall.getMediaType());

        // Device focus goes to the call before any child view is built.
        DeviceStore.Companion.shared().setFocus(DeviceFocusOwner.CALL);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );

        // For example, two or more invitees start the grid view. One invitee, or an empty invitee
        // list, starts the float view.
        if (currentCall.getInviteeIds().size() > 1) {
            _callGridView = new CallGridView(getContext());
            addView(_callGridView, layoutParams);
        } else {
            _callFloatView = new FloatCallView(getContext());
            addView(_callFloatView, layoutParams);
        }
    }

    /**
     * Only the PiP and grid views take network-quality icons. The float view never gets them.
     */
    public void setNetworkQualityIcons(Map<NetworkQuality, String> icons) {
        _networkQualityIconPath = icons;
        if (_callPipView != null) {
            _callPipView.setNetworkQualityIcons(icons);
        }
        if (_callGridView != null) {
            _callGridView.setNetworkQualityIcons(icons);
        }
    }

    /**
     * Avatars go to all three view kinds, to each one that is set.
     */
    public void setParticipantAvatars(Map<String, String> avatars) {
        _avatarsPath = avatars;
        if (_callFloatView != null) {
            _callFloatView.setParticipantsAvatar(avatars);
        }
        if (_callGridView != null) {
            _callGridView.setParticipantsAvatar(avatars);
        }
        if (_callPipView != null) {
            _callPipView.setParticipantsAvatar(avatars);
        }
    }

    /**
     * Like the network icons, volume icons reach only the PiP and grid views.
     */
    public void setVolumeLevelIcons(Map<VolumeLevel, String> icons) {
        _volumeLevelIconPath = icons;
        if (_callPipView != null) {
            _callPipView.setVolumeLevelIcons(icons);
        }
        if (_callGridView != null) {
            _callGridView.setVolumeLevelIcons(icons);
        }
    }

    /**
     * Only the grid view shows the waiting animation.
     */
    public void setWaitingAnimation(String path) {
        _waitingAnimationPath = path;
        if (_callGridView != null) {
            _callGridView.setWaitingAnimation(path);
        }
    }

    public void setLayoutTemplate(CallLayoutTemplate template) {
        this.logger.logWithLevel(0, "setLayoutTemplate layout=" + template);

        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
        );

        // The invitee count is read again from the active call at the time of the switch, not from
        // the count seen at construction.
        int currentCallParticipantCount = CallInfoAccessor.getActiveCall(CallStore.Companion).getInviteeIds().size();
        // A request for Float with, say, three invitees is logged at level 2 and rejected. The
        // current child view stays in place.
        if (template == CallLayoutTemplate.Float && currentCallParticipantCount > 1) {
            this.logger.logWithLevel(2, "setLayoutTemplate fail." +
                    " The Float layout type only supports a single invited participant.");
        } else {
            // All child views are removed first, so only the view built below stays attached. The
            // old field references are kept.
            removeAllViews();
            switch (template) {
                case Pip:
                    // The new PiP view gets the stored avatars, volume icons and network icons,
                    // but not the waiting animation.
                    this._callPipView = new CallPipView(getContext());

                    if (_callPipView != null) {
                        _callPipView.setParticipantsAvatar(_avatarsPath);
                    }

                    if (_callPipView != null) {
                        _callPipView.setVolumeLevelIcons(_volumeLevelIconPath);
                    }

                    if (_callPipView != null) {
                        _callPipView.setNetworkQualityIcons(_networkQualityIconPath);
                    }

                    addView(this._callPipView, layoutParams);
                    break;

                case Grid:
                    // The grid view is the only layout that gets all four stored values.
                    _callGridView = new CallGridView(getContext());

                    if (_callGridView != null) {
                        _callGridView.setWaitingAnimation(_waitingAnimationPath);
                    }

                    if (_callGridView != null) {
                        _callGridView.setParticipantsAvatar(_avatarsPath);
                    }

                    if (_callGridView != null) {
                        _callGridView.setVolumeLevelIcons(_volumeLevelIconPath);
                    }

                    if (_callGridView != null) {
                        _callGridView.setNetworkQualityIcons(_networkQualityIconPath);
                    }

                    addView(this._callGridView, layoutParams);
                    break;

                case Float:
                    // The float view gets only the stored avatars.
                    _callFloatView = new FloatCallView(getContext());

                    if (_callFloatView != null) {
                        _callFloatView.setParticipantsAvatar(_avatarsPath);
                    }

                    addView(this._callFloatView, layoutParams);
                    break;
            }
        }
    }

    /**
     * These module-internal accessors read and write the backing fields directly. The view setters
     * neither add nor remove views. The path setters pass nothing on to child views, unlike the
     * public setters.
     */
    public final Map<String, String> getAvatarsPath$atomicxcore_release() {
        return _avatarsPath;
    }

    public final FloatCallView getCallFloatView$atomicxcore_release() {
        return _callFloatView;
    }

    public final CallGridView getCallGridView$atomicxcore_release() {
        return _callGridView;
    }

    public final CallPipView getCallPipView$atomicxcore_release() {
        return _callPipView;
    }

    public final TuikitLogger getLogger$atomicxcore_release() {
        return logger;
    }

    public final Map<NetworkQuality, String> getNetworkQualityIconPath$atomicxcore_release() {
        return _networkQualityIconPath;
    }

    public final Map<VolumeLevel, String> getVolumeLevelIconPath$atomicxcore_release() {
        return _volumeLevelIconPath;
    }

    public final String getWaitingAnimationPath$atomicxcore_release() {
        return _waitingAnimationPath;
    }

    public final void setAvatarsPath$atomicxcore_release(Map<String, String> avatarsPath) {
        this._avatarsPath = avatarsPath;
    }

    public final void setCallFloatView$atomicxcore_release(FloatCallView callFloatView) {
        this._callFloatView = callFloatView;
    }

    public final void setCallGridView$atomicxcore_release(CallGridView callGridView) {
        this._callGridView = callGridView;
    }

    public final void setCallPipView$atomicxcore_release(CallPipView callPipView) {
        this._callPipView = callPipView;
    }

    public final void setNetworkQualityIconPath$atomicxcore_release(Map<NetworkQuality, String> networkQualityIconPath) {
        this._networkQualityIconPath = networkQualityIconPath;
    }

    public final void setVolumeLevelIconPath$atomicxcore_release(Map<VolumeLevel, String> volumeLevelIconPath) {
        this._volumeLevelIconPath = volumeLevelIconPath;
    }

    public final void setWaitingAnimationPath$atomicxcore_release(String waitingAnimationPath) {
        this._waitingAnimationPath = waitingAnimationPath;
    }
}
