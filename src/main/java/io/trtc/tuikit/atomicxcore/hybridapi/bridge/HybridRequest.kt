package io.trtc.tuikit.atomicxcore.hybridapi.bridge

/**
 * HybridApi JSON 路由请求体。
 *
 * JSON 格式：
 * ```json
 * { "api": "method1", "params": { "key": "value" } }
 * ```
 *
 * @param api 静态 API 名称。
 * @param params 请求参数，具体字段由各 API 约定。
 */
data class HybridRequest(
    val api: String,
    val params: Map<String, Any?>? = null,
)
