/*
 * Routes hybrid bridge requests to GroupStore operations by their api name and reports each
 * outcome as a string through the caller's callback. Each handler reads loosely typed values from
 * request.params and coerces them with the private parse helpers. It then calls the store with a
 * completion handler that turns success or failure into chatSuccess or chatFailure output. Missing
 * strings usually become "" and missing option values fall back to ANY or RECEIVE. Only an absent
 * or unparsable info object, or an unknown api name, is rejected with code 6017 before the store
 * is called.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.conversation.ReceiveMessageOpt
import io.trtc.tuikit.atomicxcore.api.group.CreateGroupCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupApplicationInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfo
import io.trtc.tuikit.atomicxcore.api.group.GroupInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.group.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.group.GroupStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * Holds no fields, so one instance can serve any number of requests and keeps nothing between
 * them.
 */
class GroupAPI {
    /**
     * Matches request.api as an exact, case-sensitive string; any other name replies at once with
     * failure 6017 and never touches the store.
     */
    fun callAPI(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        when (request.api) {
            "fetchGroupInfo" -> fetchGroupInfo(store, request, callback)
            "clearGroupApplicationUnreadCount" -> clearGroupApplicationUnreadCount(store, request, callback)
            "updateGroupProfile" -> updateGroupProfile(store, request, callback)
            "fetchJoinedGroupList" -> fetchJoinedGroupList(store, request, callback)
            "setGroupInviteOption" -> setGroupInviteOption(store, request, callback)
            "setGroupJoinOption" -> setGroupJoinOption(store, request, callback)
            "acceptGroupApplication" -> acceptGroupApplication(store, request, callback)
            "joinGroup" -> joinGroup(store, request, callback)
            "createGroup" -> createGroup(store, request, callback)
            "refuseGroupApplication" -> refuseGroupApplication(store, request, callback)
            "fetchGroupApplicationList" -> fetchGroupApplicationList(store, request, callback)
            "dismissGroup" -> dismissGroup(store, request, callback)
            "setReceiveMessageOpt" -> setReceiveMessageOpt(store, request, callback)
            "changeGroupOwner" -> changeGroupOwner(store, request, callback)
            "quitGroup" -> quitGroup(store, request, callback)
            "fetchGroupAttributes" -> fetchGroupAttributes(store, request, callback)
            else -> callback.invoke(chatFailure(request, 6017, "Unknown api: ${request.api} in Group"))
        }
    }

