/*
 * Runs keyword searches over users, friends, groups, group members and messages through the IM SDK
 * and publishes each kind's results as read-only StateFlows in searchState. search validates its
 * input, resets the state of each selected kind, then runs the kinds one after another in a
 * coroutine. searchMore reuses the saved keywords and option to fetch the next page of a single
 * kind. Each kind keeps a cursor, which is empty before its first page, and list, total-count and
 * has-more flows. Every SDK callback is bridged into a suspend function that resumes once with a
 * value or an exception, so one failure ends the whole run and is reported through the completion.
 */
package io.trtc.tuikit.atomicxcore.impl.search

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMFriendSearchParam
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchParam
import com.tencent.imsdk.v2.V2TIMGroupMemberSearchResult
import com.tencent.imsdk.v2.V2TIMGroupSearchParam
import com.tencent.imsdk.v2.V2TIMGroupSearchResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserSearchParam
import com.tencent.imsdk.v2.V2TIMUserSearchResult
import com.tencent.imsdk.v2.V2TIMValueCallback

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupType
import io.trtc.tuikit.atomicxcore.api.login.Gender
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.api.login.UserProfile
import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.search.FriendSearchInfo
import io.trtc.tuikit.atomicxcore.api.search.GroupSearchInfo
import io.trtc.tuikit.atomicxcore.api.search.KeywordListMatchType
import io.trtc.tuikit.atomicxcore.api.search.MessageSearchResultItem
import io.trtc.tuikit.atomicxcore.api.search.SearchOption
import io.trtc.tuikit.atomicxcore.api.search.SearchState
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.api.search.SearchType
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoConverter

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class SearchStoreImpl : SearchStore() {

    /**
     * Set only by a search call that passes validation; it stays null until then, and searchMore
     * refuses to run while it is null.
     */
    private var lastSearchOption: SearchOption? = null
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope or other running launches.
     * The Main dispatcher means the launched bodies, including the completion calls, run on the
     * main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Replaced on each accepted search. searchMore sends these keywords rather than taking new
     * ones.
     */
    internal var keywords: List<String> = emptyList()

    /**
     * An empty cursor means the next request for that kind is a first page. There is no friend
     * cursor because friend search returns everything at once. messageCursor holds either a local
     * page index as text or a cloud cursor, depending on isCloudSearch.
     */
    private var userCursor: String = ""
    private var groupCursor: String = ""
    private var groupMemberCursor: String = ""
    private var messageCursor: String = ""

    /**
     * Each kind has a list, total and has-more triple. Has-more starts at true so a first
     * searchMore is not blocked before any search has run.
     */
    private val userList = MutableStateFlow<List<UserProfile>>(emptyList())
    private val userTotalCount = MutableStateFlow(0)
    internal val userHasMore = MutableStateFlow(true)
    private val friendList = MutableStateFlow<List<FriendSearchInfo>>(emptyList())
    private val friendTotalCount = MutableStateFlow(0)
    internal val friendHasMore = MutableStateFlow(true)
    private val groupList = MutableStateFlow<List<GroupSearchInfo>>(emptyList())
    private val groupTotalCount = MutableStateFlow(0)
    internal val groupHasMore = MutableStateFlow(true)
    /**
     * Group members are grouped by the ID of the group they were found in.
     */
    private val groupMemberList = MutableStateFlow<Map<String, List<GroupMember>>>(emptyMap())
    private val groupMemberTotalCount = MutableStateFlow(0)
    internal val groupMemberHasMore = MutableStateFlow(true)
    private val messageList = MutableStateFlow<List<MessageSearchResultItem>>(emptyList())
    private val messageTotalCount = MutableStateFlow(0)
    internal val messageHasMore = MutableStateFlow(true)

    /**
     * The arguments are positional and follow the same per-kind order as the fields above.
     * Reordering them would wire flows to the wrong state slots.
     */
    override val searchState = SearchState(
        userList.asStateFlow(),
        userTotalCount.asStateFlow(),
        userHasMore.asStateFlow(),
        friendList.asStateFlow(),
        friendTotalCount.asStateFlow(),
        friendHasMore.asStateFlow(),
        groupList.asStateFlow(),
        groupTotalCount.asStateFlow(),
        groupHasMore.asStateFlow(),
        groupMemberList.asStateFlow(),
        groupMemberTotalCount.asStateFlow(),
        groupMemberHasMore.asStateFlow(),
        messageList.asStateFlow(),
        messageTotalCount.asStateFlow(),
        messageHasMore.asStateFlow()
    )

    override fun search(
        keywordList: List<String>,
        option: SearchOption,
        completion: CompletionHandler?
    ) {
        // The metric is reported before validation, so rejected calls are counted too.
        DataReport.reportAtomicMetrics(AtomicMetrics.SEARCH)
        // Each validation failure calls the completion synchronously and returns before any saved
        // state or flow is touched.
        if (keywordList.isEmpty()) {
            completion?.onFailure(6017, "Keyword list cannot be empty")
            return
        }
        // searchType is a bit set of SearchType flags, and a value of 0 means no kind was chosen.
        if (option.searchType.value == 0) {
            completion?.onFailure(6017, "Search type cannot be empty")
            return
        }
        // This check keeps searchCount away from zero, which the local message page math later
        // divides by.
        if (option.searchCount == 0) {
            completion?.onFailure(6017, "Search count must be greater than 0")
            return
        }

        // These are saved only after validation, so searchMore always works from the last accepted
        // search.
        keywords = keywordList
        lastSearchOption = option

        // Only the selected kinds are reset. Kinds not selected keep the results of earlier
        // searches, and the clearing is visible to observers before the SDK calls start.
        val searchTypes = option.searchType
        if (searchTypes.contains(SearchType.User)) {
            userCursor = ""
            userList.value = emptyList()
            userTotalCount.value = 0
            userHasMore.value = true
        }
        if (searchTypes.contains(SearchType.Friend)) {
            friendList.value = emptyList()
            friendTotalCount.value = 0
            friendHasMore.value = true
        }
        if (searchTypes.contains(SearchType.Group)) {
            groupCursor = ""
            groupList.value = emptyList()
            groupTotalCount.value = 0
            groupHasMore.value = true
        }
        if (searchTypes.contains(SearchType.GroupMember)) {
            groupMemberCursor = ""
            groupMemberList.value = emptyMap()
            groupMemberTotalCount.value = 0
            groupMemberHasMore.value = true
        }
        if (searchTypes.contains(SearchType.Message)) {
            messageCursor = ""
            messageList.value = emptyList()
            messageTotalCount.value = 0
            messageHasMore.value = true
        }

        // The order is fixed as User, Friend, Group, GroupMember, Message, whatever the bit layout
        // of the flags. isLoadMore is false for every one of them.
        val types = mutableListOf<SearchType>()
        if (option.searchType.contains(SearchType.User)) types.add(SearchType.User)
        if (option.searchType.contains(SearchType.Friend)) types.add(SearchType.Friend)
        if (option.searchType.contains(SearchType.Group)) types.add(SearchType.Group)
        if (option.searchType.contains(SearchType.GroupMember)) types.add(SearchType.GroupMember)
        if (option.searchType.contains(SearchType.Message)) types.add(SearchType.Message)
        scope.launch {
            // Types run one at a time in this fixed order. An SDK error is thrown out of the loop,
            // so later types are skipped and completion gets onFailure.
            try {
                for (type in types) {
                    searchInternal(keywordList, option, type, false)
                }
            } catch (e: Exception) {
                // The failure code is -1 with the exception text. Kinds that finished before the
                // failing one keep their new results.
                completion?.onFailure(-1, e.message ?: "")
                return@launch
            }
            // Success is reported only after every selected kind has completed.
            completion?.onSuccess()
        }
    }

    /**
     * Fetches the next page of one kind using the cursor that the previous calls for that kind
     * left behind.
     */
    override fun searchMore(searchType: SearchType, completion: CompletionHandler?) {
        val option = lastSearchOption
        if (option == null) {
            completion?.onFailure(6017, "Please call search first")
            return
        }
        // bitCount checks that exactly one flag is set. A value with the User and Group bits both
        // set has a bitCount of 2 and is rejected with code 6017.
        if (searchType.value == 0 || Integer.bitCount(searchType.value) != 1) {
            completion?.onFailure(6017, "searchMore only supports single search type")
            return
        }
        scope.launch {
            try {
                // The saved keywords from the last search are used here, not the current keyword
                // list of the caller.
                searchInternal(keywords, option, searchType, true)
            } catch (e: Exception) {
                completion?.onFailure(-1, e.message ?: "")
                return@launch
            }
            completion?.onSuccess()
        }
    }

    /**
     * Routes one kind to its search function. isLoadMore only matters for Friend, because the
     * other kinds tell pages apart by their own cursors.
     */
    private suspend fun searchInternal(
        keywords: List<String>,
        option: SearchOption,
        searchType: SearchType,
        isLoadMore: Boolean
    ) {
        when (searchType) {
            SearchType.User -> searchUsersSuspend(keywords, option)
            SearchType.Friend -> {
                // A friend search is a single complete list, so load-more makes no SDK call. The
                // caller still gets onSuccess, and friendHasMore is already false.
                if (isLoadMore) return
                searchFriendsSuspend(keywords)
            }
            SearchType.Group -> searchGroupsSuspend(keywords, option)
            SearchType.GroupMember -> searchGroupMembersSuspend(keywords, option)
            SearchType.Message -> searchMessagesSuspend(keywords, option)
        }
    }

    /**
     * Wraps the callback-based user search in suspendCoroutine. The coroutine resumes with Unit
     * after the flows are updated, or with an exception carrying the SDK code and description.
     */
    internal suspend fun searchUsersSuspend(
        keywords: List<String>,
        option: SearchOption
    ) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMUserSearchParam().apply {
            keywordList = keywords
            // The filter applies only when present, and maxBirthday is set only when the filter's
            // value is non-null, after it is narrowed to Int.
            option.userFilter?.let { filter ->
                gender = filter.gender.value
                minBirthday = filter.minBirthday
                filter.maxBirthday?.toInt()?.let { maxBirthday = it }
            }
            searchCount = option.searchCount
            searchCursor = userCursor
        }
        V2TIMManager.getInstance().searchUsers(param, object : V2TIMValueCallback<V2TIMUserSearchResult> {
            override fun onSuccess(result: V2TIMUserSearchResult) {
                // The first-page check must read the cursor before it is overwritten below.
                // Otherwise every page after the first would replace the list instead of appending
                // to it.
                val isFirstPage = userCursor.isEmpty()
                userCursor = result.nextCursor ?: ""
                // Profiles without a userID are dropped, and a null list counts as an empty page.
                val newResults = result.userProfileList?.mapNotNull { it.toUserProfile() } ?: emptyList()
                if (isFirstPage) {
                    userList.value = newResults
                } else {
                    userList.value = userList.value + newResults
                }
                // The total comes from the server and can exceed the number of loaded items. For
                // example, a total of 50 with 20 loaded and isFinished false means more pages
                // remain.
                userTotalCount.value = result.totalCount.toInt()
                userHasMore.value = !result.isFinished
                continuation.resume(Unit)
            }

            override fun onError(code: Int, desc: String?) {
                continuation.resumeWithException(
                    Exception("SearchStore：searchUsers failed, code: $code, desc: $desc")
                )
            }
        })
    }

    /**
     * Matches friends by user ID, nickname and remark with no count or cursor, so one call yields
     * the full result.
     */
    internal suspend fun searchFriendsSuspend(keywords: List<String>) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMFriendSearchParam().apply {
            this.keywordList = keywords
            setSearchUserID(true)
            setSearchNickName(true)
            setSearchRemark(true)
        }
        V2TIMManager.getFriendshipManager().searchFriends(param, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
            override fun onSuccess(result: List<V2TIMFriendInfoResult>) {
                // Friends without info or a userID are dropped, and the total count is the number
                // kept rather than a server figure.
                val results = result.mapNotNull { it.friendInfo?.toFriendSearchInfo() }
                friendList.value = results
                friendTotalCount.value = results.size
                friendHasMore.value = false
                continuation.resume(Unit)
            }

            override fun onError(code: Int, desc: String?) {
                continuation.resumeWithException(
                    Exception("SearchStore：searchFriends failed, code: $code, desc: $desc")
                )
            }
        })
    }

    internal suspend fun searchGroupsSuspend(
        keywords: List<String>,
        option: SearchOption
    ) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMGroupSearchParam().apply {
            keywordList = keywords
            // Cloud search pages with a count and cursor and takes a match mode. Local search
            // instead selects the fields to match, here group ID and name.
            if (option.isCloudSearch) {
                searchCount = option.searchCount
                searchCursor = groupCursor
                // OR maps to 0, and any other match type maps to 1.
                keywordListMatchType = if (option.keywordListMatchType == KeywordListMatchType.OR) 0 else 1
            } else {
                setSearchGroupID(true)
                setSearchGroupName(true)
            }
        }
        if (option.isCloudSearch) {
            V2TIMManager.getGroupManager().searchCloudGroups(param, object : V2TIMValueCallback<V2TIMGroupSearchResult> {
                override fun onSuccess(result: V2TIMGroupSearchResult) {
                    // As with users, the page kind is decided from the cursor before the new
                    // cursor replaces it.
                    val isFirstPage = groupCursor.isEmpty()
                    groupCursor = result.nextCursor ?: ""
                    val newResults = result.groupInfoList?.mapNotNull { it.toGroupSearchInfo() } ?: emptyList()
                    if (isFirstPage) {
                        groupList.value = newResults
                    } else {
                        groupList.value = groupList.value + newResults
                    }
                    groupTotalCount.value = result.totalCount.toInt()
                    groupHasMore.value = !result.isFinished
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(
                        Exception("SearchStore：searchCloudGroups failed, code: $code, desc: $desc")
                    )
                }
            })
        } else {
            V2TIMManager.getGroupManager().searchGroups(param, object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
                override fun onSuccess(result: List<V2TIMGroupInfo>) {
                    // A local search replaces the list in one go and sets has-more to false.
                    // groupCursor is left untouched because local search does not use it.
                    val newResults = result.mapNotNull { it.toGroupSearchInfo() }
                    groupList.value = newResults
                    groupTotalCount.value = newResults.size
                    groupHasMore.value = false
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(
                        Exception("SearchStore：searchGroups failed, code: $code, desc: $desc")
                    )
                }
            })
        }
    }

    internal suspend fun searchGroupMembersSuspend(
        keywords: List<String>,
        option: SearchOption
    ) = suspendCoroutine<Unit> { continuation ->
        val param = V2TIMGroupMemberSearchParam().apply {
            keywordList = keywords
            // The search is limited to specific groups only when the filter supplies a non-empty
            // ID list.
            option.groupMemberFilter?.groupIDList?.takeIf { it.isNotEmpty() }?.let {
                groupIDList = it
            }

            if (option.isCloudSearch) {
                searchCount = option.searchCount
                searchCursor = groupMemberCursor
                keywordListMatchType = if (option.keywordListMatchType == KeywordListMatchType.OR) 0 else 1
            } else {
                // A local search matches on user ID, nickname, remark and name card, and has no
                // paging.
                setSearchMemberUserID(true)
                setSearchMemberNickName(true)
                setSearchMemberRemark(true)
                setSearchMemberNameCard(true)
            }
        }
        if (option.isCloudSearch) {
            V2TIMManager.getGroupManager().searchCloudGroupMembers(param, object : V2TIMValueCallback<V2TIMGroupMemberSearchResult> {
                override fun onSuccess(result: V2TIMGroupMemberSearchResult) {
                    val isFirstPage = groupMemberCursor.isEmpty()
                    // Items without a group ID are skipped. Groups whose members all fail
                    // conversion are left out, so the map never holds an empty list from a cloud
                    // page.
                    val groupMap = mutableMapOf<String, MutableList<GroupMember>>()
                    result.searchResultItems?.forEach { item ->
                        val groupID = item.groupID ?: return@forEach
                        val members = mutableListOf<GroupMember>()
                        item.memberInfoList?.forEach { member ->
                            member.toGroupMember()?.let { members.add(it) }
                        }
                        if (members.isNotEmpty()) groupMap[groupID] = members
                    }
                    if (isFirstPage) {
                        groupMemberList.value = groupMap
                    } else {
                        // Merging copies the map and each touched list, so lists already emitted
                        // are not mutated and the flow receives a new map. For example, {g1:[a]}
                        // plus a page of {g1:[b], g2:[c]} becomes {g1:[a,b], g2:[c]}.
                        val current = groupMemberList.value.toMutableMap()
                        groupMap.forEach { (groupID, members) ->
                            val existing = current[groupID]?.toMutableList() ?: mutableListOf()
                            existing.addAll(members)
                            current[groupID] = existing
                        }
                        groupMemberList.value = current
                    }
                    // The cursor is replaced only after isFirstPage was taken above, so the order
                    // of these steps is safe.
                    groupMemberCursor = result.nextCursor ?: ""
                    groupMemberTotalCount.value = result.totalCount.toInt()
                    groupMemberHasMore.value = !result.isFinished
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(
                        Exception("SearchStore：searchCloudGroupMembers failed, code: $code, desc: $desc")
                    )
                }
            })
        } else {
            V2TIMManager.getGroupManager().searchGroupMembers(param, object : V2TIMValueCallback<MutableMap<String, MutableList<V2TIMGroupMemberFullInfo>>> {
                override fun onSuccess(result: MutableMap<String, MutableList<V2TIMGroupMemberFullInfo>>?) {
                    // A null result clears the state, resumes the coroutine and returns from
                    // onSuccess so the code below does not run.
                    val resultMap = result ?: run {
                        groupMemberList.value = emptyMap()
                        groupMemberTotalCount.value = 0
                        groupMemberHasMore.value = false
                        continuation.resume(Unit)
                        return
                    }
                    val map = mutableMapOf<String, MutableList<GroupMember>>()
                    resultMap.forEach { (groupID, members) ->
                        map[groupID] = members.mapNotNull { it.toGroupMember() }.toMutableList()
                    }
                    groupMemberList.value = map
                    // The total is the sum of member counts across groups. For example, groups
                    // holding 3 and 1 members give 4.
                    groupMemberTotalCount.value = map.values.sumOf { it.size }
                    groupMemberHasMore.value = false
                    continuation.resume(Unit)
                }

                override fun onError(code: Int, desc: String?) {
                    continuation.resumeWithException(
                        Exception("SearchStore：searchGroupMembers failed, code: $code, desc: $desc")
                    )
                }
            })
        }
    }

    /**
     * Builds one parameter object, then follows the local or the cloud paging path. The SDK work
     * is done through the two suspend wrappers below, and results flow into updateMessageResults.
     */
    internal suspend fun searchMessagesSuspend(
        keywords: List<String>,
        option: SearchOption
    ) {
        val param = V2TIMMessageSearchParam().apply {
            keywordList = keywords
            option.messageFilter?.let { filter ->
                conversationID = filter.conversationID
                searchTimePosition = filter.searchTimePosition
                searchTimePeriod = filter.searchTimePeriod
                senderUserIDList = filter.senderUserIDList
                // Known message types map to SDK element types, and any other type maps to 0.
                messageTypeList = filter.messageTypeList?.map { type ->
                    when (type) {
                        MessageType.TEXT -> V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                        MessageType.IMAGE -> V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE
                        MessageType.VIDEO -> V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO
                        MessageType.FILE -> V2TIMMessage.V2TIM_ELEM_TYPE_FILE
                        MessageType.CUSTOM -> V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                        MessageType.FACE -> V2TIMMessage.V2TIM_ELEM_TYPE_FACE
                        MessageType.SOUND -> V2TIMMessage.V2TIM_ELEM_TYPE_SOUND
                        MessageType.SYSTEM -> V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS
                        else -> 0
                    }
                }
            }
        }
        // The search counts as a conversation search only when the filter names a non-empty
        // conversation ID.
        val isConversationSearch = !option.messageFilter?.conversationID.isNullOrEmpty()

        if (!option.isCloudSearch) {
            // Local search pages by index; the cursor holds the next page index as text
            val pageIndex = messageCursor.toIntOrNull() ?: 0
            // After search resets the cursor to "", toIntOrNull gives null, so a fresh search
            // always asks for page 0.
            param.pageIndex = pageIndex
            param.pageSize = option.searchCount
            val result = searchLocalMessagesSuspend(param)
            val isFirstPage = pageIndex == 0
            val newResults = result.messageSearchResultItems?.map { item ->
                item.toSearchResultItem()
            } ?: emptyList()

            val totalCount = result.totalCount
            // This is a ceiling division. A total of 25 with a searchCount of 10 gives 25 / 10 + 1
            // = 3 pages, while a total of 20 gives exactly 2.
            val totalPages = if (totalCount % option.searchCount == 0) {
                totalCount / option.searchCount
            } else {
                totalCount / option.searchCount + 1
            }
            // On page 0 of 3 pages, 0 + 1 < 3 is true. On page 2 it is false, which ends paging.
            val hasMore = pageIndex + 1 < totalPages
            messageCursor = (pageIndex + 1).toString()
            // Later pages of a conversation search skip the conversation lookup, because the merge
            // keeps the first item's name and avatar.
            val resultsWithConversationInfo = if (isFirstPage || !isConversationSearch) {
                attachConversationInfo(newResults)
            } else {
                newResults
            }

            updateMessageResults(isFirstPage, isConversationSearch, resultsWithConversationInfo, result.totalCount, hasMore)
        } else {
            param.searchCount = option.searchCount
            param.searchCursor = messageCursor
            // This is read before the call so that the cursor replaced below cannot affect it.
            val isFirstPage = messageCursor.isEmpty()
            val result = searchCloudMessagesSuspend(param)
            messageCursor = result.searchCursor ?: ""
            val newResults = result.messageSearchResultItems?.map { item ->
                item.toSearchResultItem()
            } ?: emptyList()

            // In cloud mode, more pages are assumed whenever the server returns a non-empty
            // cursor.
            val hasMore = messageCursor.isNotEmpty()
            val resultsWithConversationInfo = if (isFirstPage || !isConversationSearch) {
                attachConversationInfo(newResults)
            } else {
                newResults
            }

            updateMessageResults(isFirstPage, isConversationSearch, resultsWithConversationInfo, result.totalCount, hasMore)
        }
    }

    /**
     * Applies one page of message results. A first page replaces the list, a later
     * conversation-search page merges into the single item, and any other later page is appended.
     */
    private fun updateMessageResults(
        isFirstPage: Boolean,
        isConversationSearch: Boolean,
        newResults: List<MessageSearchResultItem>,
        totalCount: Int,
        hasMore: Boolean
    ) {
        if (isFirstPage) {
            messageList.value = newResults
        } else if (isConversationSearch) {
            // A single conversation is searched: append the new page's messages to its one result item
            val currentList = messageList.value
            // If either side is empty the list is left unchanged, but the total and has-more below
            // are still updated.
            if (currentList.isNotEmpty() && newResults.isNotEmpty()) {
                val currentItem = currentList.last()
                // This relies on a conversation search yielding one item per page. If the loaded
                // item has 20 messages and the new page has 10, the merged item holds 30 messages
                // and a count of 30.
                val newItem = newResults.last()

                val mergedMessages = currentItem.messageList + newItem.messageList
                val mergedCount = newItem.messageCount + currentItem.messageCount

                val mergedItem = MessageSearchResultItem(
                    conversationID = currentItem.conversationID,
                    conversationShowName = currentItem.conversationShowName,
                    conversationAvatarURL = currentItem.conversationAvatarURL,
                    messageCount = mergedCount,
                    messageList = mergedMessages
                )
                messageList.value = listOf(mergedItem)
            }
        } else {
            // For searches across conversations, the same conversation can appear again as a
            // separate item on a later page.
            messageList.value = messageList.value + newResults
        }
        // The total is taken as reported for this page and is not accumulated.
        messageTotalCount.value = totalCount
        messageHasMore.value = hasMore
    }

    /**
     * Suspends until the local message search answers, then returns the raw SDK result or throws
     * with its code.
     */
    private suspend fun searchLocalMessagesSuspend(param: V2TIMMessageSearchParam) = suspendCoroutine<V2TIMMessageSearchResult> { continuation ->
        V2TIMManager.getMessageManager().searchLocalMessages(param, object : V2TIMValueCallback<V2TIMMessageSearchResult> {
            override fun onSuccess(result: V2TIMMessageSearchResult) {
                continuation.resume(result)
            }

            override fun onError(code: Int, desc: String?) {
                continuation.resumeWithException(
                    Exception("SearchStore：searchLocalMessages failed, code: $code, desc: $desc")
                )
            }
        })
    }

    /**
     * Works like the local wrapper but calls the cloud search, whose result carries the next
     * cursor.
     */
    private suspend fun searchCloudMessagesSuspend(param: V2TIMMessageSearchParam) = suspendCoroutine<V2TIMMessageSearchResult> { continuation ->
        V2TIMManager.getMessageManager().searchCloudMessages(param, object : V2TIMValueCallback<V2TIMMessageSearchResult> {
            override fun onSuccess(result: V2TIMMessageSearchResult) {
                continuation.resume(result)
            }

            override fun onError(code: Int, desc: String?) {
                continuation.resumeWithException(
                    Exception("SearchStore：searchCloudMessages failed, code: $code, desc: $desc")
                )
            }
        })
    }

    /**
     * Fills in each item's display name and avatar from one batched conversation lookup of the
     * distinct non-empty IDs. If the lookup fails, it throws, and the whole search fails.
     */
    private suspend fun attachConversationInfo(items: List<MessageSearchResultItem>): List<MessageSearchResultItem> {
        if (items.isEmpty()) return items
        val conversationIDs = items.map { it.conversationID }.filter { it.isNotEmpty() }.distinct()
        // When every ID is empty, no lookup is made and the items are returned as they are.
        if (conversationIDs.isEmpty()) return items
        val conversations = getConversationsSuspend(conversationIDs)
        return items.map { item ->
            val conversation = conversations[item.conversationID]
            if (conversation != null) {
                item.copy(
                    conversationShowName = conversation.showName ?: "",
                    conversationAvatarURL = conversation.faceUrl ?: ""
                )
            } else {
                // Items whose conversation was not returned keep the empty name and avatar set by
                // toSearchResultItem.
                item
            }
        }
    }

    private suspend fun getConversationsSuspend(conversationIDs: List<String>): Map<String, V2TIMConversation> = suspendCoroutine { continuation ->
        V2TIMManager.getConversationManager().getConversationList(conversationIDs, object : V2TIMValueCallback<List<V2TIMConversation>> {
            override fun onSuccess(conversations: List<V2TIMConversation>) {
                // This builds a map keyed by conversation ID. If an ID were duplicated, the last
                // conversation would win.
                val result = conversations.associateBy { it.conversationID }
                continuation.resume(result)
            }

            override fun onError(code: Int, desc: String?) {
                continuation.resumeWithException(
                    Exception("SearchStore：getConversationList failed, code: $code, desc: $desc")
                )
            }
        })
    }

    /**
     * Returns null when userID is null, so callers using mapNotNull drop such profiles. Missing
     * text fields become empty strings.
     */
    private fun V2TIMUserFullInfo.toUserProfile(): UserProfile? {
        val id = userID ?: return null
        return UserProfile(
            userID = id,
            nickname = nickName ?: "",
            avatarURL = faceUrl ?: "",
            gender = Gender.parse(gender),
            birthday = birthday
        )
    }

    /**
     * Friend info without a userID yields null. A missing userFullInfo gives empty names, gender 0
     * passed to Gender.parse, and a birthday of 0.
     */
    private fun V2TIMFriendInfo.toFriendSearchInfo(): FriendSearchInfo? {
        val id = userID ?: return null
        val profile = userFullInfo
        return FriendSearchInfo(
            userID = id,
            friendRemark = friendRemark ?: "",
            userInfo = UserProfile(
                userID = id,
                nickname = profile?.nickName ?: "",
                avatarURL = profile?.faceUrl ?: "",
                gender = Gender.parse(profile?.gender ?: 0),
                birthday = profile?.birthday ?: 0
            )
        )
    }

    /**
     * The arguments are positional and must match the GroupSearchInfo constructor order. The join
     * options are parsed from groupAddOpt and then groupApproveOpt.
     */
    private fun V2TIMGroupInfo.toGroupSearchInfo(): GroupSearchInfo? {
        val id = groupID ?: return null
        return GroupSearchInfo(
            id,
            GroupType.parse(groupType ?: ""),
            groupName ?: "",
            memberCount,
            faceUrl ?: "",
            introduction ?: "",
            GroupJoinOption.parse(groupAddOpt),
            GroupJoinOption.parse(groupApproveOpt)
        )
    }

    /**
     * Members without a userID are dropped. Missing text fields become empty strings.
     */
    private fun V2TIMGroupMemberFullInfo.toGroupMember(): GroupMember? {
        val id = userID ?: return null
        return GroupMember(
            userID = id,
            nickname = nickName ?: "",
            avatarURL = faceUrl ?: "",
            role = parseGroupMemberRole(role),
            nameCard = nameCard ?: ""
        )
    }

    /**
     * Only the SDK owner and admin roles map to their own values, and every other role value
     * becomes MEMBER.
     */
    private fun parseGroupMemberRole(role: Int): GroupMemberRole {
        return when (role) {
            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER -> GroupMemberRole.OWNER
            V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN -> GroupMemberRole.ADMIN
            else -> GroupMemberRole.MEMBER
        }
    }

    /**
     * The name and avatar are left empty here and filled later by attachConversationInfo. A null
     * conversation ID becomes "", which that lookup skips.
     */
    private fun V2TIMMessageSearchResultItem.toSearchResultItem(): MessageSearchResultItem {
        return MessageSearchResultItem(
            conversationID = conversationID ?: "",
            conversationShowName = "",
            conversationAvatarURL = "",
            messageCount = this.messageCount,
            messageList = messageList?.map { MessageInfoConverter.toMessageInfo(it) } ?: emptyList()
        )
    }
}
