/*
 * Relays the search store's fifteen state fields to the hybrid bridge as events. Each event
 * carries a one-entry map whose key is the same string as the listener key's name.
 * dispatchCurrentState answers one listener key with that field's present value. startObserving
 * sends every later change through dispatchEvent. Both paths use the same fifteen names, so a
 * field added to one must be added to the other under the same string to keep them in step.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.search.SearchStore
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import kotlinx.coroutines.launch

/** State-flow fan-out for [SearchState]. */
internal class SearchDispatcher(
    private val store: SearchStore,
    private val listenerKeyTemplate: HybridListenerKey,
    onEvent: (String, String) -> Unit,
) : Dispatcher(onEvent) {

    /**
     * Sends one snapshot for the field named by key.name and passes on the caller's key unchanged.
     * A name with no matching branch sends nothing, for example "userlist" in lower case.
     */
    override fun dispatchCurrentState(key: HybridListenerKey) {
        // The state object is read once, so every branch reads from the same object. Each branch
        // takes .value, the field's value at this moment, rather than subscribing to it.
        val s = store.searchState
        // Names are matched as exact, case-sensitive strings. They must equal the names
        // startObserving puts into its keys, so that a current-value reply and later updates reach
        // a listener under the same name.
        when (key.name) {
            "userList" -> dispatchEvent(key, mapOf("userList" to s.userList.value))
            "userTotalCount" -> dispatchEvent(key, mapOf("userTotalCount" to s.userTotalCount.value))
            "hasMoreUserList" -> dispatchEvent(key, mapOf("hasMoreUserList" to s.hasMoreUserList.value))
            "friendList" -> dispatchEvent(key, mapOf("friendList" to s.friendList.value))
            "friendTotalCount" -> dispatchEvent(key, mapOf("friendTotalCount" to s.friendTotalCount.value))
            "hasMoreFriendList" -> dispatchEvent(key, mapOf("hasMoreFriendList" to s.hasMoreFriendList.value))
            "groupList" -> dispatchEvent(key, mapOf("groupList" to s.groupList.value))
            "groupTotalCount" -> dispatchEvent(key, mapOf("groupTotalCount" to s.groupTotalCount.value))
            "hasMoreGroupList" -> dispatchEvent(key, mapOf("hasMoreGroupList" to s.hasMoreGroupList.value))
            "groupMemberList" -> dispatchEvent(key, mapOf("groupMemberList" to s.groupMemberList.value))
            "groupMemberTotalCount" -> dispatchEvent(key, mapOf("groupMemberTotalCount" to s.groupMemberTotalCount.value))
            "hasMoreGroupMemberList" -> dispatchEvent(key, mapOf("hasMoreGroupMemberList" to s.hasMoreGroupMemberList.value))
            "messageResults" -> dispatchEvent(key, mapOf("messageResults" to s.messageResults.value))
            "messageResultTotalCount" -> dispatchEvent(key, mapOf("messageResultTotalCount" to s.messageResultTotalCount.value))
            "hasMoreMessageResults" -> dispatchEvent(key, mapOf("hasMoreMessageResults" to s.hasMoreMessageResults.value))
        }
    }

    /**
     * Launches one coroutine per field in observerScope, fifteen in all, so each field is
     * collected on its own.
     */
    override fun startObserving() {
        val s = store.searchState
        // Each emission gets a fresh key copied from listenerKeyTemplate with only name replaced,
        // so every other template field is shared by all fifteen event kinds. For example, a new
        // friend count of 3 goes out under name "friendTotalCount" with payload
        // {friendTotalCount=3}.
        observerScope.launch { s.userList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "userList"), mapOf("userList" to it)) } }
        observerScope.launch { s.userTotalCount.collect { dispatchEvent(listenerKeyTemplate.copy(name = "userTotalCount"), mapOf("userTotalCount" to it)) } }
        observerScope.launch { s.hasMoreUserList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreUserList"), mapOf("hasMoreUserList" to it)) } }
        observerScope.launch { s.friendList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "friendList"), mapOf("friendList" to it)) } }
        observerScope.launch { s.friendTotalCount.collect { dispatchEvent(listenerKeyTemplate.copy(name = "friendTotalCount"), mapOf("friendTotalCount" to it)) } }
        observerScope.launch { s.hasMoreFriendList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreFriendList"), mapOf("hasMoreFriendList" to it)) } }
        observerScope.launch { s.groupList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "groupList"), mapOf("groupList" to it)) } }
        observerScope.launch { s.groupTotalCount.collect { dispatchEvent(listenerKeyTemplate.copy(name = "groupTotalCount"), mapOf("groupTotalCount" to it)) } }
        observerScope.launch { s.hasMoreGroupList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreGroupList"), mapOf("hasMoreGroupList" to it)) } }
        observerScope.launch { s.groupMemberList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "groupMemberList"), mapOf("groupMemberList" to it)) } }
        observerScope.launch { s.groupMemberTotalCount.collect { dispatchEvent(listenerKeyTemplate.copy(name = "groupMemberTotalCount"), mapOf("groupMemberTotalCount" to it)) } }
        observerScope.launch { s.hasMoreGroupMemberList.collect { dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreGroupMemberList"), mapOf("hasMoreGroupMemberList" to it)) } }
        observerScope.launch { s.messageResults.collect { dispatchEvent(listenerKeyTemplate.copy(name = "messageResults"), mapOf("messageResults" to it)) } }
        observerScope.launch { s.messageResultTotalCount.collect { dispatchEvent(listenerKeyTemplate.copy(name = "messageResultTotalCount"), mapOf("messageResultTotalCount" to it)) } }
        observerScope.launch { s.hasMoreMessageResults.collect { dispatchEvent(listenerKeyTemplate.copy(name = "hasMoreMessageResults"), mapOf("hasMoreMessageResults" to it)) } }
    }

    /**
     * Empties keys and does nothing else in this class; the coroutines launched by startObserving
     * are not touched here.
     */
    override fun stopObserving() {
        keys.clear()
    }
}
