/*
 * Declares the per-room participant API: a factory that hands out one cached implementation per
 * room, a reactive state, listener registration, and asynchronous operations on members, roles,
 * messages and devices. The factory gets the shared holder, finds or creates the room's concurrent
 * map, and stores a RoomParticipantStoreImpl under this class's name, so later calls for that room
 * reuse it. Most operations report through a completion handler; muteMicrophone and the listener
 * methods take none.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.impl.room.RoomHolderAccessor
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.concurrent.ConcurrentHashMap

abstract class RoomParticipantStore() {
    // MARK: - Companion Object (Factory Method)

    companion object {
        /// Create or retrieve an instance of ``RoomParticipantStore``.
        ///
        /// - Parameter roomID: The room ID used to scope the store instance.
        /// - Returns: An initialized instance of ``RoomParticipantStore``.
        @JvmStatic
        fun create(roomID: String): RoomParticipantStore {
            // The holder's storesByRoom map is shared by every store type, keyed first by room ID.
            val manager = RoomHolderAccessor.getInstance()
            // RoomStore is a process-wide singleton; every other store is cached per room
            if (RoomParticipantStore::class.java.name == RoomStore::class.java.name) {
                return RoomStoreImpl.shared as RoomParticipantStore
            }
            // A room seen for the first time gets a new ConcurrentHashMap; later calls for the
            // same roomID get the same inner map back.
            val storeMap: MutableMap<String, Any> = manager.storesByRoom.getOrPut(roomID) { ConcurrentHashMap<String, Any>() }
            // The fully qualified class name is the key inside the room's map, so each store type
            // holds at most one entry per room.
            val key = RoomParticipantStore::class.java.name
            // For example, create("r1") called twice returns the same object, while create("r2")
            // builds and caches a separate RoomParticipantStoreImpl("r2").
            return storeMap.getOrPut(key) {
                if (RoomParticipantStore::class.java.name != RoomParticipantStore::class.java.name) {
                    throw Exception("type is not supported")
                }
                // The implementation is given the room ID that scopes it in the cache.
                RoomParticipantStoreImpl(roomID)
            } as RoomParticipantStore
        }
    }

    // MARK: - Reactive State Subscription

    /// Reactive state subscription.
    abstract val state: RoomParticipantState

    // MARK: - Listener Methods

    abstract fun addRoomParticipantListener(listener: RoomParticipantListener)

    abstract fun removeRoomParticipantListener(listener: RoomParticipantListener)

    // MARK: - Public Methods

    /// Request audience list from server
    ///
    /// - Parameters:
    ///   - completion: Completion callback
    abstract fun getAudienceList(roomID: String, completion: ListResultCompletionHandler<RoomUser>)

    /**
     * Takes its own roomID argument, separate from the roomID passed to create.
     */
    abstract fun getParticipantList(roomID: String, completion: ListResultCompletionHandler<RoomParticipant>)

    abstract fun searchUsers(keyword: String, completion: ListResultCompletionHandler<RoomUser>)

    abstract fun promoteAudienceToParticipant(userID: String, completion: CompletionHandler)

    abstract fun demoteParticipantToAudience(userID: String, completion: CompletionHandler)

    abstract fun kickUser(userID: String, completion: CompletionHandler)

    abstract fun disableUserMessage(userID: String, disable: Boolean, completion: CompletionHandler)

    abstract fun disableAllMessages(disable: Boolean, completion: CompletionHandler)

    abstract fun setAdmin(userID: String, completion: CompletionHandler)

    abstract fun revokeAdmin(userID: String, completion: CompletionHandler)

    abstract fun transferOwner(userID: String, completion: CompletionHandler)

    // MARK: - Open Device Methods

    abstract fun inviteToOpenDevice(userID: String, deviceType: DeviceType, timeout: Int = 0, completion: CompletionHandler)

    abstract fun cancelOpenDeviceInvitation(userID: String, deviceType: DeviceType, completion: CompletionHandler)

    /**
     * inviterID identifies the user who sent the invitation being accepted, as made through
     * inviteToOpenDevice.
     */
    abstract fun acceptOpenDeviceInvitation(inviterID: String, deviceType: DeviceType, completion: CompletionHandler)

    abstract fun declineOpenDeviceInvitation(inviterID: String, deviceType: DeviceType, completion: CompletionHandler)

    abstract fun requestToOpenDevice(deviceType: DeviceType, timeout: Int = 0, completion: CompletionHandler)

    abstract fun cancelOpenDeviceRequest(deviceType: DeviceType, completion: CompletionHandler)

    /**
     * The device type comes before the user ID here, which is the reverse of
     * closeParticipantDevice.
     */
    abstract fun approveOpenDeviceRequest(deviceType: DeviceType, userID: String, completion: CompletionHandler)

    abstract fun rejectOpenDeviceRequest(deviceType: DeviceType, userID: String, completion: CompletionHandler)

    abstract fun closeParticipantDevice(userID: String, deviceType: DeviceType, completion: CompletionHandler)

    abstract fun disableAllDevices(deviceType: DeviceType, disable: Boolean, completion: CompletionHandler)

    /**
     * Unlike unmuteMicrophone, this reports no result to the caller.
     */
    abstract fun muteMicrophone()
    abstract fun unmuteMicrophone(completion: CompletionHandler)

    /// Update participant metadata (business-side custom metadata)
    abstract fun updateParticipantMetaData(userID: String, metaData: HashMap<String, String>, completion: CompletionHandler)

    /**
     * Sets a display name card for the given user and reports the outcome through completion.
     */
    abstract fun updateParticipantNameCard(userID: String, nameCard: String, completion: CompletionHandler)
}
