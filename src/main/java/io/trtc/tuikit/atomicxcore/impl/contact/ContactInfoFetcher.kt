/*
 * Runs ContactInfoBuilder inside a coroutineScope, which waits for all of the builder's parallel
 * lookups and cancels the rest if one fails. An ErrorCodeException is reported through the
 * handler's onFailure, and any other exception passes through to the caller.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.coroutineScope

class ContactInfoFetcher(
    private val completionHandler: UserInfoCompletionHandler,
    private val repository: ContactStoreImpl,
    private val userIds: List<String>
) {
    suspend fun fetch() {
        try {
            coroutineScope {
                val builder = ContactInfoBuilder(completionHandler, repository, userIds)
                builder.build(this)
            }
        } catch (e: ErrorCodeException) {
            completionHandler.onFailure(e.errorCode, e.errorMessage)
        }
    }
}
