/*
 * Routes named message events to registered message-list stores, keeping each store's message list
 * in step with sends, deletions, recalls, pins, voice-to-text and translation results. Observers
 * register per event name and are held weakly; dispatch walks the list for that name, prunes
 * cleared references and reads the store from each observer's manager. Most branches act only on
 * stores whose list type is HISTORY, and the send branches also require the event's conversation
 * ID to match the store's. Updates replace matching entries through MutableStateFlow.update, and
 * some branches also emit a MessageEvent to subscribers or write results into the SDK message's
 * localCustomData.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import io.trtc.tuikit.atomicxcore.api.message.MessageBody
import io.trtc.tuikit.atomicxcore.api.message.MessageEvent
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.message.MessageStatus
import io.trtc.tuikit.atomicxcore.api.message.MessageType
import io.trtc.tuikit.atomicxcore.impl.message.MessageActionAdapter

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.flow.update

object MessageEventDispatcher {

    /**
     * Maps an event name to the observers registered for it. References are weak, so registering
     * does not keep an observer alive; cleared entries are pruned by addObserver and dispatch.
     */
    val observers = ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<EventObserver>>>()

    fun addObserver(name: String, observer: EventObserver) {
        val list = observers.getOrPut(name) { CopyOnWriteArrayList() }
        // Pruning first keeps the list from growing with dead references and lets the duplicate
        // check below compare only live observers.
        list.removeAll { it.get() == null }

        for (existing in list) {
            // Identity comparison makes a second registration of the same observer for the same
            // name a no-op, so it is not notified twice.
            if (existing.get() === observer) return
        }
        list.add(WeakReference(observer))
    }

    /**
     * Exposed as a static method so Java callers can invoke it on the class without going through
     * the INSTANCE field.
     */
    @JvmStatic
    fun dispatch(eventName: String, data: Map<String, Any>) {
        // An event name nobody has registered for returns here; a registered name that matches no
        // branch below is walked but changes nothing.
        val list = observers[eventName] ?: return

        // CopyOnWriteArrayList iterates over a snapshot, so removing a cleared reference inside
        // this loop does not throw and does not skip later entries.
        for (ref in list) {
            val observer = ref.get()
            if (observer == null) {
                list.remove(ref)
                continue
            }

            // Each observer is used as a MessageActionAdapter; its manager is the store whose
            // message list the branches below update.
            val adapter = observer as MessageActionAdapter

            // Inside each branch, continue moves on to the next observer, so a payload with a
            // missing or wrongly typed field is skipped for that store rather than aborting the
            // whole dispatch.
            when (eventName) {
                "onMessageSendBegin" -> {
                    val store = adapter.manager
                    // Only stores showing the history list take part; stores with any other list
                    // type ignore send events.
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val conversationID = data["conversationID"] as? String ?: continue
                    val message = data["message"] as? MessageInfo ?: continue

                    if (conversationID != store.conversationID) continue

                    // A message past INIT may already be in the list, so its old entry is removed
                    // before appending; for example list [A, B] with A sent again becomes [B, A]
                    // instead of holding A twice. An INIT message is appended without the removal
                    // step.
                    if (message.status != MessageStatus.INIT) {
                        store.messageList.update { msgList ->
                            msgList.filterNot { it.msgID == message.msgID }
                        }
                    }
                    store.messageList.update { list -> list + message }
                    // Subscribers are told of the send only after the list already contains the
                    // message.
                    store.emitMessageEvent(MessageEvent.SendMessage(message))
                }

                "onMessageSendSuccess" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val conversationID = data["conversationID"] as? String ?: continue
                    val msgID = data["messageID"] as? String ?: continue
                    if (conversationID != store.conversationID) continue

                    // Rebuild the message from the SDK message, keeping the receipt,
                    // extensions and reactions already held locally.
                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID != msgID) msg
                            else msg.rawMessage?.let { raw ->
                                val converted = MessageInfoConverter.toMessageInfo(raw)
                                // If the message has no raw SDK message or the converter returns
                                // null, the existing entry is kept unchanged; either way it keeps
                                // its position in the list.
                                converted?.copy(
                                    receipt = msg.receipt,
                                    extensionList = msg.extensionList,
                                    reactionList = msg.reactionList
                                ) ?: msg
                            } ?: msg
                        }
                    }
                }

                "onMessageSendFailed" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val conversationID = data["conversationID"] as? String ?: continue
                    val msgID = data["messageID"] as? String ?: continue
                    if (conversationID != store.conversationID) continue

                    // Only the entry with the matching ID changes to SEND_FAIL; an unknown ID
                    // leaves every entry as it was.
                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID == msgID) msg.copy(status = MessageStatus.SEND_FAIL)
                            else msg
                        }
                    }
                }

                "onMessageSendProgress" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val conversationID = data["conversationID"] as? String ?: continue
                    val msgID = data["messageID"] as? String ?: continue
                    // The progress value must be a boxed Int; a Long or Double in the map fails
                    // the safe cast and the update is skipped.
                    val progress = data["progress"] as? Int ?: continue
                    if (conversationID != store.conversationID) continue

                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID == msgID) msg.copy(progress = progress)
                            else msg
                        }
                    }
                }

                "onMessageDeleted" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    @Suppress("UNCHECKED_CAST")
                    val msgIDList = data["messageIDList"] as? List<String> ?: continue
                    if (msgIDList.isEmpty()) continue

                    // Capture deleted message infos before removing from list
                    val msgIDSet = msgIDList.toSet()
                    // Snapshot taken before the removal below so the event can carry the full
                    // MessageInfo of each deleted entry. For example, IDs [x, y] against a list
                    // holding only x remove x and emit DeleteMessages with x alone; if none match,
                    // no event is emitted.
                    val deletedInfos = store.messageList.value.filter { it.msgID != null && it.msgID in msgIDSet }

                    // Remove deleted messages from local list
                    store.messageList.update { currentList -> currentList.filter { it.msgID !in msgIDSet } }

                    // Notify subscribers
                    if (deletedInfos.isNotEmpty()) {
                        store.emitMessageEvent(MessageEvent.DeleteMessages(deletedInfos))
                    }
                }

                "onMessageRecalled" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    // Recall, pin, voice-to-text and translation events carry no conversation ID
                    // check and match entries by message ID alone.
                    val msgID = data["messageID"] as? String ?: continue
                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID == msgID && msg.status != MessageStatus.RECALLED) {
                                // A recalled message is shown as a system message with a fresh body
                                val recallInfo = msg.rawMessage?.let { raw ->
                                    listOf(MessageInfoConverter.buildRecallMessage(raw, null, null))
                                }
                                // The RECALLED check above makes a repeated recall event leave the
                                // entry untouched. Without a raw SDK message the system body is
                                // null; any custom body is cleared either way.
                                msg.copy(
                                    status = MessageStatus.RECALLED,
                                    messageType = MessageType.SYSTEM,
                                    messageBody = MessageBody(systemMessage = recallInfo, customMessage = null)
                                )
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessagePinned" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val msgID = data["messageID"] as? String ?: continue
                    // isPinned must arrive as a Boolean; the flag is overwritten, so an unpin
                    // event sets it back to false.
                    val isPinned = data["isPinned"] as? Boolean ?: continue
                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID == msgID) msg.copy(isPinned = isPinned)
                            else msg
                        }
                    }
                }

                "onVoiceConvertedToText" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val msgID = data["messageID"] as? String ?: continue
                    val language = data["language"] as? String ?: continue
                    val asrText = data["asrText"] as? String ?: continue
                    
                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID == msgID) {
                                // If the entry has no body, updatedBody is null and the entry
                                // keeps a null body; the ASR text is still saved to
                                // localCustomData below when non-empty.
                                val updatedBody = msg.messageBody?.copy(
                                    asrText = asrText,
                                    voiceToTextLanguage = language
                                )
                                val updatedMsg = msg.copy(messageBody = updatedBody)
                                // Update localCustomData if asrText is non-empty
                                if (asrText.isNotEmpty()) {
                                    // This mutates the SDK message object itself, outside the
                                    // state flow. The write sits inside update's lambda, which may
                                    // run more than once if the list changes concurrently; putting
                                    // the same key again yields the same JSON.
                                    msg.rawMessage?.let { raw ->
                                        try {
                                            // Read-modify-write so other localCustomData keys are kept.
                                            val existingJson = if (raw.localCustomData != null) {
                                                // localCustomData that is not valid JSON is replaced
                                                // by a fresh object, so whatever it held is lost on
                                                // this write.
                                                try { org.json.JSONObject(raw.localCustomData) } catch (e: Exception) { org.json.JSONObject() }
                                            } else {
                                                org.json.JSONObject()
                                            }
                                            existingJson.put("voice_to_text", asrText)
                                            raw.localCustomData = existingJson.toString()
                                        } catch (e: Exception) {
                                            // Ignore JSON parsing errors
                                        }
                                    }
                                }
                                // An empty asrText still updates the body but leaves
                                // localCustomData untouched.
                                updatedMsg
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onMessageTranslated" -> {
                    val store = adapter.manager
                    if (store.messageListType != MessageListType.HISTORY) continue

                    val msgID = data["messageID"] as? String ?: continue
                    val targetLanguage = data["targetLanguage"] as? String ?: continue
                    @Suppress("UNCHECKED_CAST")
                    val translatedTextMap = data["translatedTextMap"] as? Map<String, String> ?: continue

                    store.messageList.update { currentList ->
                        currentList.map { msg ->
                            if (msg.msgID == msgID) {
                                val updatedBody = msg.messageBody?.copy(
                                    translatedText = (msg.messageBody?.translatedText?.toMutableMap() ?: mutableMapOf()).apply {
                                        putAll(translatedTextMap)
                                    },
                                    translateLanguage = targetLanguage
                                )
                                val updatedMsg = msg.copy(messageBody = updatedBody)
                                // Update localCustomData
                                msg.rawMessage?.let { raw ->
                                    try {
                                        // Read-modify-write to preserve other keys
                                        val existingJson = if (raw.localCustomData != null) {
                                            try { org.json.JSONObject(raw.localCustomData) } catch (e: Exception) { org.json.JSONObject() }
                                        } else {
                                            org.json.JSONObject()
                                        }
                                        // Unlike the in-memory merge above, the stored
                                        // text_translation holds only this event's map, replacing
                                        // any earlier stored entry.
                                        val translationJson = org.json.JSONObject()
                                        translatedTextMap.forEach { (lang, text) ->
                                            translationJson.put(lang, text)
                                        }
                                        existingJson.put("text_translation", translationJson)
                                        existingJson.put("text_translation_language", targetLanguage)
                                        raw.localCustomData = existingJson.toString()
                                    } catch (e: Exception) {
                                        // Ignore JSON parsing errors
                                    }
                                }
                                updatedMsg
                            } else {
                                msg
                            }
                        }
                    }
                }

                "onConversationHistoryMessageCleared" -> {
                    val store = adapter.manager
                    // Both clear events hand the raw payload to the store without the HISTORY or
                    // conversation checks used elsewhere; any filtering is left to
                    // handleConversationHistoryCleared.
                    store.handleConversationHistoryCleared(data)
                }

                "onChatHistoryMessageCleared" -> {
                    val store = adapter.manager
                    store.handleConversationHistoryCleared(data)
                }
            }
        }
    }
}
