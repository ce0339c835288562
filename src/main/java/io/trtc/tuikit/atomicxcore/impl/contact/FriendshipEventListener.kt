/*
 * Mirrors friendship events from the IM SDK into the ContactStoreImpl state flows: friend
 * applications and their unread count, the friend list and the blacklist. Each callback ignores a
 * null list, converts SDK objects with the ContactStoreImpl helpers and writes a new list back
 * instead of changing the old one in place. Blacklist changes also set or clear the flag on
 * matching friend-list entries, so the two lists agree.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendshipListener
import kotlinx.coroutines.flow.update

class FriendshipEventListener(
    private val repository: ContactStoreImpl
) : V2TIMFriendshipListener() {

    override fun onFriendApplicationListAdded(applicationList: MutableList<V2TIMFriendApplication>?) {
        applicationList?.let {
            val newApplications = ContactStoreImpl.convertFriendApplications(it)
            val existing = repository.friendApplicationList.value.toMutableList()
            // Upserts by applicationID: with existing [A, B] and incoming [B', C], the result is
            // [A, B', C].
            newApplications.forEach { added ->
                val index = existing.indexOfFirst { it.applicationID == added.applicationID }
                if (index != -1) {
                    existing[index] = added
                } else {
                    existing.add(added)
                }
            }
            repository.friendApplicationList.value = existing
            // The unread count is the size of the whole application list, not the number just
            // added; in the example above it becomes 3.
            repository.unreadCount.value = repository.friendApplicationList.value.size
        }
    }

    override fun onFriendApplicationListDeleted(applicationIDList: MutableList<String>?) {
        applicationIDList?.let { ids ->
            repository.friendApplicationList.value = repository.friendApplicationList.value.filter { it.applicationID !in ids }
            repository.unreadCount.value = repository.friendApplicationList.value.size
        }
    }

    override fun onFriendApplicationListRead() {
        // Only resets the counter; the application list itself is left as it is.
        repository.unreadCount.value = 0
    }

    override fun onFriendListAdded(infoList: MutableList<V2TIMFriendInfo>?) {
        infoList?.let { added ->
            val newFriends = added.map { ContactStoreImpl.convertFriendInfo(it).apply { isFriend = true } }
            repository.friendList.update { current ->
                if (newFriends.isEmpty()) current
                else {
                    // Skips incoming friends whose ID is already listed and keeps the current list
                    // when nothing is new; duplicates inside one incoming batch are all appended.
                    val addedIds = current.mapTo(HashSet()) { it.userID }
                    val filteredList = newFriends.filter { it.userID !in addedIds }
                    if (filteredList.isEmpty()) current else current + filteredList
                }
            }
        }
    }

    override fun onFriendListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { ids ->
            repository.friendList.value = repository.friendList.value.filter { it.userID !in ids }
        }
    }

    override fun onBlackListAdd(infoList: MutableList<V2TIMFriendInfo>?) {
        infoList?.let { added ->
            val newBlacks = added.map { ContactStoreImpl.convertFriendInfo(it).apply { isInBlacklist = true } }
            repository.blackList.update { current ->
                if (newBlacks.isEmpty()) current
                else {
                    val addedIds = current.mapTo(HashSet()) { it.userID }
                    val filteredList = newBlacks.filter { it.userID !in addedIds }
                    if (filteredList.isEmpty()) current else current + filteredList
                }
            }
        }
        // Runs even when infoList is null, and then every friend is kept as is; otherwise each
        // friend whose ID appears in the added list is copied with isInBlacklist set.
        repository.friendList.update { current ->
            current.map { contact ->
                if (infoList?.any { it.userID == contact.userID } == true) {
                    contact.copy(isInBlacklist = true)
                } else contact
            }
        }
    }

    override fun onBlackListDeleted(userIDList: MutableList<String>?) {
        userIDList?.let { ids ->
            repository.blackList.value = repository.blackList.value.filter { it.userID !in ids }
        }
        // Works like the add path in reverse: friends whose IDs are listed get a copy with
        // isInBlacklist cleared.
        repository.friendList.update { current ->
            current.map { contact ->
                if (userIDList?.contains(contact.userID) == true) {
                    contact.copy(isInBlacklist = false)
                } else contact
            }
        }
    }

    override fun onFriendInfoChanged(infoList: MutableList<V2TIMFriendInfo>?) {
        // Changed entries are keyed by userID; a friend with a matching entry is replaced by a
        // newly converted object with isFriend forced true, and the others are kept.
        val infoMap = infoList?.associateBy { it?.userID }
        repository.friendList.update { current ->
            current.map { contact ->
                infoMap?.get(contact.userID)?.let { info ->
                    ContactStoreImpl.convertFriendInfo(info).apply { isFriend = true }
                } ?: contact
            }
        }
    }
}
