/*
 * Implements the LanriTorStore API for host-to-host connection on one live, keeping its state in
 * MutableStateFlows that back lanriTorState. The request, cancel, accept, reject and exit methods
 * first change local state (adding an invitee, clearing the pending request or the host
 * connections). They then forward to the engine's liveConnectionManager with a callback object
 * built from this store and the completion handler. Candidate pages come from the live list
 * manager. The connection observer is attached only between onLiveStarted and onLiveEnded.
 */
package io.trtc.tuikit.atomicxcore.impl.live

import android.util.Log
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LanriTorLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.LanriTorListener
import io.trtc.tuikit.atomicxcore.api.live.LanriTorState
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStatus
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.view.LogFactory
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.common.WeakRefClearedPredicateOne
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

class LanriTorStoreImpl(@JvmField val liveID: String) : LanriTorStore(), LiveStateListener {
    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    /**
     * These flows are public so holders of the store can write them; lanriTorState wraps the same
     * instances, so those writes show there.
     */
    @JvmField val lanriTorStatusFlow = MutableStateFlow(LanriTorStatus.DISCONNECTED)
    @JvmField val hostConnectionsFlow = MutableStateFlow<List<SeatUserInfo>>(emptyList())

    @JvmField val candidatesFlow = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    @JvmField val candidatesCursorFlow = MutableStateFlow("")
    @JvmField val inviteesFlow = MutableStateFlow<List<SeatUserInfo>>(emptyList())
    @JvmField val pendingRequestFlow = MutableStateFlow<SeatUserInfo?>(null)
    @JvmField val logger = LogFactory.createLogger("LanriTorStoreImpl", "file", LOG_SOURCE, LOG_ACTOR)
    /**
     * onLiveEnded prunes this registry's refs with WeakRefClearedPredicateOne.
     */
    @JvmField val listenerRegistry = WeakListenerRegistry<LanriTorListener>()
    private val connectionManager = roomEngine.liveConnectionManager
    private val pageSize: Int = 20
    /**
     * The cast runs at construction and throws ClassCastException if the extension is of another
     * type.
     */
    private val liveListManager = roomEngine.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager
    private val connectionObserver = LanriTorConnectionObserver(this)

    /**
     * Arguments are positional and must follow LanriTorState's constructor order.
     */
    private val state = LanriTorState(
        lanriTorStatusFlow,
        hostConnectionsFlow,
        inviteesFlow,
        pendingRequestFlow,
        candidatesCursorFlow,
        candidatesFlow,
    )

    override val lanriTorState: LanriTorState
        get() = state

    override fun addLanriTorListener(listener: LanriTorListener?) {
        logger.info("API: addLanriTorListener called with listener=$listener")
        listenerRegistry.register(listener)
    }

    override fun removeLanriTorListener(listener: LanriTorListener?) {
        logger.info("API: removeLanriTorListener called with listener=$listener")
        listenerRegistry.unregister(listener)
    }

    override fun requestHostConnection(
        targetHostLiveID: String?,
        layoutTemplate: LanriTorLayoutTemplate,
        timeout: Int,
        extraInfo: String?,
        handler: CompletionHandler?,
    ) {
        logger.info("API: requestHostConnection called with targetHostLiveID=$targetHostLiveID, layoutTemplate=$layoutTemplate, timeout=$timeout, extraInfo=$extraInfo, completion=$handler")

        val newUser = SeatUserInfo(liveID = targetHostLiveID ?: "")

        // The invitee is appended before the engine call and without a duplicate check, so two
        // requests to one host leave two entries.
        inviteesFlow.value = inviteesFlow.value + newUser

        // The template is sent before the connection request; any exception there is only logged,
        // and the request still goes out.
        applyLayoutTemplate(layoutTemplate)

        // The handler is never called here, only passed to the callback together with the store
        // and the target.
        connectionManager.requestConnection(
            listOf(targetHostLiveID),
            timeout,
            extraInfo,
            RequestHostConnectionCallback(this, targetHostLiveID, handler)
        )
    }

