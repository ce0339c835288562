/*
 * Callback that runs a live action request and reports back through the given completion handler.
 */
package app.live.layout

import io.trtc.tuikit.atomicxcore.api.CompletionHandler

fun interface LiveActionCallback {
    fun perform(request: LiveActionRequest, completion: CompletionHandler)
}
