/*
 * Runs one search per requested type concurrently in the receiver scope, waits for all of them,
 * then reports a single outcome to the optional handler.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.searchAllCoroutine(
    searchTypes: ArrayList<SearchType>,
    handler: CompletionHandler?,
    repository: SearchStoreImpl,
    keywords: List<String>,
    searchOption: SearchOption
) {
    // Each type gets its own async child, and searchByTypeCoroutine returns a Result rather than
    // throwing, so one failing type does not cancel the others.
    val deferred = searchTypes.map { searchType ->
        async { searchByTypeCoroutine(searchType, repository, keywords, searchOption) }
    }
    val results = deferred.awaitAll()

    // The first failed search, if any, decides the reported error.
    val failure = results.firstOrNull { it.isFailure }
    if (failure == null) {
        handler?.onSuccess()
    } else {
        // A failure that is not an ErrorCodeException is reported as code -1 with a generic
        // message.
        val exception = failure.exceptionOrNull() as? ErrorCodeException
        handler?.onFailure(
            exception?.errorCode ?: -1,
            exception?.message ?: "Search failed"
        )
    }
}
