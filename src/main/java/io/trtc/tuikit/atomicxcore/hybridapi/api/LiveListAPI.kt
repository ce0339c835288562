/*
 * Adapts loosely typed hybrid requests to calls on the shared LiveListStore singleton and reports
 * each outcome as a string through the supplied callback. Each method reads values from
 * request.params using safe casts and defaults, then calls the matching store operation. The
 * store's onSuccess is mapped to HybridResponse.success, sometimes with a Gson-serialized payload,
 * and onFailure to HybridResponse.failure with the code and description. The methods share only
 * the store singleton and sharedGson, and the class keeps no state between calls.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import android.content.Context
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.MetaDataCompletionHandler
import io.trtc.tuikit.atomicxcore.api.live.SeatLayoutTemplate
import io.trtc.tuikit.atomicxcore.api.live.StopLiveCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridResponse
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class LiveListAPI(private val context: Context) {
    fun createLive(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveInfoRaw = params?.get("liveInfo")
        @Suppress("UNCHECKED_CAST")
        val liveInfo = (liveInfoRaw as? Map<String, Any?>)?.let {
            val json = sharedGson.toJson(it)
            // Malformed input falls back to the default live info
            try {
                sharedGson.fromJson(json, LiveInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)

        // The LiveInfo returned by the store, not the one built here, is serialized into the
        // success response.
        LiveListStore.shared().createLive(liveInfo, object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {
                callback(HybridResponse.success(request.api, sharedGson.toJson(liveInfo)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun endLive(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        // The store call takes only the handler, and success returns the statistics object
        // serialized by Gson.
        LiveListStore.shared().endLive(object : StopLiveCompletionHandler {
            override fun onSuccess(statisticsData: TUILiveListManager.LiveStatisticsData) {
                callback(HybridResponse.success(request.api, sharedGson.toJson(statisticsData)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun fetchLiveList(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        val cursor = params?.get("cursor") as? String
        // Number covers whatever numeric type the bridge produced, so 15.0 becomes 15. A missing
        // or non-numeric count gives 20, and a missing cursor is passed on as null.
        val count = (params?.get("count") as? Number)?.toInt() ?: 20

        // Success answers with no data body, only the api name.
        LiveListStore.shared().fetchLiveList(cursor, count, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun joinLive(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        // A missing or non-string liveID is passed to joinLive as an empty string rather than
        // rejected here.
        val liveId = params?.get("liveID") as? String ?: ""

        LiveListStore.shared().joinLive(liveId, object : LiveInfoCompletionHandler {
            override fun onSuccess(liveInfo: LiveInfo) {
                callback(HybridResponse.success(request.api, sharedGson.toJson(liveInfo)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun leaveLive(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        // The store call takes only the handler, and success answers with no data body.
        LiveListStore.shared().leaveLive(object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun queryMetaData(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        // A list keeps only its string elements, so ["a", 1, "b"] becomes ["a", "b"]. A parameter
        // of any other type, or none, yields an empty key list.
        @Suppress("UNCHECKED_CAST")
        val keys = when (val rawKeys = params?.get("keys")) {
            is List<*> -> rawKeys.mapNotNull { it as? String }
            is String -> {
                // Keys may also arrive as a JSON array string
                (try {
                    // Gson parses into an untyped List. A string that is not a JSON array throws,
                    // and the catch turns that into an empty key list.
                    sharedGson.fromJson(rawKeys, List::class.java)
                } catch (e: Exception) {
                    null
                }) as List<String>? ?: emptyList()
            }
            else -> emptyList()
        }

        // The returned key-value map is serialized as a JSON object in the success response.
        LiveListStore.shared().queryMetaData(keys, object : MetaDataCompletionHandler {
            override fun onSuccess(metaData: HashMap<String, String>) {
                callback(HybridResponse.success(request.api, sharedGson.toJson(metaData)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun reset(request: HybridRequest, callback: (String) -> Unit) {
        // Runs synchronously with no completion handler, so success is reported right after the
        // store call returns.
        LiveListStore.shared().reset()
        callback(HybridResponse.success(request.api))
    }

    fun updateLiveInfo(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        val infoRaw = params?.get("liveInfo")
        // Uses the same JSON round trip and default as createLive, so a missing liveInfo still
        // sends a default LiveInfo to the store.
        @Suppress("UNCHECKED_CAST")
        val liveInfo = (infoRaw as? Map<String, Any?>)?.let {
            val json = sharedGson.toJson(it)
            // Malformed input falls back to the default live info
            try {
                sharedGson.fromJson(json, LiveInfo::class.java)
            } catch (e: Exception) {
                null
            }
        } ?: LiveInfo(seatTemplate = SeatLayoutTemplate.VideoDynamicGrid9Seats)
        val flagsRaw = params?.get("modifyFlagList") as? List<*>
        // String flags must match an enum constant name exactly, and numeric flags are taken as an
        // ordinal index. For example, 0 picks the first ModifyFlag constant, while an unknown name
        // or an out-of-range index is dropped. A missing list gives no flags.
        val modifyFlagList = flagsRaw?.mapNotNull {
            when (it) {
                is String -> try { LiveInfo.ModifyFlag.valueOf(it) } catch (_: IllegalArgumentException) { null }
                is Number -> try { LiveInfo.ModifyFlag.values().getOrNull(it.toInt()) } catch (_: Exception) { null }
                else -> null
            }
        } ?: emptyList()

        // Success answers with no data body.
        LiveListStore.shared().updateLiveInfo(liveInfo, modifyFlagList, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }

    fun updateLiveMetaData(request: HybridRequest, callback: (String) -> Unit) {
        val params = request.params
        val liveID = params?.get("liveID") as? String
        @Suppress("UNCHECKED_CAST")
        val metaData = when (val rawMetaData = params?.get("metaData")) {
            is Map<*, *> -> {
                // Only entries whose key and value are both strings are copied, so {"a": "x", "b":
                // 2} becomes {"a": "x"}.
                val result = HashMap<String, String>()
                rawMetaData.forEach { (key, value) ->
                    if (key is String && value is String) {
                        result[key] = value
                    }
                }
                result
            }
            is String -> {
                // Meta data may also arrive as a JSON object string
                (try {
                    // Gson parses into an untyped HashMap. A string that is not a JSON object
                    // throws, and the catch turns that into an empty map.
                    sharedGson.fromJson(rawMetaData, HashMap::class.java)
                } catch (e: Exception) {
                    null
                }) as HashMap<String, String>? ?: HashMap()
            }
            else -> HashMap()
        }

        // Success answers with no data body, and failures pass the store's code and description
        // through unchanged.
        LiveListStore.shared().updateLiveMetaData(metaData, object : CompletionHandler {
            override fun onSuccess() {
                callback(HybridResponse.success(request.api))
            }

            override fun onFailure(code: Int, desc: String) {
                callback(HybridResponse.failure(request.api, code, desc))
            }
        })
    }
}
