/*
 * Sets up a single-seat preview layout for the local user when the camera turns on in a push view
 * that is not yet in a live room. On each DeviceStatus emission it builds a 720 by 1280 canvas
 * with one seat covering it for the logged-in user. It applies that layout through
 * LiveCoreViewUtils.updateSeatLayout only if the status is ON, the view type is PUSH_VIEW, the
 * current live id is empty and the layout differs from the view's last one.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live;

import kotlin.coroutines.Continuation;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus;
import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore;
import io.trtc.tuikit.atomicxcore.api.live.RegionInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;
import io.trtc.tuikit.atomicxcore.api.view.CoreViewType;
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.live.SeatLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class LiveCameraStatusCollector implements FlowCollector {
    public final LiveCoreView coreView;
    public final LiveListStore store;

    public LiveCameraStatusCollector(LiveCoreView liveCoreView, LiveListStore liveListStore) {
        this.coreView = liveCoreView;
        this.store = liveListStore;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        DeviceStatus deviceStatus = (DeviceStatus) value;
        TUIRoomDefine.LoginUserInfo selfInfo = TUIRoomEngineImpl.getSelfInfo();
        // Single full-canvas seat holding the local user, used as a preview layout before going live
        LiveCanvas liveCanvas = new LiveCanvas(720, 1280, 0);
        ArrayList arrayList = new ArrayList();
        String userId = selfInfo.userId;
        // These checks throw if the engine's self info has a null id, name or avatar URL.
        Intrinsics.checkNotNullExpressionValue(userId, "userId");
        String userName = selfInfo.userName;
        Intrinsics.checkNotNullExpressionValue(userName, "userName");
        String avatarUrl = selfInfo.avatarUrl;
        Intrinsics.checkNotNullExpressionValue(avatarUrl, "avatarUrl");
        DeviceStatus offStatus = DeviceStatus.OFF;
        // The seat's stream id is the user id prefixed with live_, and both device status fields
        // start OFF whatever status was emitted.
        arrayList.add(new SeatInfo(0, false, new SeatUserInfo(userId, userName, avatarUrl, io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, "live_" + selfInfo.userId, offStatus, true, offStatus, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE), new RegionInfo(0, 0, 720, 1280, 0)));
        SeatLayout seatLayout = new SeatLayout(liveCanvas, arrayList);
        // Comparing with the last seat layout by equals keeps repeated ON emissions from
        // reapplying an identical layout; a camera turning OFF never changes the layout here.
        if (deviceStatus == DeviceStatus.ON && this.coreView.getViewType$atomicxcore_release() == CoreViewType.PUSH_VIEW && ((LiveInfo) this.store.getLiveState().getCurrentLive().getValue()).getLiveID().length() == 0 && !Intrinsics.areEqual(seatLayout, this.coreView.getLastSeatLayout$atomicxcore_release())) {
            TuikitLogger logger = this.coreView.getLogger$atomicxcore_release();
            logger.log(0, "oid:" + this.coreView.getOid$atomicxcore_release() + ", onCameraStatusChanged updateSeatLayout " + seatLayout);
            LiveCoreViewUtils.updateSeatLayout(this.coreView, seatLayout);
        }
        return Unit.INSTANCE;
    }
}
