/*
 * Runs refreshAllContacts in a child coroutineScope and reports any ErrorCodeException it throws
 * to the handler instead of letting it escape.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.coroutineScope

/**
 * 带异常处理的刷新联系人列表
 */
suspend fun refreshContactsSafely(
    store: ContactStoreImpl,
    completion: CompletionHandler?
) {
    try {
        // The scope does not return until the parallel fetches started inside it have finished.
        coroutineScope {
            refreshAllContacts(store, this, completion)
        }
    } catch (e: ErrorCodeException) {
        completion?.onFailure(e.errorCode, e.errorMessage)
    }
}
