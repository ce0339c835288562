/*
 * Exposes an older live-streaming view API as an abstract ConstraintLayout base class. Its methods
 * translate engine-style callbacks and configs into calls on store objects. Each method gets its
 * store through resolveStore: device, audio-effect, beauty and live-list stores come from
 * process-wide singletons, and every other store is created once per liveID and cached in a shared
 * registry. Caller callbacks are wrapped in handler adapters before they reach a store. State
 * shared across calls lives in callbackHandler (weakly held observers), coreStateProvider
 * (LiveData state) and the two co-guest flags. Those flags are set when a seat is requested and
 * consumed when the connection is terminated.
 */
package io.trtc.tuikit.atomicxcore.api.live.deprecated

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.barrage.ClassNameResolver
import io.trtc.tuikit.atomicxcore.api.barrage.ClassTagBuilder
import io.trtc.tuikit.atomicxcore.api.device.AudioEffectStore
import io.trtc.tuikit.atomicxcore.api.device.BaseBeautyStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.MirrorType
import io.trtc.tuikit.atomicxcore.api.gift.GiftStore
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveAudienceStore
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSummaryStore
import io.trtc.tuikit.atomicxcore.api.view.LiveCoreView
import io.trtc.tuikit.atomicxcore.impl.barrage.BarrageStoreImpl
import io.trtc.tuikit.atomicxcore.impl.device.AudioEffectStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.BaseBeautyStoreProvider
import io.trtc.tuikit.atomicxcore.impl.device.DeviceStoreHolder
import io.trtc.tuikit.atomicxcore.impl.gift.GiftStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.BattleStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.CoGuestStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LanriTorStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LikeStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveAudienceStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.LiveSeatStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraAccessor
import io.trtc.tuikit.atomicxcore.impl.live.EvdaTraHolder
import io.trtc.tuikit.atomicxcore.impl.live.LiveSummaryStoreImpl
import io.trtc.tuikit.atomicxcore.impl.view.live.ActionCallbackAdapter
import io.trtc.tuikit.atomicxcore.impl.view.live.ActionCallbackHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.BattleObserverMatcher
import io.trtc.tuikit.atomicxcore.impl.view.live.BattleRequestAdapter
import io.trtc.tuikit.atomicxcore.impl.view.live.ConnectionObserverMatcher
import io.trtc.tuikit.atomicxcore.impl.view.live.ConnectionRequestHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.CoreStateProvider
import io.trtc.tuikit.atomicxcore.impl.view.live.GetRoomInfoCallbackHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.callExperimentalApi
import io.trtc.tuikit.atomicxcore.impl.view.live.createLive
import io.trtc.tuikit.atomicxcore.impl.view.live.joinLive
import io.trtc.tuikit.atomicxcore.impl.view.live.LiveCoreViewImplObserverDeprecated
import io.trtc.tuikit.atomicxcore.impl.view.live.clearVideoViews
import io.trtc.tuikit.atomicxcore.impl.view.live.MicMuteCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerB
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerC
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerCopy
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerAlt
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerD
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerE
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerF
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerG
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerH
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerI
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionCallbackHandlerJ
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionFailureOnlyHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.RoomActionFailureOnlyHandlerB
import io.trtc.tuikit.atomicxcore.impl.view.live.StopLiveCallbackHandler
import io.trtc.tuikit.atomicxcore.impl.view.live.StopLiveRoomActionHandler
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class LiveCoreViewDeprecated : ConstraintLayout {

    /**
     * Key under which per-live stores are cached by resolveStore, and the ID passed to
     * detachObservers on leave or stop. Changing it makes later store lookups hit a different
     * cache entry, so stores already resolved under the old ID are not reused.
     */
    internal var liveID: String = ""
    /**
     * Placeholder kept for setLocalVideoMuteImage; the engine gets this one while at most one user
     * is connected in each connection list.
     */
    internal var bigPlaceholderBitmap: Bitmap? = null
    /**
     * Placeholder the engine gets once either connection list has more than one user.
     */
    internal var smallPlaceholderBitmap: Bitmap? = null
    /**
     * Set to true by both requestIntraRoomConnection overloads. terminateIntraRoomConnection reads
     * it to decide whether to close the microphone and then resets it.
     */
    internal var coGuestAutoOpenMicrophone: Boolean = false
    /**
     * Mirrors the openCamera argument of the last seat request, so terminateIntraRoomConnection
     * only closes the camera if this flow asked for it.
     */
    internal var coGuestAutoOpenCamera: Boolean = false
    /**
     * Holds the battle and connection observer lists, each entry wrapped in a WeakReference. The
     * leave and stop methods detach its observers for the current liveID.
     */
    internal var callbackHandler = LiveCoreViewImplObserverDeprecated()
    /**
     * Source of getCoreState. Its subscribeAfterEnterRoomState is cancelled by every leave and
     * stop path.
     */
    internal val coreStateProvider = CoreStateProvider()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context, attrs, defStyleAttr
    ) {
        // The handler reaches the view only through a WeakReference, so it does not keep the view
        // reachable after the view is discarded.
        callbackHandler.weakRef = WeakReference(this)
    }

    // Global stores are shared singletons; per-live stores are created on demand and cached per live ID.
    @Suppress("UNCHECKED_CAST")
    private fun <T> resolveStore(clazz: Class<T>): T {
        val registry = EvdaTraHolder.getInstance()
        val liveID = liveID
        // Dispatch compares class names as strings. The four global types return the same
        // singleton whatever liveID currently is.
        return when (clazz.name) {
            AudioEffectStore::class.java.name -> AudioEffectStoreProvider.getInstance() as T
            BaseBeautyStore::class.java.name -> BaseBeautyStoreProvider.getInstance() as T
            DeviceStore::class.java.name -> DeviceStoreHolder.getInstance() as T
            LiveListStore::class.java.name -> EvdaTraAccessor.getStore() as T
            else -> {
                val logger = registry.logger
                logger.log(
                    1,
                    ClassTagBuilder.buildClassTag(clazz, StringBuilder("getStore "), " liveID is empty", logger, "message")
                )
                // Creates the per-live map the first time any per-live store is requested for this
                // liveID. Later calls reuse it.
                val storeMap = registry.storesByLiveId.getOrPut(liveID) { ConcurrentHashMap<String, Any>() }
                val key = ClassNameResolver.resolveClassName(storeMap, clazz, "getName(...)")
                // Stores are built lazily on first request and then cached, so repeated calls for
                // the same type and liveID return one instance. A type outside the listed ones
                // throws an Exception with "type is not supported".
                val store = storeMap.getOrPut(key) {
                    when (clazz.name) {
                        BarrageStore::class.java.name -> BarrageStoreImpl(liveID)
                        BattleStore::class.java.name -> BattleStoreImpl(liveID)
                        CoGuestStore::class.java.name -> CoGuestStoreImpl(liveID)
                        LanriTorStore::class.java.name -> LanriTorStoreImpl(liveID)
                        GiftStore::class.java.name -> GiftStoreImpl(liveID)
                        LikeStore::class.java.name -> LikeStoreImpl(liveID)
                        LiveAudienceStore::class.java.name -> LiveAudienceStoreImpl(liveID)
                        LiveSeatStore::class.java.name -> LiveSeatStoreImpl(liveID)
                        LiveSummaryStore::class.java.name -> LiveSummaryStoreImpl(liveID)
                        else -> throw Exception("type is not supported")
                    }
                }
                // The cast is unchecked, so a mismatched mapping would only surface as a
                // ClassCastException at the caller's use site.
                store as T
            }
        }
    }

    fun cancelBattle(
        battleId: String,
        userIdList: List<String>,
        callback: TUIRoomDefine.ActionCallback?,
    ) {
        // Forwards the battle ID and invitee list unchanged. The nullable callback is passed
        // through ActionCallbackHandler.
        resolveStore(BattleStore::class.java).cancelBattleRequest(
            battleId, userIdList, ActionCallbackHandler(callback)
        )
    }

    fun cancelCrossRoomConnection(roomId: String, callback: TUIRoomDefine.ActionCallback?) {
        // Cancels a pending host-connection request to roomId. Completion is reported through the
        // wrapped callback.
        resolveStore(LanriTorStore::class.java).cancelHostConnection(
            roomId, RoomActionCallbackHandler(callback)
        )
    }

    fun cancelIntraRoomConnection(userId: String, callback: TUIRoomDefine.ActionCallback?) {
        // Cancels this user's own seat application. The userId argument is not passed to the
        // store.
        resolveStore(CoGuestStore::class.java).cancelApplication(
            RoomActionCallbackHandlerCopy(callback)
        )
    }

    fun disconnectUser(userId: String, callback: TUIRoomDefine.ActionCallback?) {
        // Removing a user from a seat is done through the seat store, not the co-guest store.
        resolveStore(LiveSeatStore::class.java).kickUserOutOfSeat(
            userId,
            RoomActionCallbackHandlerAlt(callback)
        )
    }

    fun enableMirror(enable: Boolean) {
        // Maps the boolean onto the two MirrorType values: true gives ENABLE, false gives DISABLE.
        resolveStore(DeviceStore::class.java).switchMirror(if (enable) MirrorType.ENABLE else MirrorType.DISABLE)
    }

    fun getCoreState(): LiveCoreViewDefine.CoreState {
        // Returns the provider's CoreState, whose LiveData fields are updated by other methods
        // here, such as muteMicrophone.
        return coreStateProvider.coreState
    }

    fun joinLiveStream(roomId: String, callback: TUIRoomDefine.GetRoomInfoCallback?) {
        // This overload adapts a GetRoomInfoCallback, while the later overload passes a
        // LiveInfoCallback straight through. In Kotlin, passing a bare null callback is ambiguous
        // between the two.
        joinLive(roomId, GetRoomInfoCallbackHandler(
                callback
            )
        )
    }

    fun leaveLiveStream(callback: TUIRoomDefine.ActionCallback?) {
        // Teardown of local observers, the state subscription and the views runs before leaveLive
        // is issued, so it happens even if the leave request later fails.
        this.callbackHandler.detachObservers(this.liveID)
        this.coreStateProvider.subscribeAfterEnterRoomState.cancel()
        val liveListStore = resolveStore(LiveListStore::class.java)
        // The cast requires the concrete subclass to be a LiveCoreView; any other subclass fails
        // here with a ClassCastException.
        val view = this as LiveCoreView
        (view).clearVideoViews()
        // Only this path clears the battle widget layer; neither stopLiveStream overload does.
        view.layoutBattleWidgetsLayerLayer.removeAllViews()
        liveListStore.leaveLive(RoomActionCallbackHandlerB(callback))
    }

    fun muteMicrophone() {
        // Besides muting through the seat store, this sets isMicrophoneMuted to true straight
        // away, without waiting for any result. The state field is cast to MutableLiveData to
        // allow the write.
        resolveStore(LiveSeatStore::class.java).muteMicrophone()
        (this.coreStateProvider.coreState.mediaState.isMicrophoneMuted as MutableLiveData<Boolean>).value = true
    }

    fun registerBattleObserver(observer: LiveCoreViewDefine.BattleObserver) {
        // Observers are held weakly. A caller that keeps no strong reference of its own may lose
        // the observer to garbage collection without unregistering it.
        this.callbackHandler.battleObservers.add(WeakReference(observer))
    }

    fun registerConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) {
        // Same weak-reference rule as battle observers: the caller must keep the observer alive
        // for it to keep receiving events.
        this.callbackHandler.connectionObservers.add(
            WeakReference(
                observer
            )
        )
    }

    fun requestBattle(
        config: TUILiveBattleManager.BattleConfig,
        userIdList: List<String>,
        timeout: Int,
        callback: LiveCoreViewDefine.BattleRequestCallback?,
    ) {
        val battleStore = resolveStore(BattleStore::class.java)
        val duration = config.duration
        val needResponse = config.needResponse
        val extensionInfo = config.extensionInfo
        // Copies duration, needResponse and extensionInfo from the engine's BattleConfig into the
        // store's own BattleConfig. timeout and userIdList pass through unchanged.
        battleStore.requestBattle(
            BattleConfig(duration, needResponse, extensionInfo), userIdList, timeout, BattleRequestAdapter(
                callback
            )
        )
    }

    fun requestCrossRoomConnection(
        roomId: String,
        timeout: Int,
        callback: TUILiveConnectionManager.ConnectionRequestCallback?,
    ) {
        val coGuestStore = resolveStore(CoGuestStore::class.java)
        // The host may connect across rooms only with no pending applicants, no pending invitees
        // and at most one connected user. For example, connected size 2 fails the check, while
        // size 1 with both lists empty passes.
        val validate = coGuestStore.coGuestState.applicants.value.isEmpty() && coGuestStore.coGuestState.invitees.value.isEmpty() && coGuestStore.coGuestState.connected.value.size <= 1

        if (!validate) {
            // A failed check reports ALREADY_IN_SEAT and returns before any host-connection
            // request is sent.
            callback?.onError(
                TUICommonDefine.Error.ALREADY_IN_SEAT,
                "Cross-room connections are not allowed when there are viewers connected in the room"
            )
            return
        }

        val lanriTorStore = resolveStore(LanriTorStore::class.java)
        var layoutTemplate = LanriTorLayoutTemplate.HOST_DYNAMIC_GRID
        // Grid is used only when its value equals the shared lanriTorTemplateId (600 by default);
        // any other id selects HOST_DYNAMIC_1V6.
        if (layoutTemplate.value != lanriTorTemplateId) {
            layoutTemplate = LanriTorLayoutTemplate.HOST_DYNAMIC_1V6
        }
        // ConnectionRequestHandler receives roomId as well as the caller's callback.
        lanriTorStore.requestHostConnection(
            roomId,
            layoutTemplate,
            timeout,
            "",
            ConnectionRequestHandler(roomId, callback)
        )
    }

    fun requestIntraRoomConnection(
        userId: String,
        seatIndex: Int,
        timeout: Int,
        openCamera: Boolean,
        callback: TUIRoomDefine.ActionCallback?,
    ) {
        this.coGuestAutoOpenMicrophone = true
        this.coGuestAutoOpenCamera = openCamera
        // openCamera travels to the store as the string "true" or "false". The microphone flag is
        // set to true regardless of openCamera.
        resolveStore(CoGuestStore::class.java).applyForSeat(
            seatIndex,
            timeout,
            openCamera.toString(),
            RoomActionFailureOnlyHandlerB(callback)
        )
        // onSuccess is called as soon as applyForSeat returns, without waiting for the
        // application's outcome. Any later outcome reaches the caller only through the wrapped
        // handler.
        if (callback != null) {
            callback.onSuccess()
        }
    }

    fun respondIntraRoomConnection(
        userId: String,
        agree: Boolean,
        callback: TUIRoomDefine.ActionCallback?,
    ) {
        val coGuestStore = resolveStore(CoGuestStore::class.java)
        // agree selects acceptApplication or rejectApplication for the applicant userId. Each
        // branch uses a different handler type for the same callback.
        if (agree) {
            coGuestStore.acceptApplication(userId, RoomActionCallbackHandlerC(callback))
        } else {
            coGuestStore.rejectApplication(userId, RoomActionCallbackHandlerD(callback))
        }
    }

    fun respondToBattle(battleId: String, agree: Boolean, callback: TUIRoomDefine.ActionCallback?) {
        val battleStore = resolveStore(BattleStore::class.java)
        // agree selects accepting or rejecting battleId. The callback is wrapped by a
        // branch-specific handler.
        if (agree) {
            battleStore.acceptBattle(battleId, RoomActionCallbackHandlerE(callback))
        } else {
            battleStore.rejectBattle(battleId, RoomActionCallbackHandlerF(callback))
        }
    }

    fun respondToCrossRoomConnection(
        roomId: String,
        agree: Boolean,
        callback: TUIRoomDefine.ActionCallback?,
    ) {
        val lanriTorStore = resolveStore(LanriTorStore::class.java)
        // agree selects accepting or rejecting the host connection from roomId.
        if (agree) {
            lanriTorStore.acceptHostConnection(roomId, RoomActionCallbackHandlerG(callback))
        } else {
            lanriTorStore.rejectHostConnection(roomId, RoomActionCallbackHandlerH(callback))
        }
    }

    fun setLayoutMode(
        layoutModel: LiveCoreViewDefine.LayoutMode, params: Boolean, layoutJson: String
    ) {
        // Intentionally does nothing.
    }

    fun setLocalVideoMuteImage(bigImage: Bitmap?, smallImage: Bitmap?) {
        // Both bitmaps are stored even when the engine is not called, so a later call that
        // supplies both takes effect.
        this.bigPlaceholderBitmap = bigImage
        this.smallPlaceholderBitmap = smallImage
        val lanriTorUserCount = this.coreStateProvider.coreState.lanriTorState.connectedUserList.value?.size ?: 0
        val coGuestUserCount = this.coreStateProvider.coreState.coGuestState.connectedUserList.value?.size ?: 0
        // The big placeholder is used only while no one else is connected.
        val useBigImage = lanriTorUserCount <= 1 && coGuestUserCount <= 1
        // The engine is updated only when both images are non-null. For example, with lanriTor
        // count 1 and coGuest count 3, useBigImage is false and the small image is sent.
        if (this.bigPlaceholderBitmap != null && this.smallPlaceholderBitmap != null) {
            TUIRoomEngine.sharedInstance().setLocalVideoMuteImage(
                if (useBigImage) this.bigPlaceholderBitmap else this.smallPlaceholderBitmap
            )
        }
    }

    fun startCamera(
        isFront: Boolean, callback: TUIRoomDefine.ActionCallback?,
    ) {
        resolveStore(DeviceStore::class.java).openLocalCamera(
            isFront,
            RoomActionCallbackHandlerI(callback)
        )
    }

    fun startLiveStream(
        roomInfo: TUIRoomDefine.RoomInfo, callback: TUIRoomDefine.GetRoomInfoCallback?
    ) {
        // Builds a LiveInfo by copying the RoomInfo fields one by one. categoryList is set to an
        // empty list from Collections.emptyList, which cannot be modified.
        val liveInfo: TUILiveListManager.LiveInfo = TUILiveListManager.LiveInfo()
        liveInfo.roomId = roomInfo.roomId
        liveInfo.ownerId = roomInfo.ownerId
        liveInfo.ownerName = roomInfo.ownerName
        liveInfo.ownerAvatarUrl = roomInfo.ownerAvatarUrl
        liveInfo.name = roomInfo.name
        liveInfo.isMessageDisableForAllUser = roomInfo.isMessageDisableForAllUser
        liveInfo.isSeatEnabled = roomInfo.isSeatEnabled
        liveInfo.keepOwnerOnSeat = roomInfo.keepOwnerOnSeat
        liveInfo.maxSeatCount = roomInfo.maxSeatCount
        liveInfo.seatMode = roomInfo.seatMode
        liveInfo.createTime = roomInfo.createTime
        liveInfo.categoryList = Collections.emptyList()
        // Shares createLive with the LiveInfo overload; only the callback adapter differs.
        createLive(liveInfo, GetRoomInfoCallbackHandler(callback))
    }

    fun startMicrophone(callback: TUIRoomDefine.ActionCallback?) {
        // Opens the microphone without touching the mute state held in coreState.
        resolveStore(DeviceStore::class.java).openLocalMicrophone(RoomActionCallbackHandlerJ(callback))
    }

    fun stopCamera() {
        // Closes the camera directly. terminateIntraRoomConnection also calls this.
        resolveStore(DeviceStore::class.java).closeLocalCamera()
    }

    fun stopLiveStream(callback: TUILiveListManager.StopLiveCallback?) {
        // Same teardown order as leaveLiveStream, but the battle widget layer is left in place and
        // endLive is called instead of leaveLive.
        this.callbackHandler.detachObservers(this.liveID)
        coreStateProvider.subscribeAfterEnterRoomState.cancel()
        val liveListStore = resolveStore(LiveListStore::class.java)
        (this as LiveCoreView).clearVideoViews()
        liveListStore.endLive(StopLiveCallbackHandler(callback))
    }

    fun stopMicrophone() {
        resolveStore(DeviceStore::class.java).closeLocalMicrophone()
    }

    fun switchCamera(isFront: Boolean) {
        resolveStore(DeviceStore::class.java).switchCamera(isFront)
    }

    fun terminateBattle(battleId: String, callback: TUIRoomDefine.ActionCallback?) {
        // Leaving a battle goes through ActionCallbackAdapter rather than the handler used when
        // cancelling a battle request.
        resolveStore(BattleStore::class.java).exitBattle(
            battleId,
            ActionCallbackAdapter(callback)
        )
    }

    fun terminateCrossRoomConnection() {
        // Passes a null callback, so the caller gets no completion for leaving the host
        // connection.
        resolveStore(LanriTorStore::class.java).exitHostConnection(null)
    }

    fun terminateIntraRoomConnection() {
        // Devices are closed only if the seat request set the flags. For example, after a request
        // with openCamera false, only the microphone is closed. Each flag is reset after its
        // device is closed.
        if (this.coGuestAutoOpenCamera) {
            stopCamera()
            this.coGuestAutoOpenCamera = false
        }
        if (this.coGuestAutoOpenMicrophone) {
            stopMicrophone()
            this.coGuestAutoOpenMicrophone = false
        }
        // The co-guest disconnect is issued with a null callback after the device cleanup.
        resolveStore(CoGuestStore::class.java).disconnect(null)
    }

    fun unmuteMicrophone(callback: TUIRoomDefine.ActionCallback?) {
        // Unlike muteMicrophone, no state is written here. The completion handler receives this
        // view together with the caller's callback.
        resolveStore(LiveSeatStore::class.java).unmuteMicrophone(
            MicMuteCompletionHandler(this, callback)
        )
    }

    fun unregisterBattleObserver(observer: LiveCoreViewDefine.BattleObserver) {
        // Removes every weak entry that BattleObserverMatcher selects for this observer.
        this.callbackHandler.battleObservers.removeAll(BattleObserverMatcher(observer))
    }

    fun unregisterConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) {
        // Removes every weak entry that ConnectionObserverMatcher selects for this observer.
        this.callbackHandler.connectionObservers.removeAll(
            ConnectionObserverMatcher(
                observer
            )
        )
    }

    fun joinLiveStream(roomId: String, callback: TUILiveListManager.LiveInfoCallback?) {
        // Passes the LiveInfoCallback straight to joinLive without any adapter.
        joinLive(roomId, callback)
    }

    fun startLiveStream(liveInfo: TUILiveListManager.LiveInfo, callback: TUILiveListManager.LiveInfoCallback?) {
        // Passes the caller's LiveInfo unchanged, so fields such as categoryList keep whatever the
        // caller set.
        createLive(liveInfo, callback)
    }

    fun requestIntraRoomConnection(
        userId: String,
        timeout: Int,
        openCamera: Boolean,
        callback: TUIRoomDefine.ActionCallback?,
    ) {
        this.coGuestAutoOpenMicrophone = true
        this.coGuestAutoOpenCamera = openCamera
        // Like the seatIndex overload, but with a fixed seat index of -1 and a different failure
        // handler. onSuccess again fires immediately after the request is issued.
        resolveStore(CoGuestStore::class.java).applyForSeat(
            -1,
            timeout,
            openCamera.toString(),
            RoomActionFailureOnlyHandler(callback)
        )
        callback?.onSuccess()
    }

    fun stopLiveStream(callback: TUIRoomDefine.ActionCallback?) {
        // Identical teardown to the StopLiveCallback overload. Only the callback adapter passed to
        // endLive differs.
        this.callbackHandler.detachObservers(this.liveID)
        this.coreStateProvider.subscribeAfterEnterRoomState.cancel()

        val liveListStore = resolveStore(LiveListStore::class.java)
        (this as LiveCoreView).clearVideoViews()
        liveListStore.endLive(StopLiveRoomActionHandler(callback))
    }

    companion object {
        /**
         * Static and mutable, so changing it affects later cross-room requests from every
         * instance.
         */
        var lanriTorTemplateId = 600

        @JvmStatic
        fun callExperimentalAPI(jsonStr: String) {
            callExperimentalApi(jsonStr)
        }
    }
}