    private fun fetchGroupInfo(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing or malformed groupIDList becomes an empty list, and that empty list is still
        // passed to the store rather than rejected.
        val groupIDList = parseStringList(request.params?.get("groupIDList"))
        // Uses its own handler instead of chatCompletionHandler so the success payload wraps the
        // list under the key "groupInfoList".
        store.fetchGroupInfo(groupIDList, object : GroupInfoCompletionHandler {
            override fun onSuccess(groupInfoList: List<GroupInfo>) {
                callback.invoke(chatSuccess(request, mapOf("groupInfoList" to groupInfoList)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(chatFailure(request, code, desc))
            }
        })
    }

    private fun clearGroupApplicationUnreadCount(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // Reads no params; the shared handler builds the reply for both outcomes.
        store.clearGroupApplicationUnreadCount(chatCompletionHandler(request, callback))
    }

    private fun updateGroupProfile(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupInfoAny = request.params?.get("groupInfo")
        // Separates an absent groupInfo ("empty") from one that cannot be parsed ("invalid"); both
        // use code 6017 and return before any store call.
        if (groupInfoAny == null) {
            callback.invoke(chatFailure(request, 6017, "groupInfo is empty"))
            return
        }
        val groupInfo = parseGroupInfo(groupInfoAny)
        if (groupInfo == null) {
            callback.invoke(chatFailure(request, 6017, "groupInfo is invalid"))
            return
        }
        store.updateGroupProfile(groupInfo, chatCompletionHandler(request, callback))
    }

    private fun fetchJoinedGroupList(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // Takes no params; the shared handler builds the reply.
        store.fetchJoinedGroupList(chatCompletionHandler(request, callback))
    }

    private fun setGroupInviteOption(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // A missing or non-string groupID becomes "" and is not rejected here, so {"groupID": 123}
        // reaches the store as an empty ID.
        val groupID = request.params?.get("groupID") as? String ?: ""
        // Accepts a number or a numeric string; anything else, including absence, falls back to
        // GroupJoinOption.ANY's value.
        val option = parseGroupJoinOption(request.params?.get("option"))
        store.setGroupInviteOption(groupID, option, chatCompletionHandler(request, callback))
    }

    private fun setGroupJoinOption(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupID = request.params?.get("groupID") as? String ?: ""
        // Same coercion as the invite option, but the result goes to the join-option setter.
        val option = parseGroupJoinOption(request.params?.get("option"))
        store.setGroupJoinOption(groupID, option, chatCompletionHandler(request, callback))
    }

    private fun acceptGroupApplication(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val infoAny = request.params?.get("info")
        // Same two-step check as updateGroupProfile; an application that is absent or unparsable
        // ends the call with 6017.
        if (infoAny == null) {
            callback.invoke(chatFailure(request, 6017, "groupApplicationInfo is empty"))
            return
        }
        val info = parseGroupApplicationInfo(infoAny)
        if (info == null) {
            callback.invoke(chatFailure(request, 6017, "groupApplicationInfo is invalid"))
            return
        }
        store.acceptGroupApplication(info, chatCompletionHandler(request, callback))
    }

    private fun joinGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupID = request.params?.get("groupID") as? String ?: ""
        // Unlike groupID, message has no "" default and stays null when absent or not a string.
        val message = request.params?.get("message") as? String
        store.joinGroup(groupID, message, chatCompletionHandler(request, callback))
    }

    private fun createGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // groupType and groupName default to "". groupID, avatarURL and memberList are passed as
        // null when absent.
        val groupType = request.params?.get("groupType") as? String ?: ""
        val groupName = request.params?.get("groupName") as? String ?: ""
        val groupID = request.params?.get("groupID") as? String
        val avatarURL = request.params?.get("avatarURL") as? String
        // An absent memberList gives null, while a present but malformed one gives an empty list.
        val memberList = parseStringListOrNull(request.params?.get("memberList"))
        store.createGroup(groupType, groupName, groupID, avatarURL, memberList, object : CreateGroupCompletionHandler {
            override fun onSuccess(groupID: String) {
                // The payload carries the groupID returned by the store, which can differ from the
                // optional one in the request.
                callback.invoke(chatSuccess(request, mapOf("groupID" to groupID)))
            }

            override fun onFailure(code: Int, desc: String) {
                callback.invoke(chatFailure(request, code, desc))
            }
        })
    }

    private fun refuseGroupApplication(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val infoAny = request.params?.get("info")
        // Mirrors acceptGroupApplication, with the same checks and messages, before refusing.
        if (infoAny == null) {
            callback.invoke(chatFailure(request, 6017, "groupApplicationInfo is empty"))
            return
        }
        val info = parseGroupApplicationInfo(infoAny)
        if (info == null) {
            callback.invoke(chatFailure(request, 6017, "groupApplicationInfo is invalid"))
            return
        }
        store.refuseGroupApplication(info, chatCompletionHandler(request, callback))
    }

    private fun fetchGroupApplicationList(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // Takes no params; the shared handler builds the reply.
        store.fetchGroupApplicationList(chatCompletionHandler(request, callback))
    }

