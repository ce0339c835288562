/*
 * Maps one search type to the matching SearchStoreImpl suspend call and wraps the outcome in a
 * Result, so exceptions come back as Result.failure instead of propagating.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchType

internal suspend fun searchByTypeCoroutine(
    searchType: SearchType,
    repository: SearchStoreImpl,
    keywords: List<String>,
    searchOption: SearchOption
): Result<Unit> {
    return runCatching {
        when (searchType) {
            SearchType.User -> repository.searchUsersSuspend(keywords, searchOption)
            // Friend search is given only the keywords; searchOption is not passed.
            SearchType.Friend -> repository.searchFriendsSuspend(keywords)
            SearchType.Group -> repository.searchGroupsSuspend(keywords, searchOption)
            SearchType.GroupMember -> repository.searchGroupMembersSuspend(keywords, searchOption)
            SearchType.Message -> repository.searchMessagesSuspend(keywords, searchOption)
        }
    }
}
