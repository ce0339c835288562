/*
 * Implements the call store as a lazily created singleton that keeps call, participant and network
 * data in mutable state flows and hands out read-only views of them through one CallState.
 * Building it registers a CallObserverImpl on the call engine and starts following the logged-in
 * user's info on the main dispatcher. Each public call operation logs, forwards to the engine
 * instance and passes the result to a callback object, several of which are given this store.
 * resetState stops the duration ticker, closes any open camera or microphone and clears call and
 * participant data.
 */
package io.trtc.tuikit.atomicxcore.impl.call

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.call.TUICallEngine
import com.tencent.cloud.tuikit.engine.common.ContextProvider
import com.tencent.imsdk.v2.V2TIMManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.call.CallDirection
import io.trtc.tuikit.atomicxcore.api.call.CallInfo
import io.trtc.tuikit.atomicxcore.api.call.CallListener
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus
import io.trtc.tuikit.atomicxcore.api.call.CallState
import io.trtc.tuikit.atomicxcore.api.call.CallStore
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallStoreImpl : CallStore() {

    companion object {
        /**
         * Built on first access; SYNCHRONIZED makes concurrent first accesses share one instance,
         * which matters because construction registers an engine observer.
         */
        val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CallStoreImpl() }
    }

    /**
     * CallDurationTicker reposts itself on handler, so resetState removes its pending callbacks
     * and nulls both fields to stop the ticking.
     */
    internal var handlerThread: HandlerThread? = null
    internal var handler: Handler? = null
    /**
     * Starts as an empty placeholder call; resetState later replaces it with the CallInfo()
     * defaults.
     */
    internal val callInfoState = MutableStateFlow(
        CallInfo("", "", "", linkedSetOf(), "", null, CallDirection.Unknown, 0, 0)
    )
    @JvmField internal val callSetState = MutableStateFlow(linkedSetOf<CallInfo>())
    /**
     * Holds the local user: calls() reads its id as the caller's own id, and resetState keeps its
     * profile while clearing status and flags.
     */
    internal val participantState = MutableStateFlow(
        CallParticipantInfo("", "", "", "", CallParticipantStatus.None, false, false)
    )
    internal val listenerManager = WeakListenerRegistry<CallListener>()

    /**
     * Every change assigns a new LinkedHashSet rather than mutating the current one, so collectors
     * see a new value and insertion order is kept.
     */
    internal val participantsState = MutableStateFlow(linkedSetOf<CallParticipantInfo>())
    internal val participantMapState = MutableStateFlow<Map<String, Int>>(linkedMapOf())
    internal val extraMapState = MutableStateFlow<Map<String, NetworkQuality>>(linkedMapOf())
    private val observerState: CallState
    private val context: Context

    init {
        // Read-only views over the store's flows, returned by getObserverState, so observers can
        // read state but cannot assign it.
        observerState = CallState(
            callInfoState.asStateFlow(),
            callSetState.asStateFlow(),
            MutableStateFlow("").asStateFlow(),
            participantState.asStateFlow(),
            participantsState.asStateFlow(),
            participantMapState.asStateFlow(),
            extraMapState.asStateFlow(),
        )

        val callObserver = CallObserverImpl(this)
        // Initialize engine instance
        context = ContextProvider.getApplicationContext()
        // Gives the observer this store so engine events can reach the store's state.
        TUICallEngine.createInstance(context).addObserver(callObserver)
        // collect() suspends while it follows the login user info, so it runs in its own
        // main-thread coroutine instead of blocking construction.
        CoroutineScope(Dispatchers.Main).launch {
            LoginUserInfoCollector(this@CallStoreImpl).collect()
        }
    }

    /**
     * Null or empty ids are ignored, and an unknown id is not added at once: a new entry is built,
     * friend info is requested, and FriendInfoCallback appends it later.
     */
    internal fun updateParticipantStatus(participantId: String?, status: CallParticipantStatus) {
        if (participantId.isNullOrEmpty()) {
            return
        }
        val participant = participantsState.value.firstOrNull { it.id == participantId }
        if (participant == null) {
            val callParticipantInfo = CallParticipantInfo()
            callParticipantInfo.id = participantId
            callParticipantInfo.status = status
            val ids = arrayListOf(callParticipantInfo.id)
            V2TIMManager.getFriendshipManager().getFriendsInfo(ids, FriendInfoToParticipantsCallback(
                FriendInfoCallback(this, callParticipantInfo)))
            return
        }
        // Replaces the matching entry with a copy carrying the new status and leaves every other
        // entry in place and in order.
        participantsState.update { currentParticipants ->
            currentParticipants.map { participant ->
                if (participant.id == participantId) {
                    participant.copy(status = status)
                } else {
                    participant
                }
            }.toCollection(LinkedHashSet())
        }
    }

    /**
     * Removes every entry with this id; null or empty ids are ignored, and an absent id leaves an
     * equal set.
     */
    internal fun removeParticipant(participantId: String?) {
        if (participantId.isNullOrEmpty()) {
            return
        }
        val participants = participantsState.value.filter { it.id != participantId }.toCollection(LinkedHashSet())
        participantsState.value = participants
    }

    internal fun resetState() {
        // Pending duration ticks are dropped before the handler is nulled, so no queued tick runs
        // after the reset.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        handlerThread?.quitSafely()
        handlerThread = null
        callInfoState.update { currentInfo ->
            currentInfo.copy(duration = 0)
        }
        // Only devices that are ON get closed, so a reset with both already off makes no device
        // calls.
        if (DeviceStore.shared().deviceState.cameraStatus.value == DeviceStatus.ON) {
            DeviceStore.shared().closeLocalCamera()
        }
        if (DeviceStore.shared().deviceState.microphoneStatus.value == DeviceStatus.ON) {
            DeviceStore.shared().closeLocalMicrophone()
        }
        callInfoState.value = CallInfo()
        // Keeps the local user's id, name, avatar and remark; only the status returns to None and
        // both flags to false.
        participantState.update { currentParticipant ->
            currentParticipant.copy(currentParticipant.id, currentParticipant.name, currentParticipant.avatarUrl,
                currentParticipant.remark, CallParticipantStatus.None, false, false)
        }
        participantsState.value = linkedSetOf()
        participantMapState.value = linkedMapOf()
        extraMapState.value = linkedMapOf()
    }

    override fun accept(handler: CompletionHandler?) {
        CallLogger.log(0, "accept")
        TUICallEngine.createInstance(context).accept(AcceptCallback(handler))
    }

    override fun calls(participantIds: List<String>, mediaType: CallMediaType, params: CallParams?,
                       handler: CompletionHandler?) {
        CallLogger.log(0, "calls, participantIds: $participantIds " +
                "mediaType: $mediaType " +
                "params: $params")
        DataReport.reportAtomicMetrics(AtomicMetrics.CALL)
        val selfID = participantState.value.id
        // Drops the caller's own id and duplicates: with self A and input [B, A, B] the engine
        // gets [B]; toHashSet does not keep input order.
        val participants = participantIds.filter { it != selfID }.toHashSet().toList()
        // Any media type other than Audio or Video maps to the engine's Unknown type.
        val type = when (mediaType) {
            CallMediaType.Audio -> TUICallDefine.MediaType.Audio
            CallMediaType.Video -> TUICallDefine.MediaType.Video
            else -> TUICallDefine.MediaType.Unknown
        }
        // The callback gets the filtered list, the original media type, the caller's id and the
        // params.
        TUICallEngine.createInstance(context).calls(participants, type,
            CallConverter.toEngineCallParams(params),
            GroupCallStartCallback(this, handler, participants, mediaType, selfID, params))
    }

    override fun deleteRecentCalls(callIdList: List<String>, handler: CompletionHandler?) {
        CallLogger.log(0, "deleteRecentCalls, callIdList: $callIdList")
        TUICallEngine.createInstance(context).deleteRecordCalls(callIdList, CallInfoRemovalCallback(this, handler))
    }

    override fun hangup(handler: CompletionHandler?) {
        CallLogger.log(0, "hangup")
        TUICallEngine.createInstance(context).hangup(HangupCallback(handler))
    }

    override fun invite(participantIds: List<String>, params: CallParams?, handler: CompletionHandler?) {
        CallLogger.log(0, "invite, participantIds: $participantIds " + "params: $params")
        TUICallEngine.createInstance(context).inviteUser(participantIds,
            CallConverter.toEngineCallParams(params), CompletionCallbackAdapter(handler))
    }

    override fun join(callId: String, handler: CompletionHandler?) {
        CallLogger.log(0, "join, callId: $callId")
        // The callId is passed to the callback as well as to the engine.
        TUICallEngine.createInstance(context).join(callId, SingleCallStartCallback(this, handler, callId))
    }

    override fun queryRecentCalls(cursor: String, count: Int, handler: CompletionHandler?) {
        CallLogger.log(0, "queryRecentCalls, cursor: $cursor count $count")
        TUICallEngine.createInstance(context).queryRecentCalls(null, CallRecordsLoadCallback(this, handler))
    }

    override fun reject(handler: CompletionHandler?) {
        CallLogger.log(0, "reject")
        TUICallEngine.createInstance(context).reject(RejectCallback(handler))
    }

    /**
     * Returns the single CallState built in init, so every caller observes the same flows.
     */
    override fun getObserverState(): CallState = observerState

    override fun addListener(listener: CallListener) {
        listenerManager.register(listener)
    }

    override fun removeListener(listener: CallListener) {
        listenerManager.unregister(listener)
    }
}
