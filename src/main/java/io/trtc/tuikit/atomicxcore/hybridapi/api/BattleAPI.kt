/*
 * Turns hybrid bridge requests into battle operations on a BattleStore created for the request's
 * liveID, and sends each outcome back as a response string through the caller's callback. Each
 * method reads loosely typed values from the request's params map, swaps in defaults for missing
 * or mistyped entries, and then calls one store operation. The store's success or failure callback
 * is turned into HybridResponse.success or HybridResponse.failure, always tagged with request.api
 * so the caller can match the reply to its request. No state is kept between calls.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.BattleConfig
import io.trtc.tuikit.atomicxcore.api.live.BattleInfo
import io.trtc.tuikit.atomicxcore.api.live.BattleRequestCallback
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Battle service bridge.
 *
 * Handles the battle lifecycle: request, accept, reject, cancel, and exit.
 */
class BattleAPI(private val context: Context) {

    /**
     * Accept a battle invitation.
     * Params: liveID (String), battleID (String).
     */
    fun acceptBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // The as? String cast gives null when the key is missing or holds a non-string value, and
        // a null battleID is passed to the store unchanged.
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        BattleStore.create(liveID ?: "").acceptBattle(battleID, object : CompletionHandler {
            override fun onSuccess() {
                // Success sends back only the api name, with no data.
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                // The store's code and desc are passed straight into the failure response, so the
                // caller sees the store's own error.
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Cancel a pending battle request.
     * Params: liveID (String), battleID (String), userIDList (List<String>).
     */
    fun cancelBattleRequest(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        // userIDList may arrive as a real list or as a JSON array string. In the list case,
        // entries that are not strings are dropped, so ["a", 3, null] becomes ["a"]. A string that
        // fails to parse, or any other type, gives an empty list.
        val userIDList = when (val raw = params?.get("userIDList")) {
            is List<*> -> raw.mapNotNull { it as? String }
            is String -> runCatching { sharedGson.fromJson(raw, List::class.java) as? List<String> }.getOrNull() ?: emptyList()
            else -> emptyList()
        }
        BattleStore.create(liveID ?: "").cancelBattleRequest(battleID, userIDList, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Exit a battle.
     * Params: liveID (String), battleID (String).
     */
    fun exitBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        BattleStore.create(liveID ?: "").exitBattle(battleID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Reject a battle invitation.
     * Params: liveID (String), battleID (String).
     */
    fun rejectBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        val battleID = params?.get("battleID") as? String
        BattleStore.create(liveID ?: "").rejectBattle(battleID, object : CompletionHandler {
            override fun onSuccess() {
                callback.invoke(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    /**
     * Send a battle request to target users.
     * Params: liveID (String), config (Map), userIDList (List<String>),
     * timeout (Int, optional, default 0).
     */
    fun requestBattle(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        // config makes a round trip through JSON, from map to JSON text to BattleConfig, so its
        // fields are filled by name. A missing config, a config that is not a map, or a failed
        // parse all fall back to a default BattleConfig().
        val config = (params?.get("config") as? Map<*, *>)?.let { raw ->
            sharedGson.toJson(raw).let { json -> runCatching { sharedGson.fromJson(json, BattleConfig::class.java) }.getOrNull() }
        } ?: BattleConfig()
        val userIDList = when (val raw = params?.get("userIDList")) {
            is List<*> -> raw.mapNotNull { it as? String }
            is String -> runCatching { sharedGson.fromJson(raw, List::class.java) as? List<String> }.getOrNull() ?: emptyList()
            else -> emptyList()
        }
        // Any Number is accepted, because decoded JSON numbers may arrive as Double, and toInt()
        // cuts off the fraction, so 10.7 becomes 10. A missing or non-numeric timeout becomes 0.
        val timeout = (params?.get("timeout") as? Number)?.toInt() ?: 0
        BattleStore.create(liveID ?: "").requestBattle(config, userIDList, timeout, object : BattleRequestCallback {
            override fun onSuccess(battleInfo: BattleInfo, resultMap: Map<String, Int>) {
                // battleInfo is returned as a pre-serialized JSON string.
                val battleInfoJson = sharedGson.toJson(battleInfo)
                // resultMap is passed through unchanged next to the battleInfo JSON string, under
                // fixed keys the caller reads.
                callback.invoke(HybridResponse.success(request.api, mapOf("battleInfo" to battleInfoJson, "resultMap" to resultMap)))
            }

            // BattleRequestCallback reports errors through onError rather than onFailure, but it
            // produces the same failure response shape as the other methods.
            override fun onError(code: Int, desc: String) {
                callback.invoke(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
