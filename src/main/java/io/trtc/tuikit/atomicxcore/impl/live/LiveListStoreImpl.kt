/*
 * Keeps the state for live rooms (the list of lives, the paging cursor and the current live) in
 * three state flows and exposes them through liveState. It forwards every request to the shared
 * room engine or to its live-list extension. Each request passes a callback object that holds this
 * store and the caller's handler. The observers that init registers push engine events into the
 * same flows. createLive and joinLive do their setup before the engine call. endLive and leaveLive
 * read the current live ID from liveInfoFlow, so they only target a live after a create or join
 * has recorded it there. reset puts the flows back to their starting values without contacting the
 * engine.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine.ExtensionType
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListListener
import io.trtc.tuikit.atomicxcore.api.live.LiveListState
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONException
import org.json.JSONObject

class LiveListStoreImpl : LiveListStore() {

    companion object {
        /**
         * Lazy singleton, created on first access under Kotlin's default synchronized lazy.
         * Constructing another instance would register a second pair of observers with the same
         * shared engine.
         */
        val shared: LiveListStoreImpl by lazy { LiveListStoreImpl() }

        /**
         * Sent as the "component" value by reportComponent. It is a mutable JVM field, so a change
         * takes effect from the next createLive or joinLive.
         */
        @JvmField
        var COMPONENT_LIVE = 26

        // Takes the fields named in flags from engine, the rest from current.
        @JvmStatic
        fun mergeLiveInfo(current: LiveInfo, engine: LiveInfo, flags: List<TUILiveListManager.LiveModifyFlag>): LiveInfo =
            current.copy(
                liveName = if (flags.contains(TUILiveListManager.LiveModifyFlag.NAME)) engine.liveName else current.liveName,
                notice = if (flags.contains(TUILiveListManager.LiveModifyFlag.NOTICE)) engine.notice else current.notice,
                isMessageDisable = if (flags.contains(TUILiveListManager.LiveModifyFlag.DISABLE_MESSAGE)) engine.isMessageDisable else current.isMessageDisable,
                isPublicVisible = if (flags.contains(TUILiveListManager.LiveModifyFlag.PUBLISH)) engine.isPublicVisible else current.isPublicVisible,
                seatMode = if (flags.contains(TUILiveListManager.LiveModifyFlag.TAKE_SEAT_MODE)) engine.seatMode else current.seatMode,
                seatLayoutTemplateID = if (flags.contains(TUILiveListManager.LiveModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)) engine.seatLayoutTemplateID else current.seatLayoutTemplateID,
                coverURL = if (flags.contains(TUILiveListManager.LiveModifyFlag.COVER_URL)) engine.coverURL else current.coverURL,
                backgroundURL = if (flags.contains(TUILiveListManager.LiveModifyFlag.BACKGROUND_URL)) engine.backgroundURL else current.backgroundURL,
                categoryList = if (flags.contains(TUILiveListManager.LiveModifyFlag.CATEGORY)) engine.categoryList else current.categoryList,
                activityStatus = if (flags.contains(TUILiveListManager.LiveModifyFlag.ACTIVITY_STATUS)) engine.activityStatus else current.activityStatus,
            )
    }

    /**
     * Writing these flows is how changes reach subscribers of liveState, because LiveListState is
     * built on these same instances.
     */
    @JvmField val liveListFlow = MutableStateFlow<List<LiveInfo>>(emptyList())
    @JvmField val cursorFlow = MutableStateFlow("")
    /**
     * The same default LiveInfo is used by reset and by LiveRoomObserver to mean "no current
     * live".
     */
    @JvmField val liveInfoFlow = MutableStateFlow(LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats))
    @JvmField val logger = LogFactory.createLogger(
        "LiveListStoreImpl",
        "file",
        "AtomicXCore-Live",
        "LiveListStoreImpl",
    )
    /**
     * Receives the public events, such as kicked-out and live-ended notifications.
     */
    val listeners = WeakListenerRegistry<LiveListListener>()

    val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    val liveListManager = roomEngine.getExtension(ExtensionType.LIVE_LIST_MANAGER)
        as TUILiveListManager
    /**
     * Both observers hold this store. They are declared after roomEngine and liveListManager, so
     * those already exist when init registers the observers.
     */
    private val roomObserver = LiveRoomObserver(this)
    private val liveListObserver = LiveInfoChangeObserver(this)
    /**
     * Internal listeners that are told a room is about to be left. They are notified before
     * releaseStores runs and before the engine leave or stop request.
     */
    val eventDispatcher = WeakListenerRegistry<LiveRoomLeaveListener>()

    override val liveState: LiveListState = LiveListState(
        liveList = liveListFlow,
        liveListCursor = cursorFlow,
        currentLive = liveInfoFlow,
    )

    init {
        roomEngine.addObserver(roomObserver)
        liveListManager.addObserver(liveListObserver)
    }

    /**
     * Builds {"api":"enableLiveQos","params":{"enable":enable}} and passes a null callback, so the
     * engine result is never seen. On a JSONException nothing is sent and only an error is logged.
     */
    fun setLiveQosEnabled(enable: Boolean) {
        val apiObject = JSONObject()
        val paramsObject = JSONObject()
        try {
            apiObject.put("api", "enableLiveQos")
            paramsObject.put("enable", enable)
            apiObject.put("params", paramsObject)
            roomEngine.callExperimentalAPI(apiObject.toString(), null)
        } catch (e: JSONException) {
            logger.error("enableLiveQos:${e.message}")
        }
    }

    override fun addLiveListListener(listener: LiveListListener) {
        logger.info("API: addLiveListListener called with listener=$listener")
        listeners.register(listener)
    }

    /**
     * Setup order: report the component, activate stores for the live ID, enable unlimited room
     * for non-audio templates only, enable QoS, then start the live. The caller's handler is
     * wrapped in CreateLiveCallback.
     */
    override fun createLive(liveInfo: LiveInfo, completionHandler: LiveInfoCompletionHandler?) {
        logger.info("API: createLive: $liveInfo")
        reportComponent()
        EvdaTraHolder.getInstance().activateStores(liveInfo.liveID)
        if (!LiveInfoConverter.isAudioSeatTemplate(liveInfo.seatTemplate)) {
            val apiObject = JSONObject()
            val paramsObject = JSONObject()
            try {
                apiObject.put("api", "enableUnlimitedRoom")
                paramsObject.put("enable", true)
                apiObject.put("params", paramsObject)
                roomEngine.callExperimentalAPI(apiObject.toString(), null)
            } catch (e: JSONException) {
                logger.error("enableUnlimitedRoom:${e.message}")
            }
        }
        setLiveQosEnabled(enable = true)
        liveListManager.startLive(LiveInfoConverter.toTuiLiveInfo(liveInfo), CreateLiveCallback(this, completionHandler))
    }

    /**
     * Local teardown (QoS off for non-audio templates, leave notification, store release) happens
     * before stopLive is sent, whatever the engine later returns.
     */
    override fun endLive(completionHandler: StopLiveCompletionHandler?) {
        logger.info("API: endLive: ${liveInfoFlow.value.liveID}")
        if (!LiveInfoConverter.isAudioSeatTemplate(liveInfoFlow.value.seatTemplate)) {
            setLiveQosEnabled(false)
        }
        // Captured before notifying, so the notifier and releaseStores get the same ID even if a
        // listener changes liveInfoFlow.
        val liveID = liveInfoFlow.value.liveID
        eventDispatcher.notify(WillLeaveRoomNotifier(liveID))
        EvdaTraHolder.getInstance().releaseStores(liveID)
        liveListManager.stopLive(StopLiveCallbackAdapter(this, completionHandler))
    }

    override fun fetchLiveInfo(liveID: String, completionHandler: LiveInfoCompletionHandler?) {
        logger.info("API: getLiveInfo: liveID = $liveID")
        liveListManager.getLiveInfo(liveID, LiveInfoFetchCallback(this, completionHandler))
    }

    /**
     * The request cursor is handed to the callback as well as to the engine. A null cursor is
     * passed through unchanged.
     */
    override fun fetchLiveList(cursor: String?, count: Int, completionHandler: CompletionHandler?) {
        logger.info("API: fetchLiveList: cursor=$cursor, count=$count")
        liveListManager.fetchLiveList(
            cursor,
            count,
            LiveListFetchCallback(this, cursor, completionHandler)
        )
    }

    /**
     * Same preparation as createLive, except there is no unlimited-room step.
     */
    override fun joinLive(liveID: String, completionHandler: LiveInfoCompletionHandler?) {
        logger.info("API: joinLive: $liveID")
        reportComponent()
        EvdaTraHolder.getInstance().activateStores(liveID ?: "")
        setLiveQosEnabled(enable = true)
        liveListManager.joinLive(liveID, JoinLiveCallback(this, completionHandler))
    }

    /**
     * Mirrors endLive, but notifies through WillLeaveRoomNotifier2 and calls leaveLive on the
     * engine.
     */
    override fun leaveLive(completionHandler: CompletionHandler?) {
        logger.info("API: leaveLive: ${liveInfoFlow.value.liveID}")
        if (!LiveInfoConverter.isAudioSeatTemplate(liveInfoFlow.value.seatTemplate)) {
            setLiveQosEnabled(false)
        }
        val liveID = liveInfoFlow.value.liveID
        eventDispatcher.notify(WillLeaveRoomNotifier2(liveID))
        EvdaTraHolder.getInstance().releaseStores(liveID)
        liveListManager.leaveLive(LeaveLiveCallback(this, completionHandler))
    }

    override fun queryMetaData(keys: List<String>, completionHandler: MetaDataCompletionHandler?) {
        logger.info("API: queryMetaData: $keys")
        roomEngine.getRoomMetadata(
            keys,
            MetaDataQueryCallback(this, completionHandler)
        )
    }

    /**
     * Unregisters from the same registry that addLiveListListener fills.
     */
    override fun removeLiveListListener(listener: LiveListListener) {
        logger.info("API: removeLiveListListener called with listener=$listener")
        listeners.unregister(listener)
    }

    /**
     * Only clears local state. Observers stay registered, and no engine call or store release is
     * made.
     */
    override fun reset() {
        logger.info("API: reset")
        liveListFlow.value = emptyList()
        cursorFlow.value = ""
        liveInfoFlow.value = LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
    }

    /**
     * Maps the public flags to engine flags one branch at a time. The output order follows these
     * checks, not the input, and duplicates collapse to one. Example: [NOTICE, LIVE_NAME, NOTICE]
     * becomes [NAME, NOTICE]. Any value with no branch here is not sent. The callback receives the
     * untranslated modifyFlagList.
     */
    override fun updateLiveInfo(
        liveInfo: LiveInfo,
        modifyFlagList: List<LiveInfo.ModifyFlag>,
        completionHandler: CompletionHandler?,
    ) {
        logger.info("API: updateLiveInfo: $liveInfo")
        val tuiLiveInfo = LiveInfoConverter.toTuiLiveInfo(liveInfo)
        val flagList = ArrayList<TUILiveListManager.LiveModifyFlag>()
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.LIVE_NAME)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.NAME)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.NOTICE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.NOTICE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.IS_MESSAGE_DISABLE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.DISABLE_MESSAGE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.IS_PUBLIC_VISIBLE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.PUBLISH)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.SEAT_MODE)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.TAKE_SEAT_MODE)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.COVER_URL)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.COVER_URL)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.BACKGROUND_URL)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.BACKGROUND_URL)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.CATEGORY_LIST)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.CATEGORY)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.ACTIVITY_STATUS)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.ACTIVITY_STATUS)
        }
        if (modifyFlagList.contains(LiveInfo.ModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)) {
            flagList.add(TUILiveListManager.LiveModifyFlag.SEAT_LAYOUT_TEMPLATE_ID)
        }
        liveListManager.setLiveInfo(
            tuiLiveInfo,
            flagList,
            UpdateLiveInfoCallback(this, modifyFlagList, completionHandler)
        )
    }

    /**
     * Writes through the admin metadata call on the room engine, not through the live-list
     * extension.
     */
    override fun updateLiveMetaData(metaData: HashMap<String, String>, completionHandler: CompletionHandler?) {
        logger.info("API: updateLiveMetaData: $metaData")
        roomEngine.setRoomMetadataByAdmin(
            metaData,
            UpdateLiveMetaDataCallback(this, completionHandler)
        )
    }

    /**
     * Sends
     * {"api":"setFramework","params":{"framework":1,"component":COMPONENT_LIVE,"language":1}} with
     * a null callback. It runs first in both createLive and joinLive. A JSONException skips the
     * call and is logged.
     */
    fun reportComponent() {
        try {
            val paramsObject = JSONObject()
            paramsObject.put("framework", 1)
            paramsObject.put("component", COMPONENT_LIVE)
            paramsObject.put("language", 1)

            val messageObject = JSONObject()
            messageObject.put("api", "setFramework")
            messageObject.put("params", paramsObject)

            logger.error("reportComponent: $messageObject")
            TUIRoomEngine.sharedInstance().callExperimentalAPI(messageObject.toString(), null)
        } catch (e: JSONException) {
            logger.error("reportComponent: exception -> ${e.message}")
        }
    }
}
