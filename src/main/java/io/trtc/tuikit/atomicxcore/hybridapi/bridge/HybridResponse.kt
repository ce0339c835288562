package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * HybridApi JSON 路由响应体。
 *
 * JSON 格式：
 * ```json
 * { "api": "method1", "code": 0, "message": null, "data": { "key": "value" } }
 * ```
 *
 * @param api API 名称。
 * @param code 返回码，`0` 表示成功。
 * @param message 描述信息。
 * @param data 响应数据，具体结构由各 API 约定。
 */
data class HybridResponse(
    val api: String,
    val code: Int,
    val message: String? = null,
    val data: Any? = null,
) {
    /** 序列化为 JSON 字符串。 */
    fun toJson(): String = sharedGson.toJson(this)

    /**
     * Both helpers return the JSON string, not the object. success always sends code 0, so a
     * failure built with code 0 would read as success.
     */
    companion object {
        /** 构建成功响应。 */
        fun success(api: String, data: Any? = null): String =
            HybridResponse(api = api, code = 0, data = data).toJson()

        /** 构建错误响应。 */
        fun failure(api: String, code: Int, message: String, data: Any? = null): String =
            HybridResponse(api = api, code = code, message = message, data = data).toJson()
    }
}
