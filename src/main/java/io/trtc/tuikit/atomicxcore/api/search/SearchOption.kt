/*
 * Holds the settings for one search: match mode for several keywords, cloud or local lookup, which
 * result kinds to query, page size and per-kind filters.
 */
package io.trtc.tuikit.atomicxcore.api.search

/**
 * By default searchType joins Friend, Message, Group and GroupMember with or, and each of the
 * three filters is null.
 */
data class SearchOption(
    var keywordListMatchType: KeywordListMatchType = KeywordListMatchType.OR,
    var isCloudSearch: Boolean = false,
    var searchType: SearchType = SearchType.Friend.or(SearchType.Message).or(SearchType.Group).or(SearchType.GroupMember),
    var searchCount: Int = 20,
    var userFilter: UserSearchFilter? = null,
    var groupMemberFilter: GroupMemberSearchFilter? = null,
    var messageFilter: MessageSearchFilter? = null
)
