/*
 * Feeds room events into a BarrageStoreImpl. Incoming text and custom messages become Barrage
 * entries appended through addMessage, and the room-wide mute switch is mirrored into
 * allowSendFlow. Each callback first compares the event's room ID with the store's liveId and
 * ignores events from any other room. The store adds this observer when a live starts and removes
 * it when the live ends.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver;

import io.trtc.tuikit.atomicxcore.api.barrage.Barrage;
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageType;
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo;
import io.trtc.tuikit.atomicxcore.impl.live.LiveUserInfoMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BarrageRoomObserver extends TUIRoomObserver {
    public final BarrageStoreImpl store;

    public BarrageRoomObserver(BarrageStoreImpl barrageStoreImpl) {
        this.store = barrageStoreImpl;
    }

    @Override
    public void onReceiveTextMessage(TUIRoomDefine.RoomTextMessage textMessage) {
        Intrinsics.checkNotNullParameter(textMessage, "textMessage");
        // areEqual tolerates null, so an event with a null room ID is dropped unless liveId is
        // also null.
        if (!Intrinsics.areEqual(textMessage.roomId, this.store.liveId)) {
            return;
        }
        // The engine's sender record is converted to the LiveUserInfo type used by Barrage before
        // the entry is built.
        LiveUserInfo sender = LiveUserInfoMapper.toLiveUserInfo(textMessage.sender);
        // Mask 384 leaves businessId and data at their defaults
        store.addMessage(new Barrage(textMessage.roomId, sender, textMessage.sequence, textMessage.timestampInSecond, BarrageType.TEXT, textMessage.textContent, textMessage.extensionInfo, "", ""));
    }

    @Override
    public void onReceiveCustomMessage(TUIRoomDefine.RoomCustomMessage customMessage) {
        Intrinsics.checkNotNullParameter(customMessage, "customMessage");
        if (!Intrinsics.areEqual(customMessage.roomId, this.store.liveId)) {
            return;
        }
        LiveUserInfo sender = LiveUserInfoMapper.toLiveUserInfo(customMessage.sender);
        // Mask 96 leaves textContent and extensionInfo at their defaults
        store.addMessage(new Barrage(customMessage.roomId, sender, customMessage.sequence, customMessage.timestampInSecond, BarrageType.CUSTOM, "", java.util.Collections.emptyMap(), customMessage.businessId, customMessage.data));
    }

    @Override
    public void onSendMessageForAllUserDisableChanged(String roomID, boolean disable) {
        Intrinsics.checkNotNullParameter(roomID, "roomID");
        if (!Intrinsics.areEqual(roomID, this.store.liveId)) {
            return;
        }
        // Retries compareAndSet until it wins, storing the inverse of disable: a room-wide disable
        // of true makes allowSendFlow false.
        MutableStateFlow flow = this.store.allowSendFlow;
        Object value;
        do {
            value = flow.getValue();
        } while (!flow.compareAndSet(value, !disable));
    }
}
