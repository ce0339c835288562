package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/**
 * The chat APIs' replies to the page: a success (code 0, with optional data) or a failure with
 * the store's code and message, each as the JSON of a HybridResponse for the request's api.
 */
internal fun chatSuccess(request: HybridRequest, data: Any? = null): String =
    HybridResponse.success(request.api, data)

internal fun chatFailure(request: HybridRequest, code: Int, message: String): String =
    HybridResponse.failure(request.api, code, message)

/** A completion that replies to the page once the store has answered. */
internal fun chatCompletionHandler(request: HybridRequest, callback: (String) -> Unit): CompletionHandler =
    object : CompletionHandler {
        override fun onSuccess() {
            callback(chatSuccess(request))
        }

        override fun onFailure(code: Int, desc: String) {
            callback(chatFailure(request, code, desc))
        }
    }
