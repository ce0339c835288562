/*
 * Maps string-named conversation-group requests from a hybrid bridge onto a ConversationGroupStore
 * and returns each outcome as a String through the callback. callAPI chooses a handler by
 * request.api. Each handler reads group names and ID lists from request.params and passes the
 * store a chatCompletionHandler built from the same request. Missing names become empty strings
 * and unusable ID lists become empty lists, so no handler rejects input itself. Only an unknown
 * api name fails locally, with code 6017.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ConversationGroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class ConversationGroupAPI {

    /**
     * Names match exactly. The failure text names ConversationGroup, which tells it apart from
     * ContactAPI's unknown-api error with the same 6017 code.
     */
    fun callAPI(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "fetchGroupList" -> fetchGroupList(store, request, callback)
            "createGroup" -> createGroup(store, request, callback)
            "deleteGroup" -> deleteGroup(store, request, callback)
            "renameGroup" -> renameGroup(store, request, callback)
            "addConversationsToGroup" -> addConversationsToGroup(store, request, callback)
            "deleteConversationsFromGroup" -> deleteConversationsFromGroup(store, request, callback)
            else -> callback.invoke(chatFailure(request, 6017, "Unknown api: ${request.api} in ConversationGroup"))
        }
    }

    private fun fetchGroupList(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        store.fetchGroupList(chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun createGroup(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing groupName is sent as an empty string and a missing or malformed
        // conversationIDList as an empty list; neither is checked before the store call.
        val groupName = request.params?.get("groupName") as? String ?: ""
        val conversationIDList = parseStringList(request.params?.get("conversationIDList"))
        store.createGroup(groupName, conversationIDList, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun deleteGroup(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupName = request.params?.get("groupName") as? String ?: ""
        store.deleteGroup(groupName, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun renameGroup(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // The two names fall back separately, so a request with only newName still reaches the
        // store with oldName set to an empty string.
        val oldName = request.params?.get("oldName") as? String ?: ""
        val newName = request.params?.get("newName") as? String ?: ""
        store.renameGroup(oldName, newName, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun addConversationsToGroup(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupName = request.params?.get("groupName") as? String ?: ""
        // Same argument handling as createGroup; the store gets only the IDs that survive
        // parseStringList.
        val conversationIDList = parseStringList(request.params?.get("conversationIDList"))
        store.addConversationsToGroup(groupName, conversationIDList, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun deleteConversationsFromGroup(store: ConversationGroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupName = request.params?.get("groupName") as? String ?: ""
        val conversationIDList = parseStringList(request.params?.get("conversationIDList"))
        store.deleteConversationsFromGroup(groupName, conversationIDList, chatCompletionHandler(request) { callback.invoke(it) })
    }

    /**
     * A List keeps only its String elements, so ["c1", null, "c2"] gives ["c1", "c2"]. A String is
     * parsed by Gson as a JSON array. Any other type gives an empty list.
     */
    private fun parseStringList(raw: Any?): List<String> {
        return when (raw) {
            is List<*> -> raw.filterIsInstance<String>()
            is String -> runCatching {
                // ?.toList() covers Gson returning null for JSON null text, and runCatching covers
                // malformed text; both end in emptyList().
                sharedGson.fromJson(raw, Array<String>::class.java)?.toList()
            }.getOrNull() ?: emptyList()
            else -> emptyList()
        }
    }
}
