/*
 * Connects the transcriber engine's callbacks to AITranscriberStoreImpl. Lifecycle events settle
 * the owner's pending start, update and stop handlers, and each received segment is added, updated
 * or removed in owner.stateFlow by its segmentId. A segment from a speaker who is not in
 * owner.cache starts a getUsersInfo lookup, and UserNameFetchCallback fills in the speaker name
 * later. Every handler is one-shot: each is set to null right after it is notified.
 */
package io.trtc.tuikit.atomicxcore.impl.ai

import com.tencent.liteav.transcriber.AITranscriberManager
import io.trtc.tuikit.atomicxcore.api.ai.TranscriberMessage
import io.trtc.tuikit.atomicxcore.api.ai.TranslationLanguage
import kotlinx.coroutines.flow.update

internal class TranscriberListener(
    val owner: AITranscriberStoreImpl,
) : AITranscriberManager.AITranscriberListener {

    companion object {
        /**
         * Adds the message's non-empty translations to map, keyed by the TranslationLanguage whose
         * value equals the incoming key. Keys that match no language are dropped, matching
         * languages overwrite earlier text, and a null translationTexts changes nothing.
         */
        fun putTranslationTexts(
                map: MutableMap<TranslationLanguage, String>,
                message: AITranscriberManager.TranscriberMessage
        ) {
            message.translationTexts?.forEach { (key, value) ->
                if (!value.isNullOrEmpty()) {
                    TranslationLanguage.entries.firstOrNull { lang ->
                        lang.value == key
                    }?.let {
                        map[it] = value
                    }
                }
            }
        }
    }
    override fun onRealtimeTranscriberError(
        roomId: String?,
        transcriberRobotId: String?,
        error: Int,
        errorInfo: String?
    ) {
        owner.logger.error("onRealtimeTranscriberError roomId:$roomId transcriberRobotId:$transcriberRobotId error:$error errorInfo:$errorInfo")
        // The update handler is detached before any callback runs, while the start and stop
        // handlers are cleared only after their callbacks run. All three get the same error code,
        // with an empty message when errorInfo is null.
        val pendingUpdateHandler = owner.updateHandler
        owner.updateHandler = null
        owner.startHandler?.onFailure(error, errorInfo ?: "")
        pendingUpdateHandler?.onFailure(error, errorInfo ?: "")
        owner.stopHandler?.onFailure(error, errorInfo ?: "")
        owner.startHandler = null
        owner.stopHandler = null
    }

    override fun onRealtimeTranscriberStarted(roomId: String?, transcriberRobotId: String?) {
        owner.logger.error("onRealtimeTranscriberStarted roomId:$roomId transcriberRobotId:$transcriberRobotId")
        // A start confirmation also settles any pending update handler, because both are resolved
        // through this callback.
        owner.startHandler?.onSuccess()
        owner.startHandler = null
        owner.updateHandler?.onSuccess()
        owner.updateHandler = null
    }

    override fun onRealtimeTranscriberStopped(roomId: String?, transcriberRobotId: String?, reason: Int) {
        owner.logger.error("onRealtimeTranscriberStopped roomId:$roomId transcriberRobotId:$transcriberRobotId reason:$reason")
        owner.stopHandler?.onSuccess()
        owner.stopHandler = null
    }

    override fun onReceiveTranscriberMessage(roomId: String?, message: AITranscriberManager.TranscriberMessage?) {
        val segmentId = message?.segmentId
        // Without a segmentId a message cannot be matched to a list entry, so it is logged and
        // ignored.
        if (message == null || segmentId.isNullOrEmpty()) {
            owner.logger.log(1, "onReceiveTranscriberMessage message or segmentId is null")
            return
        }

        val sourceText = message.sourceText
        // An empty or null sourceText removes every entry with this segmentId. If there is no such
        // entry, the list stays the same.
        if (sourceText.isNullOrEmpty()) {
            // 删除消息
            owner.stateFlow.update { currentList ->
                currentList.filter { it.segmentId != message.segmentId }
            }
            return
        }

        // 更新消息
        owner.stateFlow.update { currentList ->
            val index = currentList.indexOfFirst { it.segmentId == message.segmentId }
            // indexOfFirst returns -1 when no entry has this segmentId, so the new segment is
            // appended to the end of the list.
            if (index < 0) {
                // 消息不存在，新增
                val newMessageTranslationMap = mutableMapOf<TranslationLanguage, String>()
                putTranslationTexts(newMessageTranslationMap, message)

                // Fetch Speaker Name
                val speakerId = message.speakerUserId
                // On a cache miss the lookup starts here, and the entry shows an empty name until
                // UserNameFetchCallback replaces it in every entry of this speaker.
                val fetchedName = owner.cache[speakerId]
                val initialName = if (fetchedName != null) {
                    fetchedName
                } else {
                    owner.imManager.getUsersInfo(
                        listOf(speakerId),
                        UserNameFetchCallback(owner, speakerId)
                    )
                    // 标记为已处理，避免重复请求 (value 存储为空字符串代表"已请求但等待结果")
                    owner.cache[speakerId] = ""
                    ""
                }

                val newMessage = TranscriberMessage(
                    segmentId = segmentId,
                    speakerUserId = message.speakerUserId,
                    speakerUserName = initialName,
                    sourceText = sourceText,
                    translationTexts = newMessageTranslationMap,
                    timestamp = message.timestamp,
                    isCompleted = message.isCompleted
                )
                currentList + newMessage
            } else {
                // 消息已存在，更新
                val oldMessage = currentList[index]
                // Translations are merged: languages in this event overwrite their text, and
                // languages missing from it keep their earlier text.
                val newMessageTranslationMap = oldMessage.translationTexts.toMutableMap()
                putTranslationTexts(newMessageTranslationMap, message)

                // speakerUserName is carried over from the old entry, so a name that was already
                // resolved is not reset by a later segment.
                val newMessage = oldMessage.copy(
                    speakerUserId = message.speakerUserId,
                    sourceText = sourceText,
                    translationTexts = newMessageTranslationMap,
                    timestamp = message.timestamp,
                    isCompleted = message.isCompleted
                )
                val newList = currentList.toMutableList()
                newList[index] = newMessage
                newList
            }
        }
    }
}
