/*
 * Bridges room engine events to a LiveCoreView that is held only through a weak reference. Seat
 * list changes choose the local video mute placeholder by how many seats are occupied, then apply
 * the local user's seat state: leaving the seat list resets the microphone muted flag, an audio
 * lock marks it muted and a video lock stops the camera. Video state changes are logged and
 * forwarded to LiveCoreViewUtils.updateRemoteVideo, and being kicked out or having the room
 * dismissed both clean up the view's room listeners.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine;
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCoreViewObserver extends TUIRoomObserver {
    public final TuikitLogger logger;
    public final int observerId;
    /**
     * Weak so that a registered observer does not keep a released view in memory; every callback
     * checks get() for null before using the view.
     */
    public WeakReference<LiveCoreView> viewRef;

    public LiveCoreViewObserver(LiveCoreView coreView) {
        Intrinsics.checkNotNullParameter(coreView, "coreView");
        this.logger = LogFactory.createLogger("LiveCoreViewImplObserver", "file", "AtomicXCore-Live", "LiveCoreViewImplObserver");
        // Used only to tag this observer's log lines.
        this.observerId = hashCode();
        this.viewRef = new WeakReference<>(null);
        this.viewRef = new WeakReference<>(coreView);
    }

    @Override
    public final void onSeatListChanged(List<TUIRoomDefine.SeatInfo> seatList, List<TUIRoomDefine.SeatInfo> seatedList, List<TUIRoomDefine.SeatInfo> leftList) {
        MutableLiveData mutableLiveData;
        Intrinsics.checkNotNullParameter(seatList, "seatList");
        LiveCoreView liveCoreView = this.viewRef.get();
        if (liveCoreView != null) {
            ArrayList arrayList = new ArrayList();
            Iterator<TUIRoomDefine.SeatInfo> it = seatList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                TUIRoomDefine.SeatInfo seatInfo = (TUIRoomDefine.SeatInfo) next;
                String seatUserId = seatInfo != null ? seatInfo.userId : null;
                // Null seats and seats with a null or empty user id are not counted as occupied.
                if (seatUserId != null && seatUserId.length() != 0) {
                    arrayList.add(next);
                }
            }
            // A single occupied seat uses the big placeholder, several seats the small one
            boolean useBigPlaceholder = arrayList.size() <= 1;
            Intrinsics.checkNotNullParameter(liveCoreView, "<this>");
            // The engine's mute image is changed only when both bitmaps are set. Example: three
            // seats with only one taken give a count of 1, so the big bitmap is used.
            if (liveCoreView.getBigPlaceholderBitmap$atomicxcore_release() != null && liveCoreView.getSmallPlaceholderBitmap$atomicxcore_release() != null) {
                TUIRoomEngine.sharedInstance().setLocalVideoMuteImage(useBigPlaceholder ? liveCoreView.getBigPlaceholderBitmap$atomicxcore_release() : liveCoreView.getSmallPlaceholderBitmap$atomicxcore_release());
            }
        }
        // The self seat search runs even when the view is gone; it takes the first seat whose user
        // id equals the local user id.
        String selfUserId = TUIRoomEngine.getSelfInfo().userId;
        Iterator<TUIRoomDefine.SeatInfo> it2 = seatList.iterator();
        Object selfSeat;
        while (true) {
            if (!it2.hasNext()) {
                selfSeat = null;
                break;
            }
            Object next2 = it2.next();
            TUIRoomDefine.SeatInfo seatInfo2 = (TUIRoomDefine.SeatInfo) next2;
            if (Intrinsics.areEqual(seatInfo2 != null ? seatInfo2.userId : null, selfUserId)) {
                selfSeat = next2;
                break;
            }
        }
        TUIRoomDefine.SeatInfo selfSeatInfo = (TUIRoomDefine.SeatInfo) selfSeat;
        // Not seated: the microphone muted flag goes back to false and nothing else runs. The flag
        // is written only when the core state exposes it as MutableLiveData, whose setValue is a
        // main-thread-only call.
        if (selfSeatInfo == null) {
            LiveCoreView liveCoreView2 = this.viewRef.get();
            LiveCoreViewDefine.CoreState coreState;
            LiveCoreViewDefine.MediaState mediaState;
            LiveData<Boolean> isMicrophoneMuted = (liveCoreView2 == null || (coreState = liveCoreView2.getCoreState()) == null || (mediaState = coreState.mediaState) == null) ? null : mediaState.isMicrophoneMuted;
            mutableLiveData = isMicrophoneMuted instanceof MutableLiveData ? (MutableLiveData) isMicrophoneMuted : null;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(Boolean.FALSE);
                return;
            }
            return;
        }
        // Audio and video locks are checked independently, so a seat locked both ways marks the
        // microphone muted and also stops the camera.
        if (selfSeatInfo.isAudioLocked) {
            LiveCoreView liveCoreView3 = this.viewRef.get();
            LiveCoreViewDefine.CoreState coreState;
            LiveCoreViewDefine.MediaState mediaState;
            LiveData<Boolean> isMicrophoneMuted2 = (liveCoreView3 == null || (coreState = liveCoreView3.getCoreState()) == null || (mediaState = coreState.mediaState) == null) ? null : mediaState.isMicrophoneMuted;
            mutableLiveData = isMicrophoneMuted2 instanceof MutableLiveData ? (MutableLiveData) isMicrophoneMuted2 : null;
            if (mutableLiveData != null) {
                mutableLiveData.setValue(Boolean.TRUE);
            }
        }
        if (selfSeatInfo.isVideoLocked) {
            LiveCoreView liveCoreView4 = this.viewRef.get();
            if (liveCoreView4 != null) {
                liveCoreView4.stopCamera();
            }
        }
    }

    @Override
    public final void onUserVideoStateChanged(String userId, TUIRoomDefine.VideoStreamType streamType, boolean hasVideo, TUIRoomDefine.ChangeReason reason) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        TuikitLogger tuikitLogger = this.logger;
        tuikitLogger.log(0, "oid:" + this.observerId + ", onUserVideoStateChanged:userId" + userId + ", streamType" + streamType + ", hasVideo" + hasVideo + ", reason" + reason);
        LiveCoreView liveCoreView = this.viewRef.get();
        if (liveCoreView != null) {
            // Handling of the stream type and hasVideo flag is left to LiveCoreViewUtils; nothing
            // is forwarded once the view has been collected.
            LiveCoreViewUtils.updateRemoteVideo(liveCoreView, userId, streamType, hasVideo);
        }
    }

    @Override
    public final void onKickedOutOfRoom(String roomId, TUIRoomDefine.KickedOutOfRoomReason reason, String message) {
        LiveCoreView liveCoreView = this.viewRef.get();
        if (liveCoreView != null) {
            // Leaving the room by kick or by dismissal goes through the same cleanup, and the
            // reason and message are not used.
            LiveCoreViewUtils.cleanupRoomListeners(liveCoreView);
        }
    }

    @Override
    public final void onRoomDismissed(String roomId, TUIRoomDefine.RoomDismissedReason reason) {
        LiveCoreView liveCoreView = this.viewRef.get();
        if (liveCoreView != null) {
            LiveCoreViewUtils.cleanupRoomListeners(liveCoreView);
        }
    }
}
