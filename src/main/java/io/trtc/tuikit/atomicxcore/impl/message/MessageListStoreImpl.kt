package io.trtc.tuikit.atomicxcore.impl.message

import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.message.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardOption
import io.trtc.tuikit.atomicxcore.api.message.MessageForwardType
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListState
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageMediaFileType
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.common.AdvancedMsgListenerForwarder
import io.trtc.tuikit.atomicxcore.impl.common.MessageEventDispatcher
import io.trtc.tuikit.atomicxcore.impl.common.MessageInfoConverter
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Message list of one conversation. The history list is fetched page by page from IM and then
 * kept current by the IM listener (new, changed, revoked messages, receipts, reactions,
 * extensions) and by the events the other message stores dispatch (sends, deletes, recalls, pins,
 * clears). A merged list holds the messages of one merged-forward message.
 */
class MessageListStoreImpl(
    override val conversationID: String,
    override val messageListType: MessageListType
) : MessageListStore(conversationID, messageListType) {

    @JvmField
    val messageList = MutableStateFlow<List<MessageInfo>>(emptyList())

    @JvmField
    val hasOlderMessages = MutableStateFlow(false)

    @JvmField
    val hasNewerMessages = MutableStateFlow(false)

    @JvmField
    val messageEvents = MutableSharedFlow<MessageEvent>(extraBufferCapacity = 64)

    override val messageEventFlow: SharedFlow<MessageEvent> = messageEvents.asSharedFlow()

    private val listState = MessageListState(
        messageList.asStateFlow(),
        hasOlderMessages.asStateFlow(),
        hasNewerMessages.asStateFlow()
    )

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Held here because the dispatcher and the IM forwarder keep only weak references. */
    private val actionAdapter = MessageActionAdapter(this)
    private val imListener = HistoryMessageListener(this)

    init {
        for (name in DISPATCHED_EVENTS) {
            MessageEventDispatcher.addObserver(name, actionAdapter)
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(AdvancedMsgListenerForwarder(imListener))
        // Receipts and extensions of fetched and received messages are asked for as they arrive.
        scope.launch { MessageFlowCollector(this@MessageListStoreImpl).run() }
    }


    override val messageListState: MessageListState get() = listState

    override fun fetchMessageList(option: MessageFetchOption, completion: CompletionHandler?) {
        when (messageListType) {
            MessageListType.HISTORY -> fetchHistory(option, completion)
            MessageListType.MERGED -> {
                val merger = option.message?.rawMessage?.mergerElem
                if (merger == null) {
                    completion?.onFailure(6017, "No merged message to open")
                    return
                }
                merger.downloadMergerMessage(DownloadMessagesCallback(NullSafeCompletionHandler(completion), this, option))
            }
            else -> completion?.onFailure(6017, "Unsupported message list type: $messageListType")
        }
    }

    private fun fetchHistory(option: MessageFetchOption, completion: CompletionHandler?) {
        messageList.value = emptyList()
        if (option.direction != MessageFetchDirection.BOTH) {
            V2TIMManager.getMessageManager().getHistoryMessageList(
                buildGetOption(option, option.direction, option.message?.rawMessage),
                FetchHistoryCallback(option, this, false, completion)
            )
            return
        }
        // Both directions around the anchor: the two pages are fetched together, then joined
        // oldest first with the anchor between them.
        val handler = NullSafeCompletionHandler(completion)
        val anchor = option.message?.rawMessage
        val older = Ref.ObjectRef<List<V2TIMMessage>>().apply { element = emptyList() }
        val newer = Ref.ObjectRef<List<V2TIMMessage>>().apply { element = emptyList() }
        scope.launch {
            val olderJob = async {
                GetHistoryMessageListContinuation(
                    this@MessageListStoreImpl, buildGetOption(option, MessageFetchDirection.OLDER, anchor), older
                ).invokeSuspend()
            }
            val newerJob = async {
                GetHistoryMessageListContinuation(
                    this@MessageListStoreImpl, buildGetOption(option, MessageFetchDirection.NEWER, anchor), newer
                ).invokeSuspend()
            }
            val failure = olderJob.await().exceptionOrNull() ?: newerJob.await().exceptionOrNull()
            if (failure != null) {
                handler.onFailure(-1, failure.message ?: "Failed to fetch messages")
                return@launch
            }
            val joined = mutableListOf<MessageInfo>()
            older.element.asReversed().forEach { joined.add(MessageInfoConverter.toMessageInfo(it)) }
            option.message?.let { joined.add(it) }
            newer.element.forEach { joined.add(MessageInfoConverter.toMessageInfo(it)) }
            FetchMessagesContinuation(this@MessageListStoreImpl, older, option, newer, joined, handler).invokeSuspend()
        }
    }

    override fun fetchMoreMessageList(fetchDirection: MessageFetchDirection, completion: CompletionHandler?) {
        if (messageListType != MessageListType.HISTORY || fetchDirection == MessageFetchDirection.BOTH) {
            completion?.onFailure(6017, "Fetching more is only for one direction of a history list")
            return
        }
        val current = messageList.value
        val anchor = if (fetchDirection == MessageFetchDirection.OLDER) current.firstOrNull() else current.lastOrNull()
        val hasMore = if (fetchDirection == MessageFetchDirection.OLDER) hasOlderMessages.value else hasNewerMessages.value
        // Nothing fetched yet, or the end already reached: there is nothing more to load.
        if (anchor?.rawMessage == null || !hasMore) {
            completion?.onSuccess()
            return
        }
        val option = MessageFetchOption(message = anchor, direction = fetchDirection)
        V2TIMManager.getMessageManager().getHistoryMessageList(
            buildGetOption(option, fetchDirection, anchor.rawMessage),
            FetchHistoryCallback(option, this, true, completion)
        )
    }

    private fun buildGetOption(
        option: MessageFetchOption,
        direction: MessageFetchDirection,
        anchor: V2TIMMessage?
    ): V2TIMMessageListGetOption {
        val getOption = V2TIMMessageListGetOption()
        getOption.setGetType(
            if (direction == MessageFetchDirection.NEWER) V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
            else V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        )
        getOption.setCount(option.pageCount)
        if (conversationID.startsWith(GROUP_PREFIX)) {
            getOption.setGroupID(conversationID.removePrefix(GROUP_PREFIX))
        } else {
            getOption.setUserID(conversationID.removePrefix(C2C_PREFIX))
        }
        if (anchor != null) {
            getOption.setLastMsg(anchor)
        }
        val types = mutableListOf<Int>()
        if (MessageFilterType.Image in option.filterType) types.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)
        if (MessageFilterType.Video in option.filterType) types.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO)
        if (types.isNotEmpty() && MessageFilterType.All !in option.filterType) {
            getOption.setMessageTypeList(types)
        }
        return getOption
    }

    override fun sendMessageReadReceipts(messages: List<MessageInfo>, completion: CompletionHandler?) {
        val raw = messages.mapNotNull { it.rawMessage }
        if (raw.isEmpty()) {
            completion?.onSuccess()
            return
        }
        V2TIMManager.getMessageManager().sendMessageReadReceipts(raw, CompletionCallbackAdapter(completion))
    }

    override fun fetchMessageReactions(messages: List<MessageInfo>, maxUserCountPerReaction: Int, completion: CompletionHandler?) {
        val raw = messages.mapNotNull { it.rawMessage }
        if (raw.isEmpty()) {
            completion?.onSuccess()
            return
        }
        V2TIMManager.getMessageManager().getMessageReactions(raw, maxUserCountPerReaction, MessageReactionsCallback(completion, this))
    }

    override fun deleteMessages(messages: List<MessageInfo>, completion: CompletionHandler?) {
        val raw = messages.mapNotNull { it.rawMessage }
        if (raw.isEmpty()) {
            completion?.onFailure(6017, "No message to delete")
            return
        }
        // The deleted event removes the messages from every list store of the conversation.
        val ids = ArrayList(messages.mapNotNull { it.msgID })
        V2TIMManager.getMessageManager().deleteMessages(raw, DeleteMessagesCallback2(ids, completion))
    }

    override fun downloadMessageResource(message: MessageInfo, fileType: MessageMediaFileType, completion: CompletionHandler?) {
        val raw = message.rawMessage
        if (raw == null) {
            completion?.onFailure(6017, "Message has no IM message")
            return
        }
        val exists = Ref.BooleanRef()
        when (fileType) {
            MessageMediaFileType.THUMB_IMAGE, MessageMediaFileType.LARGE_IMAGE, MessageMediaFileType.ORIGINAL_IMAGE -> {
                val imageType = when (fileType) {
                    MessageMediaFileType.THUMB_IMAGE -> V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
                    MessageMediaFileType.LARGE_IMAGE -> V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE
                    else -> V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                }
                val image = raw.imageElem?.imageList?.firstOrNull { it.type == imageType }
                if (image == null) {
                    completion?.onFailure(6017, "Message has no such image")
                    return
                }
                val path = MessageInfoConverter.resolveLocalPath(MessageType.IMAGE, null, image.uuid, imageType.toString(), ImageFlagSetter(exists))
                when (fileType) {
                    MessageMediaFileType.THUMB_IMAGE -> download(message, path, exists.element, CopyBodyTextField7(path), completion) {
                        image.downloadImage(path, MessageThumbnailDownloadCallback(this, message, completion, path))
                    }
                    MessageMediaFileType.LARGE_IMAGE -> download(message, path, exists.element, CopyBodyTextField8(path), completion) {
                        image.downloadImage(path, DownloadMessageCallback(this, message, completion, path))
                    }
                    else -> download(message, path, exists.element, CopyBodyTextField3(path), completion) {
                        image.downloadImage(path, MessageImageDownloadCallback(this, message, completion, path))
                    }
                }
            }
            MessageMediaFileType.VIDEO_SNAPSHOT -> {
                val video = raw.videoElem ?: return noMedia(completion)
                val path = MessageInfoConverter.resolveLocalPath(MessageType.IMAGE, video.snapshotPath, video.snapshotUUID, null, SnapshotFlagSetter(exists))
                download(message, path, exists.element, CopyBodyTextField9(path), completion) {
                    video.downloadSnapshot(path, MessageSnapshotDownloadCallback(this, message, completion, path))
                }
            }
            MessageMediaFileType.VIDEO -> {
                val video = raw.videoElem ?: return noMedia(completion)
                val path = MessageInfoConverter.resolveLocalPath(MessageType.VIDEO, video.videoPath, video.videoUUID, null, VideoFlagSetter(exists))
                download(message, path, exists.element, CopyBodyTextField13(path), completion) {
                    video.downloadVideo(path, MessageVideoDownloadCallback(this, message, completion, path))
                }
            }
            MessageMediaFileType.SOUND -> {
                val sound = raw.soundElem ?: return noMedia(completion)
                val path = MessageInfoConverter.resolveLocalPath(MessageType.SOUND, sound.path, sound.uuid, "amr", SoundFlagSetter(exists))
                download(message, path, exists.element, CopyBodyTextField18(path), completion) {
                    sound.downloadSound(path, MessageSoundDownloadCallback(this, message, completion, path))
                }
            }
            MessageMediaFileType.FILE -> {
                val file = raw.fileElem ?: return noMedia(completion)
                val path = MessageInfoConverter.resolveLocalPath(MessageType.FILE, file.path, file.uuid, file.fileName, FileFlagSetter(exists))
                download(message, path, exists.element, FileLocalPathUpdater(path), completion) {
                    file.downloadFile(path, MessageFileDownloadCallback(this, message, completion, path))
                }
            }
        }
    }

    /** A file already on the device only updates the body; otherwise its folder is made and it is fetched. */
    private fun download(
        message: MessageInfo,
        path: String,
        exists: Boolean,
        updater: (MessageBody) -> MessageBody,
        completion: CompletionHandler?,
        fetch: () -> Unit
    ) {
        if (exists) {
            updateMessageBody(message, updater)
            completion?.onSuccess()
            return
        }
        File(path).parentFile?.mkdirs()
        fetch()
    }

    private fun noMedia(completion: CompletionHandler?) {
        completion?.onFailure(6017, "Message has no such media")
    }

    override fun forwardMessages(messages: List<MessageInfo>, option: MessageForwardOption, comment: String, completion: CompletionHandler?) {
        val raw = messages.mapNotNull { it.rawMessage }
        if (raw.isEmpty()) {
            completion?.onFailure(6017, "No message to forward")
            return
        }
        val manager = V2TIMManager.getMessageManager()
        val outgoing: List<MessageInfo> = if (option.forwardType == MessageForwardType.MERGED) {
            val info = option.mergedForwardInfo
            if (info == null) {
                completion?.onFailure(6017, "Merged forward needs its title")
                return
            }
            val merged = manager.createMergerMessage(raw, info.title, info.abstractList ?: emptyList(), info.compatibleText)
            if (merged == null) {
                completion?.onFailure(6017, "Failed to create merged message")
                return
            }
            listOf(MessageInfo(
                messageType = MessageType.MERGED,
                needReadReceipt = info.needReadReceipt,
                supportMessageExtension = info.supportExtension,
                offlinePushInfo = info.offlinePushInfo,
                rawMessage = merged
            ))
        } else {
            raw.mapNotNull { manager.createForwardMessage(it) }.map { MessageInfo(rawMessage = it) }
        }
        val toSend = if (comment.isNotEmpty()) {
            outgoing + MessageInfo(messageType = MessageType.TEXT, messageBody = MessageBody(text = comment))
        } else {
            outgoing
        }
        // Every message goes out through the input store of this conversation, so the sends show
        // up in the lists like any other; the completion answers once, after the last one.
        val input = MessageInputStoreImpl(conversationID)
        val remaining = AtomicInteger(toSend.size)
        val failed = AtomicInteger(0)
        for (message in toSend) {
            input.sendMessage(message, object : CompletionHandler {
                override fun onSuccess() {
                    if (remaining.decrementAndGet() == 0 && failed.get() == 0) completion?.onSuccess()
                }

                override fun onFailure(code: Int, desc: String) {
                    // Only the first failure is reported.
                    if (failed.getAndIncrement() == 0) completion?.onFailure(code, desc)
                    remaining.decrementAndGet()
                }
            })
        }
    }

    fun emitMessageEvent(event: MessageEvent) {
        scope.launch { EmitEventContinuation(this@MessageListStoreImpl, event)() }
    }

    fun updateMessageBody(message: MessageInfo, updater: (MessageBody) -> MessageBody) {
        messageList.update { list ->
            list.map {
                if (it.msgID == message.msgID) it.copy(messageBody = updater(it.messageBody ?: MessageBody()), progress = 0) else it
            }
        }
    }

    /** A cleared conversation empties this list when it is the conversation shown. */
    fun handleConversationHistoryCleared(data: Map<String, Any>) {
        if (data["conversationID"] != conversationID) return
        messageList.value = emptyList()
        hasOlderMessages.value = false
        hasNewerMessages.value = false
    }

    companion object {
        private const val C2C_PREFIX = "c2c_"
        private const val GROUP_PREFIX = "group_"

        private val DISPATCHED_EVENTS = listOf(
            "onMessageSendBegin", "onMessageSendSuccess", "onMessageSendFailed", "onMessageSendProgress",
            "onMessageDeleted", "onMessageRecalled", "onMessagePinned", "onVoiceConvertedToText",
            "onMessageTranslated", "onConversationHistoryMessageCleared", "onChatHistoryMessageCleared"
        )

        @JvmStatic
        fun updateMessageProgress(store: MessageListStoreImpl, msgID: String?, progress: Int) {
            store.messageList.update { list ->
                list.map { if (it.msgID == msgID) it.copy(progress = progress) else it }
            }
        }
    }
}
