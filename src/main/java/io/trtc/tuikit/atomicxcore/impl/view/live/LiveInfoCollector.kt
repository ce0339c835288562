/*
 * Drives a LiveCoreView's per-room wiring from the live-info flow. On each emission where the list
 * store's current live matches the view's non-empty liveID, it first cancels the earlier
 * subscription job and drops the old room listeners. It then resolves the seat and battle stores
 * for that room and starts remote camera video for users who are already streaming. Next it
 * registers the engine observer and the battle and leave-room listeners, and finally launches
 * subscribeStateAfterEnterRoom. An emission with an empty liveID only removes the listeners. The
 * view's fields are overwritten on every matching emission.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraRegistry
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the view to wire and the list store whose current live decides whether an emission belongs
 * to this view.
 */
internal class LiveInfoCollector(
    @JvmField val view: LiveCoreView,
    @JvmField val liveListStore: LiveListStore
) : FlowCollector<LiveInfo> {
    /**
     * The match test reads liveListStore's current live, not the emitted value. For example, with
     * view liveID "A" and current live "A", the room is wired even if value carries another ID.
     * With current live "B" and a non-empty value.liveID, nothing happens.
     */
    override suspend fun emit(value: LiveInfo) {
        view.logger.log(0, "onCurrentLiveInfoChanged new OID:${view.oid},liveId:${view.liveID}")
        if (liveListStore.liveState.currentLive.value.liveID == view.liveID && view.liveID.isNotEmpty()) {
            view.logger.log(0, "subscribeDataAfterEnterRoom new OID:${view.oid},liveId:${view.liveID}")
            // Cancelling the previous job first keeps an earlier subscribeStateAfterEnterRoom from
            // running alongside the one launched at the end.
            view.subscribeStateAfterEnterRoomJob?.cancel()
            // Listeners registered by an earlier emit for this view are removed before new ones are added.
            LiveCoreViewUtils.cleanupRoomListeners(view)

            // Resolve the seat store registered for this live room
            val seatStoreRegistry = EvdaTraHolder.getInstance()
            val seatLiveID = view.liveID
            // The name of LiveSeatStore matches none of the four singleton store types, so the
            // registry branch is taken.
            val liveSeatStore: LiveSeatStore =
                if (LiveSeatStore::class.java.name == AudioEffectStore::class.java.name) {
                    AudioEffectStoreProvider.getInstance() as LiveSeatStore
                } else if (LiveSeatStore::class.java.name == BaseBeautyStore::class.java.name) {
                    BaseBeautyStoreProvider.getInstance() as LiveSeatStore
                } else if (LiveSeatStore::class.java.name == DeviceStore::class.java.name) {
                    DeviceStoreHolder.getInstance() as LiveSeatStore
                } else if (LiveSeatStore::class.java.name == LiveListStore::class.java.name) {
                    LiveListStoreImpl.shared as LiveSeatStore
                } else {
                    seatStoreRegistry.logger.log(1, "getStore ${LiveSeatStore::class.java.simpleName} liveID is empty")
                    // The per-liveID map and the store inside it are created on first use and
                    // reused afterwards. The first emit for "A" stores a LiveSeatStoreImpl("A")
                    // under LiveSeatStore's class name, and later emits get that same instance.
                    val stores = seatStoreRegistry.storesByLiveId.getOrPut(seatLiveID) { ConcurrentHashMap() }
                    stores.getOrPut(LiveSeatStore::class.java.name) {
                        when (LiveSeatStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(seatLiveID)
                            BattleStore::class.java.name -> BattleStoreImpl(seatLiveID)
                            CoGuestStore::class.java.name -> CoGuestStoreImpl(seatLiveID)
                            LanriTorStore::class.java.name -> LanriTorStoreImpl(seatLiveID)
                            GiftStore::class.java.name -> GiftStoreImpl(seatLiveID)
                            LikeStore::class.java.name -> LikeStoreImpl(seatLiveID)
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(seatLiveID)
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(seatLiveID)
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(seatLiveID)
                            else -> throw Exception("type is not supported")
                        }
                    } as LiveSeatStore
                }
            // Only users already listed in hasVideoStreamUserList at this moment get
            // startPlayRemoteVideo for their camera stream.
            for (userID in liveSeatStore.hasVideoStreamUserList) {
                LiveCoreViewUtils.startPlayRemoteVideo(view, userID, TUIRoomDefine.VideoStreamType.CAMERA_STREAM, true)
            }
            // A new observer is created on every matching emit, and its reference is kept in the
            // view before it is added to the shared TUIRoomEngine instance.
            view.liveCoreViewImplObserver = LiveCoreViewImplObserver(view)
            TUIRoomEngine.sharedInstance().addObserver(view.liveCoreViewImplObserver)

            // Resolve the battle store registered for this live room
            val battleStoreRegistry = EvdaTraHolder.getInstance()
            val battleLiveID = view.liveID
            // Resolved the same way as the seat store: BattleStore takes the registry branch and
            // yields one BattleStoreImpl per liveID.
            val battleStore: BattleStore =
                if (BattleStore::class.java.name == AudioEffectStore::class.java.name) {
                    AudioEffectStoreProvider.getInstance() as BattleStore
                } else if (BattleStore::class.java.name == BaseBeautyStore::class.java.name) {
                    BaseBeautyStoreProvider.getInstance() as BattleStore
                } else if (BattleStore::class.java.name == DeviceStore::class.java.name) {
                    DeviceStoreHolder.getInstance() as BattleStore
                } else if (BattleStore::class.java.name == LiveListStore::class.java.name) {
                    LiveListStoreImpl.shared as BattleStore
                } else {
                    battleStoreRegistry.logger.log(1, "getStore ${BattleStore::class.java.simpleName} liveID is empty")
                    val stores = battleStoreRegistry.storesByLiveId.getOrPut(battleLiveID) { ConcurrentHashMap() }
                    stores.getOrPut(BattleStore::class.java.name) {
                        when (BattleStore::class.java.name) {
                            BarrageStore::class.java.name -> BarrageStoreImpl(battleLiveID)
                            BattleStore::class.java.name -> BattleStoreImpl(battleLiveID)
                            CoGuestStore::class.java.name -> CoGuestStoreImpl(battleLiveID)
                            LanriTorStore::class.java.name -> LanriTorStoreImpl(battleLiveID)
                            GiftStore::class.java.name -> GiftStoreImpl(battleLiveID)
                            LikeStore::class.java.name -> LikeStoreImpl(battleLiveID)
                            LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(battleLiveID)
                            LiveSeatStore::class.java.name -> LiveSeatStoreImpl(battleLiveID)
                            LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(battleLiveID)
                            else -> throw Exception("type is not supported")
                        }
                    } as BattleStore
                }
            // Listener instances are saved on the view before registration, so the view holds the
            // exact objects given to the battle store and to the shared list store.
            view.battleListenerImpl = view.BattleListenerImpl()
            battleStore.addBattleListener(view.battleListenerImpl)
            view.leaveRoomListenerImpl = view.LeaveRoomListenerImpl()
            val liveListStoreImpl = LiveListStoreImpl.shared
            val leaveRoomListener = view.leaveRoomListenerImpl
            liveListStoreImpl.leaveRoomListeners.add(leaveRoomListener)
            // The job runs in a fresh CoroutineScope that is not tied to the view. The only cancel
            // here is the one at the start of the next matching emit.
            view.subscribeStateAfterEnterRoomJob = CoroutineScope(Dispatchers.c()).launch {
                LiveCoreViewUtils.subscribeStateAfterEnterRoom(view)
            }
        } else if (value.liveID.isEmpty()) {
            // Leaving a room clears the listeners without starting video or launching a new job.
            // The old job is not cancelled in this branch.
            LiveCoreViewUtils.cleanupRoomListeners(view)
        }
    }
}
