package io.trtc.tuikit.atomicxcore.impl.conversation

import android.os.Handler
import android.os.Looper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationInfo
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListFilter
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListState
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationType
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.impl.common.AtomicMetrics
import io.trtc.tuikit.atomicxcore.impl.common.ConversationListenerForwarder
import io.trtc.tuikit.atomicxcore.impl.common.DataReport
import io.trtc.tuikit.atomicxcore.impl.message.CompletionCallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Conversation list, paged from IM with the filter of the last fetch and then kept current by the
 * IM conversation listener. Pinned conversations come first, then the rest by order key. The
 * unread total follows the filter; bursts of changes recount it once, a moment later.
 */
class ConversationListStoreImpl : ConversationListStore() {

    private val conversationList = MutableStateFlow<List<ConversationInfo>>(emptyList())
    private val hasMoreConversation = MutableStateFlow(false)
    private val totalUnreadCount = MutableStateFlow(0L)

    override val conversationListState = ConversationListState(
        conversationList.asStateFlow(),
        hasMoreConversation.asStateFlow(),
        totalUnreadCount.asStateFlow()
    )

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    var refreshScheduled = false

    @JvmField
    val refreshTask = Runnable {
        refreshScheduled = false
        updateTotalUnreadCount()
    }

    /** Group membership changes; they recount the filtered unread total at once. */
    private val groupChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private var filter: ConversationListFilter? = null
    private var pageCount = 100
    private var nextSeq = 0L
    private var fetchGeneration = 0

