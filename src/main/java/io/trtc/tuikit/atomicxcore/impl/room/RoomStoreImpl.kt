/*
 * Implements RoomStore on the shared TUIRoomEngine. Create, join, leave, end, getRoomInfo and
 * updateRoomInfo go through the engine's JSON call API; scheduling and call invitations go through
 * its conference-list and invitation extension managers. State sits in three MutableStateFlows,
 * exposed read-only through one RoomState, and the observers registered in init write back into
 * them. Entering a room brackets the engine call with RoomHolderAccessor.beforeEnterRoom and, on
 * success, afterEnterRoom. Leaving or ending captures the room ID when the request starts and
 * hands it to the holder on success. Result handlers live in the companion: they pull "roomInfo"
 * out of the JSON payload and merge it into roomInfoFlow.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CallRejectionReason
import io.trtc.tuikit.atomicxcore.api.room.CallUserToRoomCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.CreateRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.GetRoomInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.room.RoomCall
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomListener
import io.trtc.tuikit.atomicxcore.api.room.RoomState
import io.trtc.tuikit.atomicxcore.api.room.RoomStore
import io.trtc.tuikit.atomicxcore.api.room.RoomType
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.api.room.ScheduleRoomOptions
import io.trtc.tuikit.atomicxcore.api.room.UpdateRoomOptions
import io.trtc.tuikit.atomicxcore.impl.common.ActionCallbackAdapter
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider
import io.trtc.tuikit.atomicxcore.impl.common.JsonApiResponseAdapter
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.room.log.ExperimentalLogSender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import java.io.StringReader

/**
 * Every construction registers three new observers with the process-wide engine; shared in the
 * companion gives one lazily built instance.
 */
class RoomStoreImpl : RoomStore() {

    @JvmField internal val scheduledRoomListFlow = MutableStateFlow<List<RoomInfo>>(emptyList())
    /**
     * Starts as an empty string, and reset puts it back to an empty string.
     */
    @JvmField internal val scheduledRoomListCursorFlow = MutableStateFlow("")
    /**
     * Only setRoomInfo and reset write this flow. leaveRoom and endRoom read its roomID when the
     * request starts.
     */
    internal val roomInfoFlow = MutableStateFlow(RoomInfo())
    /**
     * Built once over asStateFlow views, so state always returns this same object and later writes
     * to the three flows show up through it.
     */
    private val roomState = RoomState(
        scheduledRoomListFlow.asStateFlow(),
        scheduledRoomListCursorFlow.asStateFlow(),
        roomInfoFlow.asStateFlow()
    )

