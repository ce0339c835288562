/*
 * Turns string-named contact requests from a hybrid bridge into calls on a ContactStore and
 * reports each outcome as a String through the caller's callback. callAPI picks a private handler
 * by request.api. Each handler pulls its arguments out of request.params, replacing missing or
 * mistyped values with defaults, and gives the store a completion handler built from the same
 * request. Handlers that need a structured argument reject bad input with code 6017 before the
 * store is called. The class has no fields, so one instance can serve any number of requests.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.contact.ContactInfo
import io.trtc.tuikit.atomicxcore.api.contact.ContactStore
import io.trtc.tuikit.atomicxcore.api.contact.FriendApplicationInfo
import io.trtc.tuikit.atomicxcore.api.contact.UserInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class ContactAPI {

    /**
     * Dispatch is an exact, case-sensitive match on request.api. A name not in this list, such as
     * "getFriendList", gets a 6017 failure that names the api and the Contact module, and the
     * store is not called.
     */
    fun callAPI(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "fetchFriendList" -> fetchFriendList(store, request, callback)
            "fetchFriendApplicationList" -> fetchFriendApplicationList(store, request, callback)
            "acceptFriendApplication" -> acceptFriendApplication(store, request, callback)
            "refuseFriendApplication" -> refuseFriendApplication(store, request, callback)
            "addFriend" -> addFriend(store, request, callback)
            "deleteFriend" -> deleteFriend(store, request, callback)
            "fetchBlackList" -> fetchBlackList(store, request, callback)
            "addToBlacklist" -> addToBlacklist(store, request, callback)
            "removeFromBlacklist" -> removeFromBlacklist(store, request, callback)
            "setUserRemark" -> setUserRemark(store, request, callback)
            "setReceiveMessageOpt" -> setReceiveMessageOpt(store, request, callback)
            "fetchUserInfo" -> fetchUserInfo(store, request, callback)
            "clearFriendApplicationUnreadCount" -> clearFriendApplicationUnreadCount(store, request, callback)
            else -> callback.invoke(chatFailure(request, 6017, "Unknown api: ${request.api} in Contact"))
        }
    }

    /**
     * This handler, fetchBlackList and clearFriendApplicationUnreadCount take no parameters: the
     * request goes only to chatCompletionHandler, and the string it produces is forwarded
     * unchanged to callback.
     */
    private fun fetchFriendList(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        store.fetchFriendList(chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun fetchFriendApplicationList(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        store.fetchFriendApplicationList(chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun acceptFriendApplication(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        // A null params map and a missing "info" key both end here. The early return stops the
        // store from being called after the failure is reported, so callback fires only once.
        val applicationInfoObj: Any = request.params?.get("info") ?: run {
            callback.invoke(chatFailure(request, 6017, "friendApplicationInfo is empty"))
            return
        }
        // A value that is present but can't be parsed gets a different message from an absent one,
        // so the caller can tell the two cases apart; both use code 6017.
        val info = parseFriendApplicationInfo(applicationInfoObj) ?: run {
            callback.invoke(chatFailure(request, 6017, "friendApplicationInfo is invalid"))
            return
        }
        store.acceptFriendApplication(info, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun refuseFriendApplication(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        // Validation matches acceptFriendApplication step for step, so a change to one should be
        // made to the other.
        val applicationInfoObj: Any = request.params?.get("info") ?: run {
            callback.invoke(chatFailure(request, 6017, "friendApplicationInfo is empty"))
            return
        }
        val info = parseFriendApplicationInfo(applicationInfoObj) ?: run {
            callback.invoke(chatFailure(request, 6017, "friendApplicationInfo is invalid"))
            return
        }
        store.refuseFriendApplication(info, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun addFriend(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing or non-String userID becomes an empty string rather than an error, so
        // rejecting it is left to the store. remark and addWording stay null when they are absent.
        val userID = request.params?.get("userID") as? String ?: ""
        val remark = request.params?.get("remark") as? String
        val addWording = request.params?.get("addWording") as? String
        store.addFriend(userID, remark, addWording, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun deleteFriend(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        // deleteFriend, addToBlacklist and removeFromBlacklist use the same empty-string fallback
        // for userID.
        val userID = request.params?.get("userID") as? String ?: ""
        store.deleteFriend(userID, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun fetchBlackList(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        store.fetchBlackList(chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun addToBlacklist(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        val userID = request.params?.get("userID") as? String ?: ""
        store.addToBlacklist(userID, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun removeFromBlacklist(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        val userID = request.params?.get("userID") as? String ?: ""
        store.removeFromBlacklist(userID, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun setUserRemark(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        val userID = request.params?.get("userID") as? String ?: ""
        // Unlike addFriend, an absent remark is sent as an empty string, not null.
        val remark = request.params?.get("remark") as? String ?: ""
        store.setUserRemark(userID, remark, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun setReceiveMessageOpt(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        val userID = request.params?.get("userID") as? String ?: ""
        val opt = parseReceiveMessageOpt(request.params?.get("opt"))
        store.setReceiveMessageOpt(userID, opt, chatCompletionHandler(request) { callback.invoke(it) })
    }

    private fun fetchUserInfo(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        // userIDList may be a List or JSON array text; anything else becomes an empty list, which
        // is still sent. This handler needs its own UserInfoCompletionHandler because the success
        // result is a List of ContactInfo, which is wrapped under the "userInfoList" key for
        // chatSuccess.
        store.fetchUserInfo(parseStringList(request.params?.get("userIDList")), object : UserInfoCompletionHandler {
            override fun onSuccess(userInfoList: List<ContactInfo>) {
                callback.invoke(chatSuccess(request, mapOf("userInfoList" to userInfoList)))
            }

            // Store failures keep their own code and description instead of 6017.
            override fun onFailure(code: Int, desc: String) {
                callback.invoke(chatFailure(request, code, desc))
            }
        })
    }

    private fun clearFriendApplicationUnreadCount(store: ContactStore, request: HybridRequest, callback: (String) -> Unit) {
        store.clearFriendApplicationUnreadCount(chatCompletionHandler(request) { callback.invoke(it) })
    }

    /**
     * Parse a FriendApplicationInfo from JSON — accepts both `Map` and `String` inputs.
     * Returns null for any other input or when parsing fails.
     */
    private fun parseFriendApplicationInfo(obj: Any): FriendApplicationInfo? {
        // runCatching turns any Gson exception into null. A Map is first written back to JSON text
        // so that Gson can bind its entries to FriendApplicationInfo fields.
        return runCatching {
            when (obj) {
                is Map<*, *> -> sharedGson.fromJson(
                    sharedGson.toJson(obj),
                    FriendApplicationInfo::class.java
                )

                is String -> sharedGson.fromJson(obj, FriendApplicationInfo::class.java)
                else -> null
            }
        }.getOrNull()
    }

    private fun parseReceiveMessageOpt(raw: Any?): ReceiveMessageOpt {
        // toInt truncates numbers, so both 2.0 and 2.9 give 2. A numeric string such as "2" also
        // gives 2, while "two", null or any other type falls back to the RECEIVE value.
        val value = when (raw) {
            is Number -> raw.toInt()
            is String -> raw.toIntOrNull() ?: ReceiveMessageOpt.RECEIVE.value
            else -> ReceiveMessageOpt.RECEIVE.value
        }
        // The resulting Int, in range or not, goes straight to ReceiveMessageOpt.parse.
        return ReceiveMessageOpt.parse(value)
    }

    private fun parseStringList(raw: Any?): List<String> {
        // Non-String list elements are dropped, so ["a", 1, "b"] becomes ["a", "b"]. A String is
        // read as a JSON array, and a null Gson result or malformed JSON text becomes an empty list.
        return when (raw) {
            is List<*> -> raw.filterIsInstance<String>()
            is String -> runCatching {
                sharedGson.fromJson(raw, Array<String>::class.java)?.toList()
            }.getOrNull() ?: emptyList()
            else -> emptyList()
        }
    }
}