    /** Held here because the forwarder keeps only a weak reference. */
    private val listener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
            upsert(conversationList)
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
            upsert(conversationList)
        }

        override fun onConversationDeleted(conversationIDList: MutableList<String>) {
            val ids = conversationIDList.toSet()
            this@ConversationListStoreImpl.conversationList.update { list -> list.filter { it.conversationID !in ids } }
            scheduleRefresh()
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            if (filter == null) {
                this@ConversationListStoreImpl.totalUnreadCount.value = totalUnreadCount
            }
        }

        override fun onUnreadMessageCountChangedByFilter(filter: V2TIMConversationListFilter?, totalUnreadCount: Long) {
            scheduleRefresh()
        }

        override fun onConversationsAddedToGroup(groupName: String?, conversationList: MutableList<V2TIMConversation>?) {
            groupChanges.tryEmit(Unit)
        }

        override fun onConversationsDeletedFromGroup(groupName: String?, conversationList: MutableList<V2TIMConversation>?, reason: Int) {
            groupChanges.tryEmit(Unit)
        }

        override fun onConversationGroupDeleted(groupName: String?) {
            groupChanges.tryEmit(Unit)
        }

        override fun onSyncServerFinish() {
            scheduleRefresh()
        }
    }

    init {
        V2TIMManager.getConversationManager().addConversationListener(ConversationListenerForwarder(listener))
        scope.launch { groupChanges.collect(GroupNamesCollector(this@ConversationListStoreImpl)) }
    }

    override fun fetchConversationList(option: ConversationFetchOption, completion: CompletionHandler?) {
        DataReport.reportAtomicMetrics(AtomicMetrics.CONVERSATION_LIST)
        filter = option.filter
        pageCount = option.count
        nextSeq = 0
        fetchGeneration++
        fetchPage(replace = true, completion = completion)
        updateTotalUnreadCount()
    }

    override fun fetchMoreConversationList(completion: CompletionHandler?) {
        if (!hasMoreConversation.value) {
            completion?.onSuccess()
            return
        }
        fetchPage(replace = false, completion = completion)
    }

    private fun fetchPage(replace: Boolean, completion: CompletionHandler?) {
        val generation = fetchGeneration
        val callback = object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult) {
                if (generation != fetchGeneration) {
                    completion?.onSuccess()
                    return
                }
                val page = result.conversationList.orEmpty().map { ConversationConverter.toConversationInfo(it) }
                conversationList.update { current -> sorted(if (replace) page else merge(current, page)) }
                nextSeq = result.nextSeq
                hasMoreConversation.value = !result.isFinished
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        }
        val imFilter = filter?.let { toImFilter(it) }
        if (imFilter == null) {
            V2TIMManager.getConversationManager().getConversationList(nextSeq, pageCount, callback)
        } else {
            V2TIMManager.getConversationManager().getConversationListByFilter(imFilter, nextSeq, pageCount, callback)
        }
    }

    override fun getConversationTotalUnreadCount(completion: CompletionHandler?) {
        updateTotalUnreadCount(completion)
    }

    /** Asks IM for the unread total, of the current filter when there is one. */
    @JvmOverloads
    fun updateTotalUnreadCount(completion: CompletionHandler? = null) {
        val callback = object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                totalUnreadCount.value = count
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        }
        val imFilter = filter?.let { toImFilter(it) }
        if (imFilter == null) {
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(callback)
        } else {
            V2TIMManager.getConversationManager().getUnreadMessageCountByFilter(imFilter, callback)
        }
    }

    private fun scheduleRefresh() {
        if (refreshScheduled) return
        refreshScheduled = true
        mainHandler.postDelayed(refreshTask, REFRESH_DELAY_MS)
    }

    override fun markConversation(
        conversationIds: List<String>,
        actionType: ConversationMarkType,
        enableMark: Boolean,
        completion: CompletionHandler?
    ) {
        if (conversationIds.isEmpty()) {
            completion?.onFailure(6017, "Conversation ID list is empty")
            return
        }
        V2TIMManager.getConversationManager().markConversation(
            conversationIds, actionType.value, enableMark,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(results: List<V2TIMConversationOperationResult>?) {
                    val failed = results?.firstOrNull { it.resultCode != 0 }
                    if (failed == null) completion?.onSuccess()
                    else completion?.onFailure(failed.resultCode, failed.resultInfo ?: "Unknown error")
                }

                override fun onError(code: Int, desc: String?) {
                    completion?.onFailure(code, desc ?: "")
                }
            })
    }

    override fun fetchConversationInfo(conversationId: String, completion: CompletionHandler?) {
        if (conversationId.isEmpty()) {
            completion?.onFailure(6017, "Conversation ID is empty")
            return
        }
        V2TIMManager.getConversationManager().getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation) {
                upsert(listOf(conversation))
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun deleteConversation(conversationId: String, completion: CompletionHandler?) {
        if (conversationId.isEmpty()) {
            completion?.onFailure(6017, "Conversation ID is empty")
            return
        }
        V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                conversationList.update { list -> list.filter { it.conversationID != conversationId } }
                completion?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                completion?.onFailure(code, desc ?: "")
            }
        })
    }

    override fun clearConversationUnreadCount(conversationId: String, completion: CompletionHandler?) {
        if (conversationId.isEmpty()) {
            completion?.onFailure(6017, "Conversation ID is empty")
            return
        }
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
            conversationId, 0, 0, CompletionCallbackAdapter(completion))
    }

    override fun pinConversation(conversationId: String, pin: Boolean, completion: CompletionHandler?) {
        if (conversationId.isEmpty()) {
            completion?.onFailure(6017, "Conversation ID is empty")
            return
        }
        V2TIMManager.getConversationManager().pinConversation(conversationId, pin, CompletionCallbackAdapter(completion))
    }

    override fun muteConversation(conversationId: String, mute: Boolean, completion: CompletionHandler?) {
        val opt = if (mute) ReceiveMessageOpt.NOT_NOTIFY.value else ReceiveMessageOpt.RECEIVE.value
        when {
            conversationId.startsWith(C2C_PREFIX) -> V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                listOf(conversationId.removePrefix(C2C_PREFIX)), opt, CompletionCallbackAdapter(completion))
            conversationId.startsWith(GROUP_PREFIX) -> V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(
                conversationId.removePrefix(GROUP_PREFIX), opt, CompletionCallbackAdapter(completion))
            else -> completion?.onFailure(6017, "Invalid conversation ID")
        }
    }

    override fun clearConversationMessages(conversationId: String, completion: CompletionHandler?) {
        when {
            conversationId.startsWith(C2C_PREFIX) -> V2TIMManager.getMessageManager().clearC2CHistoryMessage(
                conversationId.removePrefix(C2C_PREFIX), ClearHistoryMessageCallback(conversationId, completion))
            conversationId.startsWith(GROUP_PREFIX) -> V2TIMManager.getMessageManager().clearGroupHistoryMessage(
                conversationId.removePrefix(GROUP_PREFIX), ClearHistoryMessageAltCallback(conversationId, completion))
            else -> completion?.onFailure(6017, "Invalid conversation ID")
        }
    }

    override fun setConversationDraft(conversationId: String, draft: String?, completion: CompletionHandler?) {
        if (conversationId.isEmpty()) {
            completion?.onFailure(6017, "Conversation ID is empty")
            return
        }
        V2TIMManager.getConversationManager().setConversationDraft(conversationId, draft, CompletionCallbackAdapter(completion))
    }

    /** Changed or new conversations replace their old entry; ones the filter leaves out are dropped. */
    private fun upsert(changed: List<V2TIMConversation>) {
        val infos = changed.map { ConversationConverter.toConversationInfo(it) }
        conversationList.update { current ->
            val kept = infos.filter { matches(it) }
            val removed = infos.filterNot { matches(it) }.map { it.conversationID }.toSet()
            sorted(merge(current.filter { it.conversationID !in removed }, kept))
        }
        scheduleRefresh()
    }

    private fun matches(info: ConversationInfo): Boolean {
        val f = filter ?: return true
        if (f.type != ConversationType.UNKNOWN && info.type != f.type) return false
        if (!f.conversationGroup.isNullOrEmpty() && f.conversationGroup !in info.conversationGroupList) return false
        if (f.markType != null && f.markType !in info.markList) return false
        if (f.hasUnreadCount != null && (info.unreadCount > 0) != f.hasUnreadCount) return false
        if (f.hasGroupAtInfo != null && !info.groupAtInfoList.isNullOrEmpty() != f.hasGroupAtInfo) return false
        return true
    }

    private fun toImFilter(f: ConversationListFilter): V2TIMConversationListFilter {
        val imFilter = V2TIMConversationListFilter()
        imFilter.conversationType = f.type.value
        f.conversationGroup?.let { imFilter.conversationGroup = it }
        f.markType?.let { imFilter.markType = it.value }
        f.hasUnreadCount?.let { imFilter.setHasUnreadCount(it) }
        f.hasGroupAtInfo?.let { imFilter.setHasGroupAtInfo(it) }
        return imFilter
    }

    companion object {
        private const val C2C_PREFIX = "c2c_"
        private const val GROUP_PREFIX = "group_"
        private const val REFRESH_DELAY_MS = 300L

        private fun merge(current: List<ConversationInfo>, changed: List<ConversationInfo>): List<ConversationInfo> {
            val byId = LinkedHashMap<String, ConversationInfo>()
            current.forEach { byId[it.conversationID] = it }
            changed.forEach { byId[it.conversationID] = it }
            return byId.values.toList()
        }

        /** Pinned first, each part by order key, larger first. */
        @Suppress("UNCHECKED_CAST")
        private fun sorted(list: List<ConversationInfo>): List<ConversationInfo> {
            val byOrder = ConversationOrderComparator2() as Comparator<ConversationInfo>
            return list.sortedWith(compareByDescending<ConversationInfo> { it.isPinned }.then(byOrder))
        }
    }
}
