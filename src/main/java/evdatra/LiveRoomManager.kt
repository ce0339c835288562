/*
 * Gathers the state stores for one live room and the room engine, and sends dismissal events to
 * two listener groups. The constructor takes shared instances of the list store, device store and
 * engine, and creates the seat, co-guest, battle, audience, room and session stores for the given
 * liveID. The engine observer is added only by registerObserver and removed by destroy, so those
 * calls must be paired. Live info sits in a private flow shared with liveInfoHolder and is
 * replaced whole by updateLiveInfo.
 */
package evdatra

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import app.live.api.RoomEventListener
import listeners.ViewListenerList
import listeners.ListenerDispatcher
import listeners.RoomEngineObserver
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleState
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestState
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorState
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListState
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatState
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class LiveRoomManager {
    val liveListStore: LiveListStore
    val battleStore: BattleStore
    val coGuestStore: CoGuestStore
    private val lanriTorStore: LanriTorStore
    val liveSeatStore: LiveSeatStore
    val liveAudienceStore: LiveAudienceStore

    val deviceStore: DeviceStore
    val statusStore: StatusHolder
    val roomStore: RoomStore2
    val liveSessionStore: LiveSessionStore

    /**
     * The same flow instance is passed into liveInfoHolder, so both see one source of live info.
     */
    private val liveInfoFlow: MutableStateFlow<LiveInfo>
    private val liveInfoHolder: LiveInfoHolder

    private val roomEngine: TUIRoomEngine
    private val engineObserver: RoomEngineObserver
    private val listenerHub: ListenerDispatcher
    var viewListenerList : ViewListenerList? = null

    /**
     * Each of these getters reads the store's state on every access instead of caching it.
     */
    val liveListState: LiveListState
        get() = liveListStore.liveState
    val battleState: BattleState
        get() = battleStore.battleState
    val statusState: StatusState
        get() = statusStore.state
    val coGuestState: CoGuestState
        get() = coGuestStore.coGuestState
    val lanriTorState: LanriTorState
        get() = lanriTorStore.lanriTorState
    val liveSeatState: LiveSeatState
        get() = liveSeatStore.liveSeatState
    val liveSessionState: LiveSessionState
        get() = liveSessionStore.state
    val roomState: RoomState2
        get() = roomStore.state
    /**
     * Each manager builds its own MediaState, unlike the stores obtained through shared().
     */
    val mediaState = MediaState()

    constructor(liveID: String) {
        liveListStore = LiveListStore.shared()
        deviceStore = DeviceStore.shared()
        roomEngine = TUIRoomEngine.sharedInstance()
        // Starts with an empty room laid out on the nine-seat dynamic grid
        liveInfoFlow = MutableStateFlow(LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats))
        liveInfoHolder = LiveInfoHolder(_liveInfoFlow = liveInfoFlow)
        liveSeatStore = LiveSeatStore.create(liveID)
        coGuestStore = CoGuestStore.create(liveID)
        lanriTorStore = LanriTorStore.create(liveID)
        battleStore = BattleStore.create(liveID)
        liveAudienceStore = LiveAudienceStore.create(liveID)
        roomStore = RoomStore2(liveID)
        statusStore = StatusHolder()
        liveSessionStore = LiveSessionStore(liveID)
        // The observer gets this manager, but it is not attached to the engine until
        // registerObserver is called.
        engineObserver = RoomEngineObserver(this)
        listenerHub = ListenerDispatcher()
    }



    /**
     * Detaches the engine observer and clears the dismiss listeners; the view listener list is
     * left in place.
     */
    fun destroy() {
        roomEngine.removeObserver(engineObserver)
        listenerHub.clear()
    }

    fun updateLiveInfo(liveInfo: LiveInfo) {
        // The previous value is ignored; the flow is set to the given info as is.
        liveInfoFlow.update { ignore -> liveInfo }
    }


    interface RoomDismissListener {
        fun onRoomDismissed(roomId: String?)

    }

    /**
     * Tells the dismiss listeners first. Only when viewListenerList is set are the view listeners
     * told and the live info reset to an empty nine-seat grid.
     */
    fun dismissRoom(roomId: String) {
        listenerHub.notifyListeners { listener: RoomDismissListener -> listener.onRoomDismissed(roomId) }
        val listenerList = viewListenerList
        if (listenerList != null) {
            // The owner is read before the reset two lines below, so listeners get the name and
            // avatar of the room being dismissed.
            val liveOwner = liveInfoHolder.liveInfo.value.liveOwner
            listenerList.notifyListeners { listener: RoomEventListener -> listener.onInfo(roomId, liveOwner.userName, liveOwner.avatarURL) }
            updateLiveInfo(LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats))
        }
    }

    fun addRoomListener(listener: RoomDismissListener) {
        listenerHub.addListener(listener)
    }

    fun removeRoomListener(listener: RoomDismissListener) {
        listenerHub.removeListener(listener)
    }

    fun registerObserver() {
        roomEngine.addObserver(engineObserver)
    }

    /**
     * Does nothing while viewListenerList is null.
     */
    fun notifyViewDismissed() {
        val listenerList = viewListenerList
        listenerList?.notifyListeners { listener: RoomEventListener -> listener.onFinish() }
    }


}