    private fun dismissGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        // The empty-string fallback applies here too, so a missing groupID is sent to the store as
        // "".
        val groupID = request.params?.get("groupID") as? String ?: ""
        store.dismissGroup(groupID, chatCompletionHandler(request, callback))
    }

    private fun setReceiveMessageOpt(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupID = request.params?.get("groupID") as? String ?: ""
        // Falls back to ReceiveMessageOpt.RECEIVE's value when opt is absent or not numeric.
        val opt = parseReceiveMessageOpt(request.params?.get("opt"))
        store.setReceiveMessageOpt(groupID, opt, chatCompletionHandler(request, callback))
    }

    private fun changeGroupOwner(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupID = request.params?.get("groupID") as? String ?: ""
        // Both IDs fall back to "" independently; neither is checked for being empty.
        val newOwnerID = request.params?.get("newOwnerID") as? String ?: ""
        store.changeGroupOwner(groupID, newOwnerID, chatCompletionHandler(request, callback))
    }

    private fun quitGroup(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupID = request.params?.get("groupID") as? String ?: ""
        store.quitGroup(groupID, chatCompletionHandler(request, callback))
    }

    private fun fetchGroupAttributes(store: GroupStore, request: HybridRequest, callback: (String) -> Unit) {
        val groupID = request.params?.get("groupID") as? String ?: ""
        // Absent keys stay null, while a present value is turned into a list, possibly an empty
        // one, so null and [] reach the store differently.
        val keys = parseStringListOrNull(request.params?.get("keys"))
        store.fetchGroupAttributes(groupID, keys, chatCompletionHandler(request, callback))
    }

    private fun parseGroupJoinOption(any: Any?): GroupJoinOption {
        // A Number is truncated by toInt, so 2.7 gives 2. "2" gives 2 and "abc" gives ANY's value;
        // the int is then handed to GroupJoinOption.parse.
        val value = when (any) {
            is Number -> any.toInt()
            is String -> any.toIntOrNull() ?: GroupJoinOption.ANY.value
            else -> GroupJoinOption.ANY.value
        }
        return GroupJoinOption.parse(value)
    }

    private fun parseReceiveMessageOpt(any: Any?): ReceiveMessageOpt {
        // Same coercion rules as parseGroupJoinOption, with RECEIVE's value as the fallback.
        val value = when (any) {
            is Number -> any.toInt()
            is String -> any.toIntOrNull() ?: ReceiveMessageOpt.RECEIVE.value
            else -> ReceiveMessageOpt.RECEIVE.value
        }
        return ReceiveMessageOpt.parse(value)
    }

    private fun parseGroupInfo(any: Any?): GroupInfo? {
        // A Map, such as decoded bridge JSON, is serialized back to JSON and read into GroupInfo,
        // so its keys must match GroupInfo's Gson field names. A String is parsed as JSON text
        // directly. runCatching turns any parse exception into null.
        return when (any) {
            is Map<*, *> -> runCatching {
                sharedGson.fromJson(sharedGson.toJson(any), GroupInfo::class.java)
            }.getOrNull()

            is String -> runCatching {
                sharedGson.fromJson(any, GroupInfo::class.java)
            }.getOrNull()

            else -> null
        }
    }

    private fun parseGroupApplicationInfo(any: Any?): GroupApplicationInfo? {
        // Same Map-or-String conversion as parseGroupInfo, targeting GroupApplicationInfo; other
        // input types give null.
        return when (any) {
            is Map<*, *> -> runCatching {
                sharedGson.fromJson(sharedGson.toJson(any), GroupApplicationInfo::class.java)
            }.getOrNull()

            is String -> runCatching {
                sharedGson.fromJson(any, GroupApplicationInfo::class.java)
            }.getOrNull()

            else -> null
        }
    }

    private fun parseStringList(any: Any?): List<String> {
        // A List keeps only its String elements, so ["a", 1, "b"] gives ["a", "b"]. A String is
        // read as a JSON array, e.g. "[\"a\",\"b\"]". A parse failure, a null result or any other
        // type gives an empty list.
        return when (any) {
            is List<*> -> any.filterIsInstance<String>()
            is String -> runCatching {
                sharedGson.fromJson(any, Array<String>::class.java)?.toList()
            }.getOrNull() ?: emptyList()
            else -> emptyList()
        }
    }

    private fun parseStringListOrNull(any: Any?): List<String>? {
        // Only null maps to null; any other value, even a number such as 5, goes through
        // parseStringList and yields [].
        if (any == null) return null
        return parseStringList(any)
    }
}
