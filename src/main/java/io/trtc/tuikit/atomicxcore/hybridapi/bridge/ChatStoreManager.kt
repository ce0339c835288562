package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageInfo
import io.trtc.tuikit.atomicxcore.api.message.MessageInputStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListStore
import io.trtc.tuikit.atomicxcore.api.message.MessageListType
import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.hybridapi.api.ContactAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.ConversationGroupAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.ConversationListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GroupAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GroupMemberAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageActionAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.MessageInputAPI
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ContactDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ConversationGroupDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.ConversationListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.Dispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GroupDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.GroupMemberDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.MessageActionDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.MessageListDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.dispatcher.SearchDispatcher
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Holds the chat stores of one bridge and their dispatchers. A request names its store in the
 * "store" param and the instance in "conversationID", "groupID" or "message" where the store is
 * per conversation, group or message; a listener key names them in store and roomID. One store
 * instance stands per name and ID, shared by calls and listeners.
 */
class ChatStoreManager(
    private val context: Context,
    private val eventEmitter: (String, String) -> Unit,
) {
    private val entries = HashMap<String, StoreEntry>()
    private val contactAPI = ContactAPI()
    private val conversationGroupAPI = ConversationGroupAPI()
    private val conversationListAPI = ConversationListAPI()
    private val groupAPI = GroupAPI()
    private val groupMemberAPI = GroupMemberAPI()
    private val messageActionAPI = MessageActionAPI()
    private val messageInputAPI by lazy { MessageInputAPI(context) }

    /** Returns false when the request names no chat store, so the caller reports it unknown. */
    fun handleChatAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        val storeName = req.params?.get("store") as? String ?: return false
        val id = instanceID(storeName, req.params)
        val entry = entry(storeName, id) ?: return false
        if (entry.dispatcher?.hasListeners() != true) entries.remove(entryName(storeName, id))
        val store = entry.store
        when (store) {
            is ContactStore -> contactAPI.callAPI(store, req, callback)
            is ConversationGroupStore -> conversationGroupAPI.callAPI(store, req, callback)
            is ConversationListStore -> conversationListAPI.callAPI(store, req, callback)
            is GroupStore -> groupAPI.callAPI(store, req, callback)
            is GroupMemberStore -> groupMemberAPI.callAPI(store, req, callback)
            is MessageActionStore -> messageActionAPI.callAPI(store, req, callback)
            is MessageInputStore -> messageInputAPI.callAPI(store, req, callback)
            else -> return false
        }
        return true
    }

    fun addListenerForChatStore(key: HybridListenerKey): Boolean {
        val entry = entry(key.store, key.roomID ?: "") ?: return false
        val dispatcher = entry.dispatcher ?: return false
        dispatcher.addListener(key)
        return true
    }

    fun removeListenerForChatStore(key: HybridListenerKey): Boolean {
        val name = entryName(key.store, key.roomID ?: "")
        val entry = entries[name] ?: return isChatStore(key.store)
        entry.dispatcher?.removeListener(key)
        if (entry.dispatcher?.hasListeners() != true) {
            entries.remove(name)
        }
        return true
    }

    private fun isChatStore(storeName: String) = storeName in CHAT_STORES

    private fun entryName(storeName: String, id: String) = "$storeName:$id"

    private fun instanceID(storeName: String, params: Map<String, Any?>?): String = when (storeName) {
        "MessageInputStore", "MessageListStore" -> params?.get("conversationID") as? String ?: ""
        "GroupMemberStore" -> params?.get("groupID") as? String ?: ""
        "MessageActionStore" -> sharedGson.toJson(params?.get("message"))
        else -> ""
    }

    private fun entry(storeName: String, id: String): StoreEntry? {
        if (!isChatStore(storeName)) return null
        return entries.getOrPut(entryName(storeName, id)) { create(storeName, id) }
    }

    private fun create(storeName: String, id: String): StoreEntry {
        // A store of no conversation or group answers keys that name no room.
        val template = HybridListenerKey(type = "state", store = storeName, name = "", roomID = id.ifEmpty { null })
        val store: Any
        val dispatcher: Dispatcher?
        when (storeName) {
            "ContactStore" -> ContactStore.create().let {
                store = it; dispatcher = ContactDispatcher(it, template, eventEmitter)
            }
            "ConversationGroupStore" -> ConversationGroupStore.create().let {
                store = it; dispatcher = ConversationGroupDispatcher(it, template, eventEmitter)
            }
            "ConversationListStore" -> ConversationListStore.create().let {
                store = it; dispatcher = ConversationListDispatcher(it, template, eventEmitter)
            }
            "GroupStore" -> GroupStore.create().let {
                store = it; dispatcher = GroupDispatcher(it, template, eventEmitter)
            }
            "GroupMemberStore" -> GroupMemberStore.create(id).let {
                store = it; dispatcher = GroupMemberDispatcher(it, template, eventEmitter)
            }
            "MessageActionStore" -> MessageActionStore.create(sharedGson.fromJson(id, MessageInfo::class.java)).let {
                store = it; dispatcher = MessageActionDispatcher(it, template, eventEmitter)
            }
            "MessageInputStore" -> {
                store = MessageInputStore.create(id); dispatcher = null
            }
            "MessageListStore" -> MessageListStore.create(id, MessageListType.HISTORY).let {
                store = it; dispatcher = MessageListDispatcher(it, template, eventEmitter)
            }
            else -> SearchStore.create().let {
                store = it; dispatcher = SearchDispatcher(it, template, eventEmitter)
            }
        }
        return StoreEntry(store, dispatcher)
    }

    private companion object {
        val CHAT_STORES = setOf(
            "ContactStore", "ConversationGroupStore", "ConversationListStore", "GroupStore",
            "GroupMemberStore", "MessageActionStore", "MessageInputStore", "MessageListStore", "SearchStore",
        )
    }
}