    private val logger = ExperimentalLogSender("RoomStoreImpl")
    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    /**
     * The cast is unchecked at compile time, so a missing or differently typed extension makes
     * construction throw.
     */
    private val conferenceListManager: TUIConferenceListManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_LIST_MANAGER) as TUIConferenceListManager
    private val invitationManager: TUIConferenceInvitationManager =
        roomEngine.getExtension(TUICommonDefine.ExtensionType.CONFERENCE_INVITATION_MANAGER) as TUIConferenceInvitationManager
    @JvmField internal val listenerManager = WeakListenerRegistry<RoomListener>()
    /**
     * Page size for pending calls, scheduled rooms and scheduled attendees alike.
     */
    private val pageSize = 20

    /**
     * Runs after every property above is initialised, because Kotlin initialises in declaration
     * order; the observers therefore receive a store whose flows and managers already exist.
     */
    init {
        val roomEventObserver = RoomEventObserver(this)
        val conferenceObserver = ConferenceListObserver(this)
        val invitationObserver = InvitationObserverAdapter(this)
        roomEngine.addObserver(roomEventObserver)
        conferenceListManager.addObserver(conferenceObserver)
        invitationManager.addObserver(invitationObserver)
    }

    override fun createAndJoinRoom(
        roomID: String,
        roomType: RoomType,
        options: CreateRoomOptions,
        handler: CompletionHandler,
    ) {
        // Called before the engine request, so the holder learns the target room even before any
        // result arrives, and also when the request fails.
        RoomHolderAccessor.getInstance().beforeEnterRoom(roomID)
        val params =
            mapOf<String, Any>("roomID" to roomID, "roomType" to roomType.value, "options" to options)
        roomEngine.call("roomStore.createAndJoinRoom", GsonProvider.gson.toJson(params)) { code, message, data ->
            onCreateAndJoinRoomResult(this, handler, code, message, data)
        }
    }

    override fun endRoom(handler: CompletionHandler) {
        // Captured now, not in the callback, so the holder is told about the room this request
        // ended even if roomInfoFlow changes before the reply.
        val currentRoomId = roomInfoFlow.value.roomID
        // The request carries no parameters, only an empty body.
        roomEngine.call("roomStore.endRoom", "") { code, message, data ->
            onEndRoomResult(this, currentRoomId, handler, code, message, data)
        }
    }

    override fun getPendingCalls(
        roomID: String,
        cursor: String,
        handler: ListResultCompletionHandler<RoomCall>,
    ) {
        // Requests at most pageSize invitations starting at cursor; InvitationListCallbackHandler
        // passes the outcome to handler.
        invitationManager.getInvitationList(roomID, cursor ?: "", pageSize, InvitationListCallbackHandler(handler))
    }

    override fun getRoomInfo(roomID: String, handler: GetRoomInfoCompletionHandler) {
        val params = mapOf<String, Any>("roomID" to roomID)
        // The parsed info goes only to handler; roomInfoFlow is left untouched.
        roomEngine.call("roomStore.getRoomInfo", GsonProvider.gson.toJson(params)) { code, message, data ->
            onGetRoomInfoResult(handler, code, message, data)
        }
    }

    override fun getScheduledRoomList(
        cursor: String,
        handler: ListResultCompletionHandler<RoomInfo>,
    ) {
        // Only not-started and running conferences are requested. The callback is given the
        // requested cursor and this store.
        conferenceListManager.fetchScheduledConferenceList(
            listOf(TUIConferenceListManager.ConferenceStatus.NOT_STARTED, TUIConferenceListManager.ConferenceStatus.RUNNING),
            cursor ?: "", pageSize, ScheduledRoomListCallback(cursor ?: "", this, handler)
        )
    }

    override fun joinRoom(
        roomID: String,
        roomType: RoomType,
        password: String,
        handler: CompletionHandler,
    ) {
        RoomHolderAccessor.getInstance().beforeEnterRoom(roomID)
        // Typed Any? like the other request maps; the body is serialized the same way as in
        // createAndJoinRoom.
        val params =
            mapOf<String, Any?>("roomID" to roomID, "roomType" to roomType.value, "password" to password)
        roomEngine.call("roomStore.joinRoom", GsonProvider.gson.toJson(params)) { code, message, data ->
            onJoinRoomResult(this, handler, code, message, data)
        }
    }

    override fun leaveRoom(handler: CompletionHandler) {
        val currentRoomId = roomInfoFlow.value.roomID
        roomEngine.call("roomStore.leaveRoom", "") { code, message, data ->
            onLeaveRoomResult(this, currentRoomId, handler, code, message, data)
        }
    }

    override fun rejectCall(
        roomID: String,
        reason: CallRejectionReason,
        handler: CompletionHandler,
    ) {
        // This when is used as an expression, so it must be exhaustive: adding a
        // CallRejectionReason value without a branch stops compilation.
        val sdkReason = when (reason) {
            CallRejectionReason.REJECTED -> TUIConferenceInvitationManager.RejectedReason.REJECT_TO_ENTER
            CallRejectionReason.IN_OTHER_ROOM -> TUIConferenceInvitationManager.RejectedReason.IN_OTHER_CONFERENCE
        }
        invitationManager.reject(roomID, sdkReason, ActionCallbackAdapter(handler))
    }

    override fun reset() {
        // Only the three state flows are cleared; registered listeners and engine observers
        // remain.
        logger.sendLog(0, "reset")
        scheduledRoomListFlow.value = emptyList()
        scheduledRoomListCursorFlow.value = ""
        roomInfoFlow.value = RoomInfo()
    }

    override fun updateRoomInfo(
        roomID: String,
        options: UpdateRoomOptions,
        modifyFlagList: List<UpdateRoomOptions.ModifyFlag>,
        handler: CompletionHandler,
    ) {
        // ORs every flag value into one int, starting from 0. Flags with values 1 and 4 give 5,
        // and an empty list gives 0.
        val flagBits = modifyFlagList.fold(0) { acc, flag -> acc or flag.value }
        val params = mapOf<String, Any>("roomID" to roomID, "options" to options, "modifyFlag" to flagBits)
        // JsonApiResponseAdapter reports the outcome to handler; the response is not parsed into
        // roomInfoFlow here.
        roomEngine.call(
            "roomStore.updateRoomInfo",
            GsonProvider.gson.toJson(params),
            JsonApiResponseAdapter(handler)
        )
    }

    override fun updateScheduledRoom(
        roomID: String,
        options: ScheduleRoomOptions,
        modifyFlagList: List<ScheduleRoomOptions.ModifyFlag>,
        handler: CompletionHandler,
    ) {
        val scheduleInfo = roomID.toConferenceInfo(options)
        // Only these three flags are translated, always in name, start, end order, whatever order
        // modifyFlagList has. A repeated flag is added once, because each flag is checked with
        // contains.
        val sdkFlags = mutableListOf<TUIConferenceListManager.ConferenceModifyFlag>()
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.ROOM_NAME)) {
            sdkFlags.add(TUIConferenceListManager.ConferenceModifyFlag.ROOM_NAME)
        }
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.SCHEDULE_START_TIME)) {
            sdkFlags.add(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_START_TIME)
        }
        if (modifyFlagList.contains(ScheduleRoomOptions.ModifyFlag.SCHEDULE_END_TIME)) {
            sdkFlags.add(TUIConferenceListManager.ConferenceModifyFlag.SCHEDULE_END_TIME)
        }
        conferenceListManager.updateConferenceInfo(scheduleInfo, sdkFlags, ActionCallbackAdapter(handler))
    }

    override fun acceptCall(roomID: String, handler: CompletionHandler) {
        invitationManager.accept(roomID, ActionCallbackAdapter(handler))
    }

    override fun addRoomListener(listener: RoomListener) {
        listenerManager.register(listener)
    }

    override fun addScheduledAttendees(
        roomID: String,
        userIDList: List<String>,
        handler: CompletionHandler,
    ) {
        conferenceListManager.addAttendeesByAdmin(roomID, userIDList, ActionCallbackAdapter(handler))
    }

    override fun callUserToRoom(
        roomID: String,
        userIDList: List<String>,
        timeoutSeconds: Int,
        extensionInfo: String?,
        handler: CallUserToRoomCompletionHandler,
    ) {
        // timeoutSeconds and extensionInfo go unchanged to the invitation manager;
        // InviteUsersResultHandler passes the per-user outcome to handler.
        invitationManager.inviteUsers(
            roomID, userIDList, timeoutSeconds, extensionInfo,
            InviteUsersResultHandler(handler)
        )
    }

    override fun cancelCall(
        roomID: String,
        userIDList: List<String>,
        handler: CompletionHandler,
    ) {
        invitationManager.cancelInvitation(roomID, userIDList, ActionCallbackAdapter(handler))
    }

    override fun cancelScheduledRoom(roomID: String, handler: CompletionHandler) {
        conferenceListManager.cancelConference(roomID, ActionCallbackAdapter(handler))
    }

    override fun getScheduledAttendees(
        roomID: String,
        cursor: String,
        handler: ListResultCompletionHandler<RoomUser>,
    ) {
        // The callback gets roomID and this store along with handler.
        conferenceListManager.fetchAttendeeList(
            roomID, cursor ?: "", pageSize, AttendeesFetchCallback(roomID, this, handler)
        )
    }

    override val state: RoomState
        get() = roomState

    override fun removeRoomListener(listener: RoomListener) {
        listenerManager.unregister(listener)
    }

    override fun removeScheduledAttendees(
        roomID: String,
        userIDList: List<String>,
        handler: CompletionHandler,
    ) {
        conferenceListManager.removeAttendeesByAdmin(roomID, userIDList, ActionCallbackAdapter(handler))
    }

    override fun scheduleRoom(
        roomID: String,
        options: ScheduleRoomOptions,
        handler: CompletionHandler,
    ) {
        conferenceListManager.scheduleConference(roomID.toConferenceInfo(options), ActionCallbackAdapter(handler))
    }

    // Takes the new room info but keeps the schedule fields of the current one.
    internal fun setRoomInfo(newInfo: RoomInfo) {
        // update retries its lambda if another writer changes the flow at the same moment, so the
        // schedule fields are always read from the value actually replaced.
        roomInfoFlow.update { current ->
            newInfo.copy(
                scheduledStartTime = current.scheduledStartTime,
                scheduledEndTime = current.scheduledEndTime,
                scheduleAttendees = current.scheduleAttendees
            )
        }
    }

    /**
     * Keeps existing in order and appends each addition whose userID is not already there.
     * Duplicates inside additions are not collapsed: existing [a, b] and additions [b, c, c] give
     * [a, b, c, c].
     */
    internal fun mergeUserLists(
        existing: List<RoomUser>,
        additions: List<RoomUser>
    ): List<RoomUser> {
        val existingIds = existing.map { it.userID }.toSet()
        val newUsers = additions.filter { it.userID !in existingIds }
        return existing + newUsers
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first accesses build one instance.
         */
        val shared: RoomStoreImpl by lazy { RoomStoreImpl() }

        /**
         * Scans only the top-level object and decodes the first "roomInfo" member with Gson. For
         * {"code":0,"roomInfo":{…}} it skips "code" and decodes the object that follows. Input
         * that is not an object, a missing key, or a JSON null all yield a default RoomInfo.
         */
        private fun parseRoomInfo(rawData: String): RoomInfo = runCatching {
            JsonReader(StringReader(rawData)).use { reader ->
                if (reader.peek() != JsonToken.BEGIN_OBJECT) return@use RoomInfo()

                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.nextName() == "roomInfo") {
                        // fromJson reads just the value at the reader's current position and
                        // returns null for a JSON null, hence the fallback.
                        return@use GsonProvider.gson.fromJson(reader, RoomInfo::class.java) ?: RoomInfo()
                    }
                    // Skips whole values of other keys, nested objects included, so the scan stays
                    // at the top level.
                    reader.skipValue()
                }
                // Reached only when no "roomInfo" key exists; an unclosed object throws here.
                reader.endObject()

                RoomInfo()
            }
        }.getOrDefault(RoomInfo())

        @JvmStatic
        fun applyRoomInfo(instance: RoomStoreImpl, info: RoomInfo) =
            instance.setRoomInfo(info)

        private fun onCreateAndJoinRoomResult(
            instance: RoomStoreImpl,
            handler: CompletionHandler?,
            code: Int,
            message: String,
            jsonData: String
        ) {
            // A code of 0 means success; any other code goes to the failure branch with the
            // engine's message.
            if (code == 0) {
                instance.logger.sendLog(0, "createAndJoinRoom onSuccess")
                val roomInfo = parseRoomInfo(rawData = jsonData)
                applyRoomInfo(instance = instance, info = roomInfo)
                // Passes the merged flow value, not the freshly parsed roomInfo, so the holder
                // sees the schedule fields that setRoomInfo preserved.
                RoomHolderAccessor.getInstance().afterEnterRoom(instance.roomInfoFlow.value)
                handler?.onSuccess()
            } else {
                // Failures are logged at level 2 and reported with the engine's code and message
                // unchanged.
                instance.logger.sendLog(
                    2, "createAndJoinRoom onError: $code, $message"
                )
                handler?.onFailure(code, message)
            }
        }

        private fun onEndRoomResult(
            instance: RoomStoreImpl,
            currentRoomId: String,
            handler: CompletionHandler?,
            code: Int,
            message: String,
            jsonData: String
        ) {
            if (code == 0) {
                instance.logger.sendLog(0, "endRoom onSuccess")
                // Uses the room ID captured when endRoom was called; roomInfoFlow itself is not
                // cleared here.
                RoomHolderAccessor.getInstance().leaveRoom(roomID = currentRoomId)
                handler?.onSuccess()
            } else {
                instance.logger.sendLog(2, "endRoom onError: $code, $message")
                handler?.onFailure(code, message)
            }
        }

        private fun onGetRoomInfoResult(
            handler: GetRoomInfoCompletionHandler?,
            code: Int,
            message: String,
            jsonData: String
        ) {
            if (code == 0) {
                // Parse failures still reach onSuccess, carrying a default RoomInfo.
                val roomInfo = parseRoomInfo(rawData = jsonData)
                handler?.onSuccess(roomInfo)
            } else {
                handler?.onFailure(code, message)
            }
        }

        private fun onJoinRoomResult(
            instance: RoomStoreImpl,
            handler: CompletionHandler?,
            code: Int,
            message: String,
            jsonData: String
        ) {
            if (code == 0) {
                instance.logger.sendLog(0, "joinRoom onSuccess")
                val roomInfo = parseRoomInfo(rawData = jsonData)
                applyRoomInfo(instance = instance, info = roomInfo)
                // Same order as the create path: merge first, then afterEnterRoom with the merged
                // value, then the caller's handler.
                RoomHolderAccessor.getInstance().afterEnterRoom(instance.roomInfoFlow.value)
                handler?.onSuccess()
            } else {
                instance.logger.sendLog(
                    2, "joinRoom onError: $code, $message"
                )
                handler?.onFailure(code, message)
            }
        }

        private fun onLeaveRoomResult(
            instance: RoomStoreImpl,
            currentRoomId: String,
            handler: CompletionHandler?,
            code: Int,
            message: String,
            jsonData: String
        ) {
            if (code == 0) {
                // Logs the whole current room info before the holder is told about the leave.
                instance.logger.sendLog(0, "leaveRoom onSuccess ${instance.roomInfoFlow.value}")
                RoomHolderAccessor.getInstance().leaveRoom(roomID = currentRoomId)
                handler?.onSuccess()
            } else {
                instance.logger.sendLog(2, "leaveRoom onError: $code, $message")
                handler?.onFailure(code, message)
            }
        }
    }
}
