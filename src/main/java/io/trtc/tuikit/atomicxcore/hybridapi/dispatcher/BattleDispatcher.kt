/*
 * Forwards one live room's battle data to a hybrid layer as keyed events whose payload values are
 * mostly JSON strings. dispatchCurrentState sends a one-off snapshot of one named property on
 * request. startObserving launches three main-thread collectors, one per battle state flow, and
 * registers a single BattleListener that forwards every callback. All event keys are copies of
 * baseKey that keep the liveID and change only the name, plus the type for listener callbacks.
 * stopObserving removes the listener kept in eventListener and clears keys, so it only has a
 * listener to remove after startObserving has stored one.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.BattleEndedReason
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleListener
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Event dispatcher for BattleStore
// Handles battle state synchronization and event dispatching
//
// Observation model:
// - State: collect the battle state flows and dispatch every new value.
// - Event: keep one shared BattleListener alive until observing stops.
class BattleDispatcher(
    private val liveID: String,
    eventEmitter: (String, String) -> Unit
) : Dispatcher(eventEmitter) {
    /**
     * Template for every key sent from here: state events override only the name, listener events
     * also switch the type to "listener", and the liveID stays fixed.
     */
    private val baseKey = HybridListenerKey("state", "BattleStore", "", liveID, null)

    // Reference to the listener for cleanup purposes
    private var eventListener: BattleListener? = null

    /**
     * Dispatch current state for specific property
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        // The store is obtained through BattleStore.create(liveID) on each request, and each
        // branch reads the flow's current value instead of waiting for a new emission.
        val battleStore = BattleStore.create(liveID)
        val battleState = battleStore.battleState

        // A name other than the three handled here matches no branch, and nothing is dispatched
        // for it.
        when (key.name) {
            "currentBattleInfo" -> {
                val value = battleState.currentBattleInfo.value
                // A missing battle is sent as the literal string "null", so the payload always
                // contains the currentBattleInfo entry and the receiver gets text it can parse as
                // JSON.
                val json = if (value != null) sharedGson.toJson(value) else "null"
                dispatchEvent(key, mapOf("currentBattleInfo" to json))
            }
            "battleScore" -> {
                val value = battleState.battleScore.value
                // The whole value is serialized by Gson into one string, so the receiver has to
                // parse the payload entry again to get at its fields.
                val json = sharedGson.toJson(value)
                dispatchEvent(key, mapOf("battleScore" to json))
            }
            "battleUsers" -> {
                val value = battleState.battleUsers.value
                val json = sharedGson.toJson(value)
                dispatchEvent(key, mapOf("battleUsers" to json))
            }
        }
    }

    /**
     * Start observing the battle state
     * Starts collecting the battle state flows and registers the battle listener.
     */
    override fun startObserving() {
        // Observe current battle info
        observerScope.launch(Dispatchers.Main) {
            // Each coroutine stays suspended in collect and dispatches every value the flow
            // delivers, so the three properties report on their own, with no fixed order between
            // them.
            BattleStore.create(liveID).battleState.currentBattleInfo.collect { value ->
                val key = baseKey.copy(
                    name = "currentBattleInfo"
                )
                // Null is handled the same way as in dispatchCurrentState, so snapshot and live
                // updates produce identical payloads for the same value.
                val json = if (value != null) sharedGson.toJson(value) else "null"
                dispatchEvent(key, mapOf("currentBattleInfo" to json))
            }
        }

        // Observe battle users
        observerScope.launch(Dispatchers.Main) {
            BattleStore.create(liveID).battleState.battleUsers.collect { value ->
                val key = baseKey.copy(
                    name = "battleUsers"
                )
                val json = sharedGson.toJson(value)
                dispatchEvent(key, mapOf("battleUsers" to json))
            }
        }

        // Observe battle score
        observerScope.launch(Dispatchers.Main) {
            BattleStore.create(liveID).battleState.battleScore.collect { value ->
                val key = baseKey.copy(
                    name = "battleScore"
                )
                val json = sharedGson.toJson(value)
                dispatchEvent(key, mapOf("battleScore" to json))
            }
        }

        // Create fixed listener for this Dispatcher
        val listener = object : BattleListener() {
            // The five request callbacks share one payload shape: battleID is passed as a raw
            // string, and inviter and invitee are each sent as separate JSON strings.
            override fun onBattleRequestReceived(
                battleID: String,
                inviter: SeatUserInfo,
                invitee: SeatUserInfo
            ) {
                // Setting the type to "listener" keeps callback events apart from state events
                // that share this liveID, even where names could overlap.
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleRequestReceived"
                )
                val inviterJson = sharedGson.toJson(inviter)
                val inviteeJson = sharedGson.toJson(invitee)
                val data = mapOf(
                    "battleID" to battleID,
                    "inviter" to inviterJson,
                    "invitee" to inviteeJson
                )
                dispatchEvent(key, data)
            }

            override fun onBattleRequestAccept(
                battleID: String,
                inviter: SeatUserInfo,
                invitee: SeatUserInfo
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleRequestAccept"
                )
                val inviterJson = sharedGson.toJson(inviter)
                val inviteeJson = sharedGson.toJson(invitee)
                val data = mapOf(
                    "battleID" to battleID,
                    "inviter" to inviterJson,
                    "invitee" to inviteeJson
                )
                dispatchEvent(key, data)
            }

            override fun onBattleRequestReject(
                battleID: String,
                inviter: SeatUserInfo,
                invitee: SeatUserInfo
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleRequestReject"
                )
                val inviterJson = sharedGson.toJson(inviter)
                val inviteeJson = sharedGson.toJson(invitee)
                val data = mapOf(
                    "battleID" to battleID,
                    "inviter" to inviterJson,
                    "invitee" to inviteeJson
                )
                dispatchEvent(key, data)
            }

            override fun onBattleRequestTimeout(
                battleID: String,
                inviter: SeatUserInfo,
                invitee: SeatUserInfo
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleRequestTimeout"
                )
                val inviterJson = sharedGson.toJson(inviter)
                val inviteeJson = sharedGson.toJson(invitee)
                val data = mapOf(
                    "battleID" to battleID,
                    "inviter" to inviterJson,
                    "invitee" to inviteeJson
                )
                dispatchEvent(key, data)
            }

            override fun onBattleRequestCancelled(
                battleID: String,
                inviter: SeatUserInfo,
                invitee: SeatUserInfo
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleRequestCancelled"
                )
                val inviterJson = sharedGson.toJson(inviter)
                val inviteeJson = sharedGson.toJson(invitee)
                val data = mapOf(
                    "battleID" to battleID,
                    "inviter" to inviterJson,
                    "invitee" to inviteeJson
                )
                dispatchEvent(key, data)
            }

            // The invitees list is serialized as a single JSON array string, not as one entry per
            // user.
            override fun onBattleStarted(
                battleInfo: BattleInfo,
                inviter: SeatUserInfo,
                invitees: List<SeatUserInfo>
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleStarted"
                )
                val battleInfoJson = sharedGson.toJson(battleInfo)
                val inviterJson = sharedGson.toJson(inviter)
                val inviteesJson = sharedGson.toJson(invitees)
                val data = mapOf(
                    "battleInfo" to battleInfoJson,
                    "inviter" to inviterJson,
                    "invitees" to inviteesJson
                )
                dispatchEvent(key, data)
            }

            override fun onBattleEnded(
                battleInfo: BattleInfo,
                reason: BattleEndedReason?
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onBattleEnded"
                )
                val battleInfoJson = sharedGson.toJson(battleInfo)
                // Unlike the other entries, reason is sent as a number and not as a JSON string: a
                // null reason becomes -1, and any other reason becomes its value field.
                val data = mapOf(
                    "battleInfo" to battleInfoJson,
                    "reason" to (reason?.value ?: -1)
                )
                dispatchEvent(key, data)
            }

            // Join and exit events carry only the battleID and the single affected user, not the
            // full list. The receiver can follow the battleUsers state events to see the whole
            // set.
            override fun onUserJoinBattle(
                battleID: String,
                battleUser: SeatUserInfo
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onUserJoinBattle"
                )
                val battleUserJson = sharedGson.toJson(battleUser)
                val data = mapOf(
                    "battleID" to battleID,
                    "battleUser" to battleUserJson
                )
                dispatchEvent(key, data)
            }

            override fun onUserExitBattle(
                battleID: String,
                battleUser: SeatUserInfo
            ) {
                val key = baseKey.copy(
                    type = "listener",
                    name = "onUserExitBattle"
                )
                val battleUserJson = sharedGson.toJson(battleUser)
                val data = mapOf(
                    "battleID" to battleID,
                    "battleUser" to battleUserJson
                )
                dispatchEvent(key, data)
            }
        }

        // The anonymous instance is kept because removal needs this exact object, and
        // stopObserving cannot rebuild it.
        eventListener = listener
        // The listener is registered after the three collectors are launched, on the store
        // obtained for the same liveID.
        BattleStore.create(liveID).addBattleListener(listener)
    }

    /**
     * Cleanup resources for this Dispatcher
     */
    override fun stopObserving() {
        // Remove the fixed listener
        eventListener?.let { listener ->
            val battleStore = BattleStore.create(liveID)
            // Removal is by reference to the instance stored in startObserving.
            battleStore.removeBattleListener(listener)
            // Clearing the field makes a second stopObserving call skip removal instead of
            // removing the same listener again.
            eventListener = null
        }

        // This runs outside the let block, so keys are cleared even when no listener was ever
        // registered.
        keys.clear()
    }
}
