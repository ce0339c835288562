/*
 * Keeps the chat messages (Barrage entries) and the send permission for one live room as state
 * flows, and sends text and custom messages through the shared TUIRoomEngine. Incoming messages
 * arrive through BarrageRoomObserver, registered in onLiveStarted and removed in onLiveEnded, and
 * appendLocalTip feeds local entries into the same list. Every append goes through addMessage,
 * which caps the list at maxMessageCount by dropping the oldest entry. Send results come back on
 * TextMessageCallback or CustomMessageCallback. The send methods themselves append nothing.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage;
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageState;
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore;
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo;
import io.trtc.tuikit.atomicxcore.api.view.LogFactory;
import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;
import io.trtc.tuikit.atomicxcore.impl.live.LiveStateListener;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;

public final class BarrageStoreImpl extends BarrageStore implements LiveStateListener {
    public final String liveId;
    public final TUIRoomEngine roomEngine;
    public final TuikitLogger logger = LogFactory.createLogger("BarrageStoreImpl", "file", "AtomicXCore-Live", "BarrageStoreImpl");
    /**
     * Used both as the initial capacity of the message deque and as the cap enforced in
     * addMessage.
     */
    public final int maxMessageCount = 1000;
    public final BarrageRoomObserver observer;
    /**
     * Holds an ArrayDeque of Barrage; addMessage replaces it with a new deque on every append
     * instead of mutating the published one.
     */
    public final MutableStateFlow messagesFlow = StateFlowKt.MutableStateFlow(new ArrayDeque<>(maxMessageCount));
    /**
     * Starts as true; in the shown code only BarrageRoomObserver changes it, when the room-wide
     * send switch flips.
     */
    public final MutableStateFlow allowSendFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);

    public final BarrageState state;

    public BarrageStoreImpl(String liveID) {
        TUIRoomEngine roomEngine = TUIRoomEngine.sharedInstance();
        this.liveId = liveID;
        this.roomEngine = roomEngine;

        this.observer = new BarrageRoomObserver(this);
        this.state = new BarrageState(messagesFlow, allowSendFlow);
    }

    @Override
    public void sendTextMessage(String text, Map extensionInfo, CompletionHandler completionHandler) {
        logger.logWithLevel(0, "API: sendTextMessage called with text=" + text + ", extensionInfo=" + extensionInfo);
        TUIRoomDefine.RoomTextMessage roomTextMessage = new TUIRoomDefine.RoomTextMessage();
        roomTextMessage.textContent = text;
        roomTextMessage.extensionInfo = extensionInfo;
        // The completion handler may be null; the callback checks for that before forwarding the
        // result.
        roomEngine.sendTextMessage(roomTextMessage, new TextMessageCallback(this, completionHandler));
    }

    @Override
    public void sendCustomMessage(String businessId, String data, CompletionHandler completionHandler) {
        logger.logWithLevel(0, "API: sendCustomMessage called with businessID=" + businessId + ", data=" + data);
        TUIRoomDefine.RoomCustomMessage roomCustomMessage = new TUIRoomDefine.RoomCustomMessage();
        roomCustomMessage.businessId = businessId;
        roomCustomMessage.data = data;
        roomEngine.sendCustomMessage(roomCustomMessage, new CustomMessageCallback(this, completionHandler));
    }

    @Override
    public void appendLocalTip(Barrage barrage) {
        Intrinsics.checkNotNullParameter(barrage, "message");
        // Goes through the same capped path as received messages, so local tips count toward
        // maxMessageCount and can push out old entries.
        addMessage(barrage);
    }

    // Appends a message, dropping the oldest once maxMessageCount is reached
    public final void addMessage(Barrage barrage) {
        MutableStateFlow flow = this.messagesFlow;
        Object value;
        do {
            value = flow.getValue();
            // Copies the current deque so the value already published to collectors is never
            // changed in place.
            ArrayDeque newList = new ArrayDeque((ArrayDeque) value);
            // At the cap of 1000 entries the oldest is removed first (999), and the add below
            // brings the count back to 1000.
            if (newList.size() >= maxMessageCount) {
                CollectionsKt.removeFirst(newList);
            }
            newList.add(barrage);
            // Fails if another thread replaced the deque meanwhile; the loop then rebuilds from
            // the newer value, so no concurrent append is lost.
            if (flow.compareAndSet(value, newList)) {
                return;
            }
        } while (true);
    }

    @Override
    public BarrageState getBarrageState() {
        return this.state;
    }

    @Override
    public void onLiveStarted(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        logger.logWithLevel(0, "API: beforeEnterRoom called with liveID=" + liveID + ", maxMessageCount=" + maxMessageCount);
        // Messages are only received from this point on; anything sent in the room before the live
        // starts does not reach the list.
        roomEngine.addObserver(observer);
    }

    @Override
    public void onLiveInfoChanged(LiveInfo liveInfo) {
        Intrinsics.checkNotNullParameter(liveInfo, "liveInfo");
        logger.logWithLevel(0, "API: afterEnterRoom called with liveID=" + liveInfo.getLiveID() + ", allowSendMessage=" + ((Boolean) allowSendFlow.getValue()).booleanValue());
    }

    @Override
    public void onLiveEnded(String liveID) {
        Intrinsics.checkNotNullParameter(liveID, "liveID");
        logger.logWithLevel(0, "API: leaveRoom called with liveID=" + liveID + ", messageCount=" + ((ArrayDeque) messagesFlow.getValue()).size());
        // After removal no further room messages are appended, but the existing list is left as it
        // is.
        roomEngine.removeObserver(observer);
    }
}
