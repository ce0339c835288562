/*
 * Reloads the blacklist from the store and publishes its contacts as the store's blackList,
 * reporting success or the error code to the handler.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

/**
 * 刷新黑名单
 */
suspend fun refreshContacts(
    store: ContactStoreImpl,
    completion: CompletionHandler?
) {
    try {
        val blackIds = store.fetchBlackListSuspend()
        val blackContacts = blackIds.values.toList()
        store.blackList.value = blackContacts
        completion?.onSuccess()
    } catch (e: ErrorCodeException) {
        completion?.onFailure(e.errorCode, e.errorMessage)
    }
}
