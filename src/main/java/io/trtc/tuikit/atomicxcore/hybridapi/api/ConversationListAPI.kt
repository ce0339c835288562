/*
 * Routes conversation-list requests from the hybrid bridge to a ConversationListStore by API name,
 * turning the loosely typed params map into typed arguments. Each operation reads its own keys and
 * falls back to a default when a key is missing or has the wrong type. It then gives the store a
 * handler from chatCompletionHandler, so the store's outcome reaches the caller's string callback.
 * Three private parsers accept either already decoded values or JSON strings for ID lists, mark
 * types and fetch options. The class keeps no state, and the store is passed in on every call.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationFetchOption
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationListStore
import io.trtc.tuikit.atomicxcore.api.conversation.ConversationMarkType
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class ConversationListAPI {

    fun callAPI(store: ConversationListStore, request: HybridRequest, callback: (String) -> Unit) {
        // Every branch ends with the callback either wrapped for the store or invoked directly. An
        // unknown name is answered at once with a chatFailure carrying code 6017 and the name, so
        // the caller always gets a reply.
        when (request.api) {
            "markConversation" -> markConversation(store, request, callback)
            "pinConversation" -> pinConversation(store, request, callback)
            "clearConversationMessages" -> clearConversationMessages(store, request, callback)
            "muteConversation" -> muteConversation(store, request, callback)
            "fetchMoreConversationList" -> fetchMoreConversationList(store, request, callback)
            "clearConversationUnreadCount" -> clearConversationUnreadCount(store, request, callback)
            "deleteConversation" -> deleteConversation(store, request, callback)
            "getConversationTotalUnreadCount" -> getConversationTotalUnreadCount(store, request, callback)
            "fetchConversationInfo" -> fetchConversationInfo(store, request, callback)
            "fetchConversationList" -> fetchConversationList(store, request, callback)
            "setConversationDraft" -> setConversationDraft(store, request, callback)
            else -> callback.invoke(
                chatFailure(request, 6017,
                    "Unknown api: ${request.api} in ConversationList")
            )
        }
    }

    private fun markConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // Accepts both a decoded list and a JSON array string; any other type gives an empty list,
        // which is still passed to the store.
        val conversationIDList = parseStringList(request.params?.get("conversationIDList"))
        // A missing markType, or one that matches no entry, falls back to UNREAD.
        val markType =
            parseConversationMarkType(request.params?.get("markType")) ?: ConversationMarkType.UNREAD
        // Only a real boolean counts, so the string "true" fails the cast and becomes false.
        val enable = request.params?.get("enable") as? Boolean ?: false
        store.markConversation(conversationIDList, markType, enable, chatCompletionHandler(request, callback))
    }

    private fun pinConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // A missing or non-string ID is forwarded as an empty string and is not rejected in this
        // class.
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        // A request without pin is sent to the store with pin set to false.
        val pin = request.params?.get("pin") as? Boolean ?: false
        store.pinConversation(conversationID, pin, chatCompletionHandler(request, callback))
    }

    private fun clearConversationMessages(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.clearConversationMessages(conversationID, chatCompletionHandler(request, callback))
    }

    private fun muteConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        // As with pin, a missing or non-boolean mute is sent as false.
        val mute = request.params?.get("mute") as? Boolean ?: false
        store.muteConversation(conversationID, mute, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreConversationList(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // No params are read, and the request is used only to build the completion handler.
        store.fetchMoreConversationList(chatCompletionHandler(request, callback))
    }

    private fun clearConversationUnreadCount(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.clearConversationUnreadCount(conversationID, chatCompletionHandler(request, callback))
    }

    private fun deleteConversation(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.deleteConversation(conversationID, chatCompletionHandler(request, callback))
    }

    private fun getConversationTotalUnreadCount(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        // The count arrives through the completion handler; the request carries no parameters for
        // this call.
        store.getConversationTotalUnreadCount(chatCompletionHandler(request, callback))
    }

    private fun fetchConversationInfo(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        store.fetchConversationInfo(conversationID, chatCompletionHandler(request, callback))
    }

    private fun fetchConversationList(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val optionParam = request.params?.get("option")
        // A missing, wrong-typed or unparseable option becomes a default-constructed
        // ConversationFetchOption, so the fetch always goes ahead.
        val option = parseConversationFetchOption(optionParam) ?: ConversationFetchOption()
        store.fetchConversationList(option, chatCompletionHandler(request, callback))
    }

    private fun setConversationDraft(
        store: ConversationListStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val conversationID = request.params?.get("conversationID") as? String ?: ""
        // Unlike the other fields, draft has no default: when it is absent or not a string, the
        // store receives null.
        val draft = request.params?.get("draft") as? String
        store.setConversationDraft(conversationID, draft, chatCompletionHandler(request, callback))
    }

    /**
     * A malformed JSON string and a JSON literal null yield an empty list.
     */
    private fun parseStringList(value: Any?): List<String> {
        // For example, a list ["a", 3, "b"] gives ["a", "b"], and the JSON string ["a","b"] gives
        // the same result.
        return when (value) {
            is List<*> -> value.mapNotNull { it as? String }
            is String -> runCatching {
                sharedGson.fromJson(value, Array<String>::class.java)?.toList()
            }.getOrNull() ?: emptyList()
            else -> emptyList()
        }
    }

    // A string is matched by enum name first, then as a numeric value.
    private fun parseConversationMarkType(value: Any?): ConversationMarkType? {
        // Numbers are truncated with toLong, so a Gson-decoded 2.0 matches the entry whose value
        // is 2. The string "2" matches no name, parses to 2 and matches that same entry. Unknown
        // values and strings such as "abc" give null.
        return when (value) {
            is Number -> ConversationMarkType.entries.find { it.value == value.toLong() }
            is String -> ConversationMarkType.entries.find { it.name == value }
                ?: value.toLongOrNull()?.let { longVal ->
                    ConversationMarkType.entries.find { it.value == longVal }
                }
            else -> null
        }
    }

    private fun parseConversationFetchOption(value: Any?): ConversationFetchOption? {
        return when (value) {
            is Map<*, *> -> {
                // A decoded map is serialized back to JSON and parsed again, so its keys land on
                // ConversationFetchOption fields the same way a JSON string's do.
                val json = sharedGson.toJson(value)
                try {
                    sharedGson.fromJson(json, ConversationFetchOption::class.java)
                } catch (e: Exception) {
                    // Any Gson failure becomes null, which fetchConversationList replaces with the
                    // default option.
                    null
                }
            }
            is String -> {
                try {
                    sharedGson.fromJson(value, ConversationFetchOption::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            else -> null
        }
    }
}
