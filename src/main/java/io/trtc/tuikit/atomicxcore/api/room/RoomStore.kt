package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.impl.room.RoomHolderAccessor
import io.trtc.tuikit.atomicxcore.impl.room.RoomParticipantStoreImpl
import io.trtc.tuikit.atomicxcore.impl.room.RoomStoreImpl
import java.util.concurrent.ConcurrentHashMap

/// # Room Basic Capabilities (RoomStore)
///
/// Provides room business capabilities:
/// - Create / Join / Leave / End room
/// - Schedule / Cancel / Update scheduled rooms
/// - Room state management
abstract class RoomStore() {
    // MARK: - Companion Object (Singleton)

    companion object {
        /// Returns shared instance of ``RoomStore``.
        ///
        /// ## Usage Example
        ///
        /// ```kotlin
        /// val roomStore = RoomStore.shared()
        /// ```
        @JvmStatic
        fun shared(): RoomStore {
            // The manager is looked up before the singleton is returned, so every call goes
            // through RoomHolderAccessor.getInstance().
            val manager = RoomHolderAccessor.getInstance()
            // RoomStore is a process-wide singleton; every other store is cached per room
            if (RoomStore::class.java.name == RoomStore::class.java.name) {
                // Every call returns the same RoomStoreImpl.shared instance. The result is not
                // scoped to any room.
                return RoomStoreImpl.shared as RoomStore
            }
            val storeMap: MutableMap<String, Any> = manager.storesByRoom.getOrPut("") { ConcurrentHashMap<String, Any>() }
            val key = RoomStore::class.java.name
            return storeMap.getOrPut(key) {
                if (RoomStore::class.java.name != RoomParticipantStore::class.java.name) {
                    throw Exception("type is not supported")
                }
                RoomParticipantStoreImpl("")
            } as RoomStore
        }
    }

    // MARK: - Reactive State Subscription

    /// Reactive state subscription.
    ///
    /// ## Example
    /// ```kotlin
    /// roomStore.state.scheduledRoomList.onEach { list ->
    ///     println("Scheduled rooms updated: ${list.size} rooms")
    /// }.launchIn(lifecycleScope)
    /// ```
    abstract val state: RoomState

    // MARK: - Listeners and Reset

    abstract fun addRoomListener(listener: RoomListener)

    /**
     * Pass the same listener object that was given to addRoomListener.
     */
    abstract fun removeRoomListener(listener: RoomListener)

    abstract fun reset()

    // MARK: - Public Methods

    abstract fun createAndJoinRoom(
        roomID: String,
        roomType: RoomType,
        options: CreateRoomOptions,
        completion: CompletionHandler
    )

    abstract fun joinRoom(
        roomID: String,
        roomType: RoomType,
        password: String = "",
        completion: CompletionHandler
    )

    /**
     * leaveRoom and endRoom take no roomID, so they act on the room this store currently holds
     * rather than one named by the caller.
     */
    abstract fun leaveRoom(completion: CompletionHandler)

    abstract fun endRoom(completion: CompletionHandler)

    abstract fun scheduleRoom(roomID: String, options: ScheduleRoomOptions, completion: CompletionHandler)

    abstract fun updateScheduledRoom(
        roomID: String,
        scheduleOptions: ScheduleRoomOptions,
        modifyFlagList: List<ScheduleRoomOptions.ModifyFlag>,
        completion: CompletionHandler
    )

    abstract fun cancelScheduledRoom(roomID: String, completion: CompletionHandler)

    abstract fun getRoomInfo(roomID: String, completion: GetRoomInfoCompletionHandler)

    /**
     * state.scheduledRoomListCursor holds a String cursor of the same kind as this parameter, for
     * paging through scheduled rooms.
     */
    abstract fun getScheduledRoomList(cursor: String, completion: ListResultCompletionHandler<RoomInfo>)

    abstract fun updateRoomInfo(
        roomID: String,
        roomOptions: UpdateRoomOptions,
        modifyFlagList: List<UpdateRoomOptions.ModifyFlag>,
        completion: CompletionHandler
    )

    /**
     * The cursor pages through attendees of a single scheduled room.
     */
    abstract fun getScheduledAttendees(
        roomID: String,
        cursor: String,
        completion: ListResultCompletionHandler<RoomUser>
    )
    abstract fun addScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler)

    abstract fun removeScheduledAttendees(roomID: String, userIDList: List<String>, completion: CompletionHandler)

    /**
     * message is optional and defaults to null, and timeout defaults to 0. Only roomID, userIDList
     * and completion must be supplied.
     */
    abstract fun callUserToRoom(
        roomID: String,
        userIDList: List<String>,
        timeout: Int = 0,
        message: String? = null,
        completion: CallUserToRoomCompletionHandler
    )

    abstract fun acceptCall(
        roomID: String,
        completion: CompletionHandler
    )

    abstract fun rejectCall(
        roomID: String,
        rejectReason: CallRejectionReason,
        completion: CompletionHandler
    )

    abstract fun cancelCall(
        roomID: String,
        userIDList: List<String>,
        completion: CompletionHandler
    )

    /**
     * The cursor pages through pending calls for the given roomID.
     */
    abstract fun getPendingCalls(
        roomID: String,
        cursor: String,
        completion: ListResultCompletionHandler<RoomCall>
    )
}
