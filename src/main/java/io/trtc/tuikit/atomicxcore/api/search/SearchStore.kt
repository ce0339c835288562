/*
 * Defines the search entry point: search takes keywords and a SearchOption, searchMore continues
 * for one SearchType, and results are read through searchState, not returned.
 */
package io.trtc.tuikit.atomicxcore.api.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.impl.search.SearchStoreImpl

abstract class SearchStore {

    abstract val searchState: SearchState

    abstract fun search(
        keywords: List<String>,
        option: SearchOption,
        handler: CompletionHandler? = null
    )

    abstract fun searchMore(
        type: SearchType,
        handler: CompletionHandler? = null
    )

    companion object {
        @JvmStatic
        fun create(): SearchStore {
            // Each call builds a new SearchStoreImpl instance.
            return SearchStoreImpl()
        }
    }
}
