/*
 * Dispatches a hybrid request to one MessageActionStore operation chosen by the request's api
 * name, reading that operation's arguments from the untyped params map. Each operation gets a
 * completion built by chatCompletionHandler from the same request and callback. Names that are not
 * listed get an immediate chatFailure with code 6017. Missing or mistyped scalars fall back to
 * empty strings, 0 or false. List arguments go through the private parse helpers, which accept
 * either a real list or a JSON string.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.message.MessageActionStore
import io.trtc.tuikit.atomicxcore.api.message.MessageExtension
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class MessageActionAPI {
    /**
     * The store is supplied by the caller on every call, and the class holds no state of its own.
     */
    fun callAPI(
        store: MessageActionStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        when (request.api) {
            "setMessageExtensions" -> {
                val params = request.params
                store.setMessageExtensions(
                    extensionList = parseMessageExtensionList(params?.get("extensions")),
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "deleteMessageExtensions" -> {
                val params = request.params
                // keys uses the nullable parser. An absent keys entry passes null to the store,
                // while any present value, even one that is not a list, passes a list that may be
                // empty.
                store.deleteMessageExtensions(
                    keyList = parseStringListOrNull(params?.get("keys")),
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "addMessageReaction" -> {
                val params = request.params
                store.addMessageReaction(
                    reactionID = params?.get("reactionID") as? String ?: "",
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "removeMessageReaction" -> {
                val params = request.params
                store.removeMessageReaction(
                    reactionID = params?.get("reactionID") as? String ?: "",
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "fetchMessageReactionUsers" -> {
                val params = request.params
                // count is truncated to Int, so 20.7 sends 20, and 0 is sent when the value is
                // missing or not a number.
                store.fetchMessageReactionUsers(
                    reactionID = params?.get("reactionID") as? String ?: "",
                    count = (params?.get("count") as? Number)?.toInt() ?: 0,
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "fetchMoreMessageReactionUsers" -> {
                store.fetchMoreMessageReactionUsers(
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "translateText" -> {
                val params = request.params
                // sourceLanguage stays null when it is absent, while targetLanguage falls back to
                // an empty string and sourceTextList falls back to an empty list.
                store.translateText(
                    sourceTextList = parseStringList(params?.get("sourceTextList")),
                    sourceLanguage = params?.get("sourceLanguage") as? String,
                    targetLanguage = params?.get("targetLanguage") as? String ?: "",
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "convertVoiceToText" -> {
                val params = request.params
                store.convertVoiceToText(
                    language = params?.get("language") as? String ?: "",
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "fetchMessageReadMembers" -> {
                val params = request.params
                store.fetchMessageReadMembers(
                    count = (params?.get("count") as? Number)?.toInt() ?: 0,
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "fetchMessageUnreadMembers" -> {
                val params = request.params
                store.fetchMessageUnreadMembers(
                    count = (params?.get("count") as? Number)?.toInt() ?: 0,
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "fetchMoreMessageMembers" -> {
                val params = request.params
                // isRead must be a real Boolean. A string such as "true" is not a Boolean, so it
                // gives false.
                store.fetchMoreMessageMembers(
                    isRead = params?.get("isRead") as? Boolean ?: false,
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "pinMessage" -> {
                val params = request.params
                store.pinMessage(
                    isPinned = params?.get("isPinned") as? Boolean ?: false,
                    completion = chatCompletionHandler(request, callback)
                )
            }
            "recallMessage" -> {
                store.recallMessage(completion = chatCompletionHandler(request, callback))
            }
            "deleteMessage" -> {
                store.deleteMessage(completion = chatCompletionHandler(request, callback))
            }
            else -> callback(
                chatFailure(
                    request,
                    6017,
                    "Unknown api: ${request.api} in MessageAction"
                )
            )
        }
    }

    /**
     * Each list element is converted on its own: a map is re-serialized and bound to
     * MessageExtension, and a string is parsed as one JSON object. Other elements, and ones Gson
     * reads as null, are dropped by mapNotNull. A top-level string is parsed as a JSON array
     * instead, and a null result there becomes an empty list.
     */
    private fun parseMessageExtensionList(value: Any?): List<MessageExtension> {
        return when (value) {
            is List<*> -> value.mapNotNull { raw ->
                when (raw) {
                    is Map<*, *> -> sharedGson.fromJson(sharedGson.toJson(raw), MessageExtension::class.java)
                    is String -> sharedGson.fromJson(raw, MessageExtension::class.java)
                    else -> null
                }
            }
            is String -> sharedGson.fromJson(value, Array<MessageExtension>::class.java)?.toList().orEmpty()
            else -> emptyList()
        }
    }

    /**
     * Keeps absent apart from empty: null input returns null, while any other value, such as 5,
     * goes to parseStringList and returns an empty list.
     */
    private fun parseStringListOrNull(value: Any?): List<String>? {
        value ?: return null
        return parseStringList(value)
    }

    /**
     * A list keeps only its String elements, so ["a", 1, "b"] gives ["a", "b"]. A string is read
     * as a JSON array, and a parse error or null result gives an empty list, so "oops" gives [].
     */
    private fun parseStringList(value: Any?): List<String> {
        return when (value) {
            is List<*> -> value.mapNotNull { it as? String }
            is String -> runCatching {
                sharedGson.fromJson(value, Array<String>::class.java)?.toList()
            }.getOrNull().orEmpty()
            else -> emptyList()
        }
    }
}
