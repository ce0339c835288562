/*
 * Loads the next page for one search type, reusing the keywords stored on the repository by the
 * earlier search, and reports the outcome to the optional handler. Each branch first checks that
 * type's has-more flag; when the flag is false nothing is fetched and the handler still gets
 * onSuccess. Paging errors are thrown as ErrorCodeException inside runCatching and turned into
 * handler codes at the end.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.ErrorCodeException

internal suspend fun searchMoreCoroutine(
    searchType: SearchType,
    repository: SearchStoreImpl,
    searchOption: SearchOption,
    handler: CompletionHandler?
) {
    val result = runCatching {
        // Dispatch compares the underlying value, so any value not listed falls through to else
        // and fails with 6017.
        when (searchType.value) {
            SearchType.User.value -> {
                if (repository.userHasMore.value) {
                    val keywords = repository.keywords
                    repository.searchUsersSuspend(keywords, searchOption)
                }
            }
            SearchType.Friend.value -> {
                if (repository.friendHasMore.value) {
                    // Friend results cannot be paged: when more results are flagged, the call
                    // fails with 6017 instead of fetching.
                    throw ErrorCodeException(
                        6017,
                        "Friend search does not support pagination"
                    )
                }
            }
            SearchType.Group.value -> {
                if (repository.groupHasMore.value) {
                    // Only cloud search can page groups; a local search with more results pending
                    // fails with 6017.
                    if (!searchOption.isCloudSearch) {
                        throw ErrorCodeException(
                            6017,
                            "Local group search does not support pagination"
                        )
                    }
                    val keywords = repository.keywords
                    repository.searchGroupsSuspend(keywords, searchOption)
                }
            }
            SearchType.GroupMember.value -> {
                if (repository.groupMemberHasMore.value) {
                    if (!searchOption.isCloudSearch) {
                        throw ErrorCodeException(
                            6017,
                            "Local group member search does not support pagination"
                        )
                    }
                    val keywords = repository.keywords
                    repository.searchGroupMembersSuspend(keywords, searchOption)
                }
            }
            SearchType.Message.value -> {
                if (repository.messageHasMore.value) {
                    val keywords = repository.keywords
                    repository.searchMessagesSuspend(keywords, searchOption)
                }
            }
            else -> throw ErrorCodeException(6017, "Invalid search type")
        }
    }
    if (result.isSuccess) {
        handler?.onSuccess()
    } else {
        // A failure that is not an ErrorCodeException defaults to code 6017 with a generic
        // message, unlike the -1 used by searchAllCoroutine.
        val exception = result.exceptionOrNull() as? ErrorCodeException
        handler?.onFailure(
            exception?.errorCode ?: 6017,
            exception?.message ?: "Search more failed"
        )
    }
}
