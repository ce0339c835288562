/*
 * Turns co-guest application replies from GuestListener into connection-observer events on the
 * shared context. An accepted application first starts the local camera and microphone when the
 * view's auto-open flags ask for it, then sends onUserConnectionAccepted. A rejected one is logged
 * and sends onUserConnectionRejected. A no-response timeout is reported as onUserConnectionTimeout
 * carrying the local user's own profile. The view is reached only through context.weakRef and is
 * fetched again before each use.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;
import io.trtc.tuikit.atomicxcore.api.live.GuestListener;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.api.live.NoResponseReason;
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated;
import io.trtc.tuikit.atomicxcore.impl.ai.TranscriberLog;

@SuppressWarnings("deprecation")
public final class GuestEventForwarder extends GuestListener {
    public final LiveCoreViewImplObserverDeprecated context;

    public GuestEventForwarder(LiveCoreViewImplObserverDeprecated context) {
        this.context = context;
    }

    @Override
    public void onGuestApplicationResponded(boolean agree, LiveUserInfo guestUser) {
        if (agree) {
            // The log records the auto-open-camera flag, or null when the view has already been
            // released.
            LiveCoreViewDeprecated view = (LiveCoreViewDeprecated) context.weakRef.get();
            context.logger.log(0, "onUserConnectionAccepted:"
                    + (view != null ? Boolean.valueOf(view.getCoGuestAutoOpenCamera$atomicxcore_release()) : null));
            // The front-or-back camera choice is read from the shared DeviceStore and unboxed from
            // Boolean before the flag is checked. It is therefore read even when the camera will
            // not be started.
            boolean isFront = (Boolean) DeviceStore.Companion.shared().getDeviceState().isFrontCamera().getValue();
            // Each step fetches the view from the weak reference again and does nothing if it has
            // been cleared. A view released part-way through the handler is skipped without error.
            LiveCoreViewDeprecated cameraView = (LiveCoreViewDeprecated) context.weakRef.get();
            if (cameraView != null && cameraView.getCoGuestAutoOpenCamera$atomicxcore_release()) {
                LiveCoreViewDeprecated current = (LiveCoreViewDeprecated) context.weakRef.get();
                if (current != null) {
                    current.startCamera(isFront, null);
                }
            }
            // The microphone is decided separately from the camera, so either, both or neither may
            // start, depending on the two flags.
            LiveCoreViewDeprecated microphoneView = (LiveCoreViewDeprecated) context.weakRef.get();
            if (microphoneView != null && microphoneView.getCoGuestAutoOpenMicrophone$atomicxcore_release()) {
                LiveCoreViewDeprecated current = (LiveCoreViewDeprecated) context.weakRef.get();
                if (current != null) {
                    current.startMicrophone(null);
                }
            }
            // Observers are notified only after the device start calls have been made. The guest
            // is converted to TUIRoomDefine user info separately for each observer.
            context.forEachConnectionObserver((observer) -> {
                notifyUserConnectionAccepted(guestUser, observer);
            });
        } else {
            // The rejection path logs the mapping, then sends onUserConnectionRejected to each
            // observer without touching any devices.
            TranscriberLog.log(context.logger, "onGuestApplicationResponded => onUserConnectionRejected",
                    "message", 0, "onGuestApplicationResponded => onUserConnectionRejected");
            context.forEachConnectionObserver((observer) -> {
                notifyUserConnectionRejected(guestUser, observer);
            });
        }
    }

    public static void notifyUserConnectionAccepted(LiveUserInfo guestUser, LiveCoreViewDefine.ConnectionObserver observer) {
        // LiveUserInfoConverter builds the room-engine user info that the legacy observer
        // interface expects.
        if (observer != null) observer.onUserConnectionAccepted(LiveUserInfoConverter.toRoomUserInfo(guestUser));
    }

    public static void notifyUserConnectionRejected(LiveUserInfo guestUser, LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) observer.onUserConnectionRejected(LiveUserInfoConverter.toRoomUserInfo(guestUser));
    }

    @Override
    public void onGuestApplicationNoResponse(NoResponseReason reason) {
        // Only TIMEOUT reaches observers; any other NoResponseReason is dropped without logging.
        if (reason == NoResponseReason.TIMEOUT) {
            TranscriberLog.log(context.logger, "onGuestApplicationNoResponse => onUserConnectionTimeout",
                    "message", 0, "onGuestApplicationNoResponse => onUserConnectionTimeout");
            context.forEachConnectionObserver((observer) -> {
                notifyUserConnectionTimedOut(observer);
            });
        }
    }

    public static void notifyUserConnectionTimedOut(LiveCoreViewDefine.ConnectionObserver observer) {
        if (observer != null) {
            // A new UserInfo is built for each observer from TUIRoomEngine.getSelfInfo(), so the
            // timeout names the local user. The three fields come from three separate getSelfInfo
            // calls.
            TUIRoomDefine.UserInfo userInfo = new TUIRoomDefine.UserInfo();
            userInfo.userId = TUIRoomEngine.getSelfInfo().userId;
            userInfo.userName = TUIRoomEngine.getSelfInfo().userName;
            userInfo.avatarUrl = TUIRoomEngine.getSelfInfo().avatarUrl;
            observer.onUserConnectionTimeout(userInfo);
        }
    }
}