    override fun cancelHostConnection(toHostLiveID: String?, handler: CompletionHandler?) {
        logger.info("API: cancelHostConnection called with toHostLiveID=$toHostLiveID")

        // Removes every entry with that liveID; a null toHostLiveID matches none, since invitees
        // are stored with a non-null liveID.
        inviteesFlow.value = inviteesFlow.value.filter { it.liveID != toHostLiveID }

        connectionManager.cancelConnectionRequest(
            listOf(toHostLiveID),
            CancelHostConnectionCallback(this, handler)
        )
    }

    override fun acceptHostConnection(fromHostLiveID: String?, handler: CompletionHandler?) {
        logger.info("API: acceptHostConnection called with fromHostLiveID=$fromHostLiveID")
        // The pending request is cleared before the engine answers, whatever the outcome.
        pendingRequestFlow.value = null

        connectionManager.acceptConnection(
            fromHostLiveID,
            AcceptHostConnectionCallback(this, handler)
        )
    }

    override fun rejectHostConnection(fromHostLiveID: String?, handler: CompletionHandler?) {
        logger.info("API: rejectHostConnection called with fromHostLiveID=$fromHostLiveID")
        // As with accept, it is cleared up front regardless of the reject result.
        pendingRequestFlow.value = null

        connectionManager.rejectConnection(
            fromHostLiveID,
            RejectHostConnectionCallback(this, handler)
        )
    }

    override fun exitHostConnection(handler: CompletionHandler?) {
        logger.info("API: exitHostConnection called")
        // Host connections are emptied locally before the disconnect completes.
        hostConnectionsFlow.value = emptyList()

        connectionManager.disconnect(
            ExitHostConnectionCallback(this, handler)
        )
    }

    /**
     * Requests pageSize (20) lives from the given cursor; this method writes no flow itself, and
     * the callback receives the cursor and handler.
     */
    override fun getLanriTorCandidates(cursor: String, handler: CompletionHandler?) {
        logger.info("API: getLanriTorCandidates: cursor=$cursor, count=$pageSize")
        liveListManager.fetchLiveList(
            cursor,
            pageSize,
            LanriTorCandidatesCallback(this, cursor, handler)
        )
    }

    /**
     * Starting the live registers the connection observer and onLiveEnded removes it, so engine
     * connection events reach the store only in between.
     */
    override fun onLiveStarted(liveID: String) {
        logger.info("API: beforeEnterRoom called with liveID=$liveID")
        connectionManager.addObserver(connectionObserver)
    }

    /**
     * Only logs; connection state is not touched.
     */
    override fun onLiveInfoChanged(liveInfo: LiveInfo) {
        logger.info("API: afterEnterRoom called with liveInfo=$liveInfo")
    }

    override fun onLiveEnded(liveID: String) {
        logger.info("API: leaveRoom called with liveID=$liveID")
        // Listener refs matching WeakRefClearedPredicateOne are pruned before the observer is
        // removed; other listeners stay registered.
        listenerRegistry.refs.removeAll(WeakRefClearedPredicateOne.INSTANCE)
        connectionManager.removeObserver(connectionObserver)
    }

    /**
     * Sends {"api":"setLanriTorLayoutTemplateId","params":{"templateId":value}}. Any exception is
     * logged and swallowed, so the caller continues.
     */
    private fun applyLayoutTemplate(layoutTemplate: LanriTorLayoutTemplate) {
        try {
            val params = JSONObject()
            params.put("templateId", layoutTemplate.value)

            val jsonObject = JSONObject()
            jsonObject.put("api", "setLanriTorLayoutTemplateId")
            jsonObject.put("params", params)

            // onLayoutTemplateResponse only logs the engine's response string.
            roomEngine.callExperimentalAPI(jsonObject.toString(), ::onLayoutTemplateResponse)
        } catch (e: Exception) {
            Log.e(TAG, "${hashCode()} setLanriTorLayoutTemplateID:[Exception]")
        }
    }

    companion object {
        private const val TAG = "LanriTorStoreImpl"
        private const val LOG_SOURCE = "AtomicXCore-Live"
        private const val LOG_ACTOR = "LanriTorStoreImpl"

        private fun onLayoutTemplateResponse(response: String) {
            Log.e(TAG, "setLanriTorLayoutTemplateID:[onResponse:[result:$response]]")
        }
    }


}
