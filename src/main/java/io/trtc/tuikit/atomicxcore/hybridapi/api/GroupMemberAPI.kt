/*
 * Routes group-member requests from the hybrid bridge to a caller-supplied GroupMemberStore, with
 * every result delivered as a String through the callback. callAPI picks a handler by the
 * request's api name. Each handler reads loosely typed values from request.params, replacing
 * anything missing or mistyped with a default instead of failing, and then makes the matching
 * store call. Most handlers pass a completion handler built by chatCompletionHandler from the
 * request and callback. The class holds no state of its own, so calls do not depend on one
 * another's order.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.api

import io.trtc.tuikit.atomicxcore.api.group.GroupMember
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberRole
import io.trtc.tuikit.atomicxcore.api.group.GroupMemberStore
import io.trtc.tuikit.atomicxcore.api.group.MembersInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridRequest
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatCompletionHandler
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatFailure
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.chatSuccess
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

class GroupMemberAPI {

    /**
     * Accepts either a list already decoded from the params or a JSON array string. In a list,
     * elements that are not strings are dropped silently, so ["u1", 7, "u2"] yields [u1, u2]. A
     * string is decoded as a JSON array with sharedGson; input that cannot be parsed, such as
     * "u1", or that decodes to null gives an empty list. Any other type, null included, also gives
     * an empty list, so callers never receive null.
     */
    private fun parseStringList(value: Any?): List<String> = when (value) {
        is List<*> -> value.filterIsInstance<String>()
        is String -> runCatching {
            sharedGson.fromJson(value, Array<String>::class.java)?.toList()
        }.getOrNull() ?: emptyList()
        else -> emptyList()
    }

    /**
     * Numbers are cut to Int, so 2.9 becomes 2, and numeric strings such as "2" are parsed. A
     * non-numeric string, a missing value or any other type falls back to the int value of
     * GroupMemberRole.ALL before GroupMemberRole.parse converts it.
     */
    private fun parseGroupMemberRole(value: Any?): GroupMemberRole {
        val intVal = when (value) {
            is Number -> value.toInt()
            is String -> value.toIntOrNull() ?: GroupMemberRole.ALL.value
            else -> GroupMemberRole.ALL.value
        }
        return GroupMemberRole.parse(intVal)
    }

    private fun addGroupMember(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        store.addGroupMember(parseStringList(p?.get("userIDList")), chatCompletionHandler(request, callback))
    }

    private fun deleteGroupMember(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        store.deleteGroupMember(parseStringList(p?.get("userIDList")), chatCompletionHandler(request, callback))
    }

    private fun fetchGroupMemberList(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        store.fetchGroupMemberList(parseGroupMemberRole(p?.get("role")), chatCompletionHandler(request, callback))
    }

    private fun fetchGroupMembersInfo(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        // This call uses its own MembersInfoCompletionHandler instead of chatCompletionHandler, so
        // the returned member list can be placed in the success payload under the "membersInfo"
        // key.
        store.fetchGroupMembersInfo(
            parseStringList(p?.get("userIDList")),
            object : MembersInfoCompletionHandler {
                override fun onSuccess(membersInfo: List<GroupMember>) {
                    callback.invoke(chatSuccess(request, mapOf("membersInfo" to membersInfo)))
                }
                override fun onFailure(code: Int, desc: String) {
                    callback.invoke(chatFailure(request, code, desc))
                }
            }
        )
    }

    private fun setGroupMemberMuteTime(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        // A missing or non-string userID becomes an empty string, and a missing or non-numeric
        // time becomes 0L. A numeric time is truncated to Long, so 30.5 is sent as 30.
        val userID = p?.get("userID") as? String ?: ""
        val time = (p?.get("time") as? Number)?.toLong() ?: 0L
        store.setGroupMemberMuteTime(userID, time, chatCompletionHandler(request, callback))
    }

    private fun setGroupMemberRole(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        val userID = p?.get("userID") as? String ?: ""
        store.setGroupMemberRole(userID, parseGroupMemberRole(p?.get("role")), chatCompletionHandler(request, callback))
    }

    private fun setMuteAllMembers(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        // Only a real Boolean is accepted, so the string "true" or the number 1 falls back to
        // false.
        store.setMuteAllMembers(p?.get("isMuted") as? Boolean ?: false, chatCompletionHandler(request, callback))
    }

    private fun fetchMoreGroupMemberList(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        store.fetchMoreGroupMemberList(chatCompletionHandler(request, callback))
    }

    private fun setSelfGroupNameCard(
        store: GroupMemberStore,
        request: HybridRequest,
        callback: (String) -> Unit
    ) {
        val p = request.params
        // Unlike userID elsewhere, a missing or non-string nameCard is not defaulted and reaches
        // the store as null.
        store.setSelfGroupNameCard(p?.get("nameCard") as? String, chatCompletionHandler(request, callback))
    }

    fun callAPI(store: GroupMemberStore, request: HybridRequest, callback: (String) -> Unit) {
        // Names are matched exactly, including case. An unmatched name is answered straight away
        // through the callback with failure code 6017 and the unknown name in the message, and no
        // store method is called.
        when (request.api) {
            "addGroupMember" -> addGroupMember(store, request, callback)
            "deleteGroupMember" -> deleteGroupMember(store, request, callback)
            "fetchGroupMemberList" -> fetchGroupMemberList(store, request, callback)
            "fetchGroupMembersInfo" -> fetchGroupMembersInfo(store, request, callback)
            "setGroupMemberMuteTime" -> setGroupMemberMuteTime(store, request, callback)
            "setGroupMemberRole" -> setGroupMemberRole(store, request, callback)
            "setMuteAllMembers" -> setMuteAllMembers(store, request, callback)
            "fetchMoreGroupMemberList" -> fetchMoreGroupMemberList(store, request, callback)
            "setSelfGroupNameCard" -> setSelfGroupNameCard(store, request, callback)
            else -> callback.invoke(chatFailure(request, 6017, "Unknown api: ${request.api} in GroupMember"))
        }
    }
}
