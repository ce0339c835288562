/*
 * Routes hybrid barrage requests to a BarrageStore looked up by the request's liveID on every
 * call. Text and custom messages are sent asynchronously. The callback then gets a success or a
 * failure response, carrying the store's code and description, only when the CompletionHandler
 * fires. Local tips are appended synchronously and reported as success at once. Missing string
 * parameters default to an empty string, so calls still go ahead with an empty liveID or text
 * rather than being rejected.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class BarrageAPI(private val context: Context) {
    fun sendTextMessage(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val text = params?.get("text") as? String ?: ""
        val extensionInfoParam = params?.get("extensionInfo")
        // Accepts either a map (only String-to-String entries kept) or a JSON string
        val extensionInfo: Map<String, String>? = when (extensionInfoParam) {
            is Map<*, *> -> {
                // LinkedHashMap keeps the caller's key order. Entries with a non-String key or
                // value, such as {"level": 3}, are silently dropped.
                val convertedExtensionInfo = LinkedHashMap<String, String>()
                for ((key, value) in extensionInfoParam) {
                    if (key is String && value is String) {
                        convertedExtensionInfo[key] = value
                    }
                }
                convertedExtensionInfo
            }
            is String -> try {
                // A JSON string is decoded by the shared Gson instance. Malformed JSON is caught
                // below and leaves extensionInfo null, so the message goes out without extension
                // data.
                sharedGson.fromJson(extensionInfoParam, Map::class.java) as Map<String, String>?
            } catch (e: Exception) {
                null
            }
            else -> null
        }
        // The store is obtained per call from liveID rather than held by this class, so each
        // request targets the room it names.
        val barrageStore = BarrageStore.create(liveID)
        barrageStore.sendTextMessage(
            text,
            extensionInfo,
            object : CompletionHandler {
                override fun onSuccess() {
                    callback.invoke(HybridResponse.success(request.api))
                }
                override fun onFailure(code: Int, desc: String) {
                    callback.invoke(HybridResponse.failure(request.api, code, desc))
                }
            }
        )
    }
    fun appendLocalTip(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val messageParam = params?.get("message")
        // Falls back to an empty tip when the message is missing or cannot be parsed
        val message: Barrage = when (messageParam) {
            is Map<*, *> -> {
                // The map is round-tripped through JSON so that Gson can fill Barrage's fields
                // from its keys by name.
                val json = sharedGson.toJson(messageParam)
                try {
                    sharedGson.fromJson(json, Barrage::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        } ?: Barrage()
        val barrageStore = BarrageStore.create(liveID)
        barrageStore.appendLocalTip(message)
        // Success is reported as soon as appendLocalTip returns, because no completion handler is
        // involved.
        callback.invoke(HybridResponse.success(request.api))
    }
    fun sendCustomMessage(request: HybridRequest, callback: (String) -> Unit) {
        val params = RequestParamsHelper.getRequestParams(request, "request", callback, "callback")
        val liveID = params?.get("liveID") as? String ?: ""
        val businessID = params?.get("businessID") as? String ?: ""
        // data is passed through as an opaque string. A non-string value, such as a nested object,
        // fails the cast and is sent as an empty string.
        val data = params?.get("data") as? String ?: ""
        val barrageStore = BarrageStore.create(liveID)
        barrageStore.sendCustomMessage(
            businessID,
            data,
            object : CompletionHandler {
                override fun onSuccess() {
                    callback.invoke(HybridResponse.success(request.api))
                }
                override fun onFailure(code: Int, desc: String) {
                    callback.invoke(HybridResponse.failure(request.api, code, desc))
                }
            }
        )
    }
}
