package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Listener 注册请求，对象形式。
 *
 * JSON 格式：
 * ```json
 * {
 *   "type": "xxx",
 *   "store": "storeName",
 *   "name": "api名称",
 *   "roomID": "xxx",
 *   "listenerID": "xxx",
 *   "params": {...}
 * }
 * ```
 *
 * @param type 监听器类型。
 * @param store Store 名称。
 * @param name API 名称。
 * @param roomID 房间 ID。
 * @param listenerID 监听器唯一标识。
 * @param params 扩展参数。
 */
data class HybridListenerKey(
    val type: String? = null,
    val store: String,
    val name: String,
    val roomID: String? = null,
    val listenerID: String? = null,
    val params: Map<String, Any?>? = null,
) {
    /** 序列化为 JSON 字符串。 */
    fun toJson(): String {
        // Null fields become JsonNull in the tree instead of being left out, so all six keys are
        // always set; addProperty does the same for a null type.
        val obj = JsonObject()
        obj.addProperty("type", type)
        obj.addProperty("store", store)
        obj.addProperty("name", name)
        obj.add("roomID", if (roomID == null) JsonNull.INSTANCE else JsonPrimitive(roomID))
        obj.add("listenerID", if (listenerID == null) JsonNull.INSTANCE else JsonPrimitive(listenerID))
        // params becomes a nested JSON tree, not a quoted string.
        obj.add("params", if (params == null) JsonNull.INSTANCE else sharedGson.toJsonTree(params))
        return sharedGson.toJson(obj)
    }
}
