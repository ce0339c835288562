package io.trtc.tuikit.atomicxcore.impl.room

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.ListResultCompletionHandler
import io.trtc.tuikit.atomicxcore.api.device.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.device.DeviceType
import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import io.trtc.tuikit.atomicxcore.api.device.NetworkQuality
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.api.room.DeviceRequestInfo
import io.trtc.tuikit.atomicxcore.api.room.ParticipantRole
import io.trtc.tuikit.atomicxcore.api.room.RoomInfo
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipant
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantListener
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantState
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStatus
import io.trtc.tuikit.atomicxcore.api.room.RoomParticipantStore
import io.trtc.tuikit.atomicxcore.api.room.RoomUser
import io.trtc.tuikit.atomicxcore.impl.common.GsonProvider
import io.trtc.tuikit.atomicxcore.impl.common.WeakListenerRegistry
import io.trtc.tuikit.atomicxcore.impl.room.log.ExperimentalLogSender
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Participants of one room. The list is paged from the engine's participant API; afterwards the
 * engine's room events keep it, the audience, admins, muted users, speaking volumes, network and
 * the device requests current, and tell the registered listeners. While the room is entered
 * (RoomStoreManager) the three observers are registered with the engine.
 */
class RoomParticipantStoreImpl(private val roomID: String) : RoomParticipantStore(), RoomStateMarker {

    /** The maps and list states RoomStoreManager empties when the room is left. */
    class ParticipantCache {
        @JvmField val participantMap = LinkedHashMap<String, RoomParticipant>()
        @JvmField val adminMap = LinkedHashMap<String, RoomUser>()
        @JvmField val disabledUserMap = LinkedHashMap<String, RoomUser>()
        @JvmField val requestMap = LinkedHashMap<String, TUIRoomDefine.Request>()
        @JvmField val participantListState = MutableStateFlow<List<RoomParticipant>>(emptyList())
        @JvmField val adminListState = MutableStateFlow<List<RoomUser>>(emptyList())
    }

    /** One part of the engine's room state: its observers, and the JSON queries that refresh it. */
    inner class EngineState {
        fun addObserver(observer: TUIRoomObserver) = roomEngine.addObserver(observer)

        fun removeObserver(observer: TUIRoomObserver) = roomEngine.removeObserver(observer)

        fun query(api: String, params: String) {
            roomEngine.call(api, params) { code, message, json ->
                if (code == 0) onQueryResult(api, json) else logger.sendLog(2, "$api failed: $code, $message")
            }
        }
    }

    @JvmField val logger = ExperimentalLogSender("RoomParticipantStoreImpl")
    private val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField val listenerRegistry = WeakListenerRegistry<RoomParticipantListener>()
    @JvmField val participantCache = ParticipantCache()
    @JvmField val participantMap = participantCache.participantMap
    @JvmField val participantsSource = participantCache.participantListState
    @JvmField val cursorFlow = MutableStateFlow("")

    private val audienceList = MutableStateFlow<List<RoomUser>>(emptyList())
    private val audienceCursor = MutableStateFlow("")
    private val messageDisabledUsers = MutableStateFlow<List<RoomUser>>(emptyList())
    private val pendingApplications = MutableStateFlow<List<DeviceRequestInfo>>(emptyList())
    private val pendingInvitations = MutableStateFlow<List<DeviceRequestInfo>>(emptyList())
    private val speakingUsers = MutableStateFlow<Map<String, Int>>(emptyMap())
    private val networkQualities = MutableStateFlow<Map<String, NetworkInfo>>(emptyMap())
    private val pendingParticipants = MutableStateFlow<List<RoomParticipant>>(emptyList())

    @JvmField val requestRegistry = DeviceRequestStore(pendingApplications, pendingInvitations)

    @JvmField var roomInfo: RoomInfo? = null
    @JvmField var isInRoom = false
    @JvmField var isFetchingParticipants = false
    @JvmField var initializedRoomManagers = false

    @JvmField val participantState = EngineState()
    @JvmField val roomState = EngineState()
    @JvmField val userState = EngineState()

    private val withVideo: StateFlow<List<RoomParticipant>> =
        participantsSource.map { list -> list.filter { it.cameraStatus == DeviceStatus.ON } }
            .stateIn(scope, SharingStarted.Eagerly, emptyList())
    private val withScreen: StateFlow<RoomParticipant?> =
        participantsSource.map { list -> list.firstOrNull { it.screenShareStatus == DeviceStatus.ON } }
            .stateIn(scope, SharingStarted.Eagerly, null)
    private val localParticipant: StateFlow<RoomParticipant?> =
        participantsSource.map { list -> list.firstOrNull { it.userID == selfId() } }
            .stateIn(scope, SharingStarted.Eagerly, null)

    override val state = RoomParticipantState(
        participantsSource.asStateFlow(),
        cursorFlow.asStateFlow(),
        audienceList.asStateFlow(),
        audienceCursor.asStateFlow(),
        participantCache.adminListState.asStateFlow(),
        messageDisabledUsers.asStateFlow(),
        withVideo,
        withScreen,
        pendingApplications.asStateFlow(),
        pendingInvitations.asStateFlow(),
        speakingUsers.asStateFlow(),
        networkQualities.asStateFlow(),
        pendingParticipants.asStateFlow(),
        localParticipant
    )

    /** Who comes and goes, and their devices, names, roles and messages. */
    @JvmField val participantStateObserver = object : TUIRoomObserver() {
        override fun onRemoteUserEnterRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
            if (roomId != roomID) return
            putParticipant(toParticipant(userInfo))
            listenerRegistry.notify(ParticipantJoinedNotifier(toUser(userInfo)))
        }

        override fun onRemoteUserLeaveRoom(roomId: String, userInfo: TUIRoomDefine.UserInfo) {
            if (roomId != roomID) return
            participantMap.remove(userInfo.userId)
            publishParticipants()
            listenerRegistry.notify(ParticipantLeftNotifier(toUser(userInfo)))
        }

        override fun onUserVideoStateChanged(
            userId: String, streamType: TUIRoomDefine.VideoStreamType, hasVideo: Boolean, reason: TUIRoomDefine.ChangeReason
        ) {
            val status = if (hasVideo) DeviceStatus.ON else DeviceStatus.OFF
            updateParticipant(userId) {
                if (streamType == TUIRoomDefine.VideoStreamType.SCREEN_STREAM) it.copy(screenShareStatus = status)
                else it.copy(cameraStatus = status)
            }
        }

        override fun onUserAudioStateChanged(userId: String, hasAudio: Boolean, reason: TUIRoomDefine.ChangeReason) {
            updateParticipant(userId) { it.copy(microphoneStatus = if (hasAudio) DeviceStatus.ON else DeviceStatus.OFF) }
        }

        override fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>) {
            speakingUsers.value = volumeMap.filterValues { it > SPEAKING_VOLUME }
        }

        override fun onUserNetworkQualityChanged(networkMap: Map<String, TUICommonDefine.NetworkInfo>) {
            networkQualities.update { current -> current + networkMap.mapValues { toNetworkInfo(it.key, it.value) } }
        }

        override fun onSendMessageForUserDisableChanged(roomId: String, userId: String, isDisable: Boolean) {
            if (roomId != roomID) return
            updateParticipant(userId) { it.copy(isMessageDisabled = isDisable) }
            val user = participantMap[userId]?.let { RoomUser(it.userID, it.userName, it.avatarURL) } ?: RoomUser(userId)
            if (isDisable) participantCache.disabledUserMap[userId] = user else participantCache.disabledUserMap.remove(userId)
            messageDisabledUsers.value = participantCache.disabledUserMap.values.toList()
            if (userId == selfId()) listenerRegistry.notify(UserMessageDisabledNotifier(isDisable, RoomUser()))
        }

        override fun onRequestReceived(request: TUIRoomDefine.Request) {
            val device = deviceOf(request.requestAction) ?: return
            participantCache.requestMap[request.requestId] = request
            val info = toRequestInfo(request, device)
            if (isOpenRequest(request.requestAction)) {
                requestRegistry.addApplication(device, request)
                listenerRegistry.notify { listener: RoomParticipantListener -> listener.onDeviceRequestReceived(info) }
            } else {
                pendingInvitations.update { it + info }
                listenerRegistry.notify { listener: RoomParticipantListener -> listener.onDeviceInvitationReceived(info) }
            }
        }

        override fun onRequestCancelled(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
            val device = deviceOf(request.requestAction) ?: return
            participantCache.requestMap.remove(request.requestId)
            requestRegistry.removeApplication(device, request.fromUser.userId)
            pendingInvitations.update { list -> list.filterNot { it.senderUserID == request.fromUser.userId && it.device == device } }
            val info = toRequestInfo(request, device)
            listenerRegistry.notify { listener: RoomParticipantListener -> listener.onDeviceRequestCancelled(info) }
        }

        override fun onRequestProcessed(request: TUIRoomDefine.Request, operateUser: TUIRoomDefine.UserInfo) {
            val device = deviceOf(request.requestAction) ?: return
            participantCache.requestMap.remove(request.requestId)
            requestRegistry.removeApplication(device, request.fromUser.userId)
            val info = toRequestInfo(request, device)
            listenerRegistry.notify { listener: RoomParticipantListener -> listener.onDeviceRequestProcessed(info, toUser(operateUser)) }
        }
    }

    /** Room-wide switches: everyone's messages or devices turned off. */
    @JvmField val roomStateObserver = object : TUIRoomObserver() {
        override fun onSendMessageForAllUserDisableChanged(roomId: String, isDisable: Boolean) {
            if (roomId != roomID) return
            listenerRegistry.notify(AllMessagesDisabledNotifier(isDisable, RoomUser()))
        }

        override fun onRoomUserCountChanged(roomId: String, userCount: Int) {
            if (roomId != roomID) return
            roomInfo = roomInfo?.copy(participantCount = userCount)
        }
    }

    /** What happens to this user: put out of the room. */
    @JvmField val userStateObserver = object : TUIRoomObserver() {
        override fun onKickedOutOfRoom(roomId: String, reason: TUIRoomDefine.KickedOutOfRoomReason, message: String) {
            if (roomId != roomID) return
            isInRoom = false
            listenerRegistry.notify(KickedFromRoomNotifier(reason, message))
        }
    }

    override fun addRoomParticipantListener(listener: RoomParticipantListener) = listenerRegistry.register(listener)

    override fun removeRoomParticipantListener(listener: RoomParticipantListener) = listenerRegistry.unregister(listener)

    override fun getParticipantList(roomID: String, completion: ListResultCompletionHandler<RoomParticipant>) {
        if (isFetchingParticipants) {
            completion.onFailure(TUICommonDefine.Error.FAILED.value, "Participant list is being fetched")
            return
        }
        scope.launch { fetchRoom(roomID, this@RoomParticipantStoreImpl.roomID, completion) }
    }

    /** One page of participants from the engine, from the cursor kept in cursorFlow. */
    internal suspend fun fetchParticipantPage(roomID: String) {
        val params = GsonProvider.gson.toJson(mapOf("roomID" to roomID, "cursor" to cursorFlow.value))
        // The callback resumes with the page, or with a RoomException that fetchRoom reports.
        suspendCoroutine<List<RoomParticipant>> { continuation ->
            roomEngine.call("roomParticipantStore.getParticipantList", params, ParticipantListCallback(this, continuation))
        }
    }

    /** The admins and muted users of the room, asked for once per store. */
    internal suspend fun fetchAdminAndMutedLists(roomID: String) {
        participantState.query("roomParticipantState.queryAdminList", GsonProvider.gson.toJson(mapOf("roomID" to roomID)))
        participantState.query("roomParticipantState.queryMessageDisabledUserList", GsonProvider.gson.toJson(mapOf("roomID" to roomID)))
    }

    /** participantsSource follows participantMap: owner first, then admins, then the rest in join order. */
    fun publishParticipants() {
        participantsSource.value = participantMap.values.sortedBy { it.role.ordinal }
    }

    override fun getAudienceList(roomID: String, completion: ListResultCompletionHandler<RoomUser>) {
        val sequence = audienceCursor.value.toLongOrNull() ?: 0L
        roomEngine.getUserList(sequence, object : TUIRoomDefine.GetUserListCallback {
            override fun onSuccess(result: TUIRoomDefine.UserListResult) {
                val audience = result.userInfoList.filter { it.userId !in participantMap }.map { toUser(it) }
                val next = if (result.nextSequence == 0L) "" else result.nextSequence.toString()
                audienceList.update { current -> if (sequence == 0L) audience else current + audience }
                audienceCursor.value = next
                completion.onSuccess(audience, next)
            }

            override fun onError(error: TUICommonDefine.Error, message: String) {
                completion.onFailure(error.value, message)
            }
        })
    }

    override fun searchUsers(keyword: String, completion: ListResultCompletionHandler<RoomUser>) {
        val key = keyword.trim()
        val users = participantMap.values.map { RoomUser(it.userID, it.userName, it.avatarURL) } + audienceList.value
        val found = users.filter { key.isEmpty() || it.userName.contains(key, ignoreCase = true) || it.userID.contains(key) }
        completion.onSuccess(found.distinctBy { it.userID }, "")
    }

    override fun promoteAudienceToParticipant(userID: String, completion: CompletionHandler) =
        callParticipantApi("promoteAudienceToParticipant", mapOf("userID" to userID), completion) {
            audienceList.update { list -> list.filterNot { it.userID == userID } }
        }

    override fun demoteParticipantToAudience(userID: String, completion: CompletionHandler) =
        callParticipantApi("demoteParticipantToAudience", mapOf("userID" to userID), completion) {
            participantMap.remove(userID)
            publishParticipants()
        }

    override fun kickUser(userID: String, completion: CompletionHandler) {
        roomEngine.kickRemoteUserOutOfRoom(userID, action(completion) {
            participantMap.remove(userID)
            publishParticipants()
        })
    }

    override fun disableUserMessage(userID: String, disable: Boolean, completion: CompletionHandler) {
        roomEngine.disableSendingMessageByAdmin(userID, disable, action(completion) {
            updateParticipant(userID) { it.copy(isMessageDisabled = disable) }
        })
    }

    override fun disableAllMessages(disable: Boolean, completion: CompletionHandler) {
        roomEngine.disableSendingMessageForAllUser(disable, action(completion) {})
    }

    override fun setAdmin(userID: String, completion: CompletionHandler) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.MANAGER, action(completion) {
            updateParticipant(userID) { it.copy(role = ParticipantRole.ADMIN) }
            refreshAdmins()
        })
    }

    override fun revokeAdmin(userID: String, completion: CompletionHandler) {
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.GENERAL_USER, action(completion) {
            updateParticipant(userID) { it.copy(role = ParticipantRole.GENERAL_USER) }
            refreshAdmins()
        })
    }

    override fun transferOwner(userID: String, completion: CompletionHandler) {
        val self = selfId()
        roomEngine.changeUserRole(userID, TUIRoomDefine.Role.ROOM_OWNER, action(completion) {
            updateParticipant(userID) { it.copy(role = ParticipantRole.OWNER) }
            updateParticipant(self) { it.copy(role = ParticipantRole.GENERAL_USER) }
        })
    }

    override fun inviteToOpenDevice(userID: String, deviceType: DeviceType, timeout: Int, completion: CompletionHandler) {
        val request = roomEngine.openRemoteDeviceByAdmin(userID, mediaDevice(deviceType), timeout, DeviceRequestUserCallback(this, deviceType, completion, userID))
        if (request != null) requestRegistry.outgoingRequests[userID + deviceType.name] = request
    }

    override fun cancelOpenDeviceInvitation(userID: String, deviceType: DeviceType, completion: CompletionHandler) {
        val request = requestRegistry.outgoingRequests.remove(userID + deviceType.name) as TUIRoomDefine.Request?
        if (request == null) {
            completion.onFailure(TUICommonDefine.Error.FAILED.value, "No invitation to cancel")
            return
        }
        roomEngine.cancelRequest(request.requestId, action(completion) { requestRegistry.removeInvitation(userID, deviceType) })
    }

    override fun acceptOpenDeviceInvitation(inviterID: String, deviceType: DeviceType, completion: CompletionHandler) =
        answerInvitation(inviterID, deviceType, true, completion)

    override fun declineOpenDeviceInvitation(inviterID: String, deviceType: DeviceType, completion: CompletionHandler) =
        answerInvitation(inviterID, deviceType, false, completion)

    private fun answerInvitation(inviterID: String, deviceType: DeviceType, agree: Boolean, completion: CompletionHandler) {
        val request = participantCache.requestMap.values.firstOrNull {
            it.fromUser.userId == inviterID && deviceOf(it.requestAction) == deviceType && !isOpenRequest(it.requestAction)
        }
        if (request == null) {
            completion.onFailure(TUICommonDefine.Error.FAILED.value, "No invitation from $inviterID")
            return
        }
        roomEngine.responseRemoteRequest(request.requestId, agree, action(completion) {
            participantCache.requestMap.remove(request.requestId)
            pendingInvitations.update { list -> list.filterNot { it.senderUserID == inviterID && it.device == deviceType } }
        })
    }

    override fun requestToOpenDevice(deviceType: DeviceType, timeout: Int, completion: CompletionHandler) {
        val request = roomEngine.applyToAdminToOpenLocalDevice(mediaDevice(deviceType), timeout, DeviceRequestCallback(this, deviceType, completion))
        if (request != null) requestRegistry.outgoingRequests[deviceType] = request
    }

    override fun cancelOpenDeviceRequest(deviceType: DeviceType, completion: CompletionHandler) {
        val request = requestRegistry.outgoingRequests.remove(deviceType) as TUIRoomDefine.Request?
        if (request == null) {
            completion.onFailure(TUICommonDefine.Error.FAILED.value, "No request to cancel")
            return
        }
        roomEngine.cancelRequest(request.requestId, action(completion) {})
    }

    override fun approveOpenDeviceRequest(deviceType: DeviceType, userID: String, completion: CompletionHandler) =
        answerApplication(deviceType, userID, true, completion)

    override fun rejectOpenDeviceRequest(deviceType: DeviceType, userID: String, completion: CompletionHandler) =
        answerApplication(deviceType, userID, false, completion)

    private fun answerApplication(deviceType: DeviceType, userID: String, agree: Boolean, completion: CompletionHandler) {
        val request = participantCache.requestMap.values.firstOrNull {
            it.fromUser.userId == userID && deviceOf(it.requestAction) == deviceType && isOpenRequest(it.requestAction)
        }
        if (request == null) {
            completion.onFailure(TUICommonDefine.Error.FAILED.value, "No request from $userID")
            return
        }
        roomEngine.responseRemoteRequest(request.requestId, agree, action(completion) {
            participantCache.requestMap.remove(request.requestId)
            DeviceStateUpdateAction(this, deviceType, userID).invoke()
        })
    }

    override fun closeParticipantDevice(userID: String, deviceType: DeviceType, completion: CompletionHandler) {
        roomEngine.closeRemoteDeviceByAdmin(userID, mediaDevice(deviceType), action(completion) {})
    }

    override fun disableAllDevices(deviceType: DeviceType, disable: Boolean, completion: CompletionHandler) {
        roomEngine.disableDeviceForAllUserByAdmin(mediaDevice(deviceType), disable, action(completion) {})
    }

    override fun muteMicrophone() {
        roomEngine.muteLocalAudio()
    }

    override fun unmuteMicrophone(completion: CompletionHandler) {
        roomEngine.unmuteLocalAudio(action(completion) {})
    }

    override fun updateParticipantMetaData(userID: String, metaData: HashMap<String, String>, completion: CompletionHandler) =
        callParticipantApi("updateParticipantMetaData", mapOf("userID" to userID, "metaData" to metaData), completion) {
            updateParticipant(userID) { it.copy(metaData = it.metaData + metaData) }
        }

    override fun updateParticipantNameCard(userID: String, nameCard: String, completion: CompletionHandler) =
        callParticipantApi("updateParticipantNameCard", mapOf("userID" to userID, "nameCard" to nameCard), completion) {
            updateParticipant(userID) { it.copy(nameCard = nameCard) }
        }

    // ---- helpers

    private fun callParticipantApi(api: String, params: Map<String, Any>, completion: CompletionHandler, onDone: () -> Unit) {
        val json = GsonProvider.gson.toJson(params + ("roomID" to roomID))
        roomEngine.call("roomParticipantStore.$api", json) { code, message, _ ->
            if (code == 0) {
                onDone()
                completion.onSuccess()
            } else {
                completion.onFailure(code, message ?: "")
            }
        }
    }

    private fun action(completion: CompletionHandler, onDone: () -> Unit) = object : TUIRoomDefine.ActionCallback {
        override fun onSuccess() {
            onDone()
            completion.onSuccess()
        }

        override fun onError(error: TUICommonDefine.Error, message: String) {
            completion.onFailure(error.value, message)
        }
    }

    /** Admin and muted lists answered by the participant-state queries. */
    private fun onQueryResult(api: String, json: String?) {
        val users = runCatching {
            GsonProvider.gson.fromJson(json, UserListJson::class.java)?.userList.orEmpty()
        }.getOrDefault(emptyList())
        when (api) {
            "roomParticipantState.queryAdminList" -> {
                participantCache.adminMap.clear()
                users.forEach { participantCache.adminMap[it.userID] = it }
                participantCache.adminListState.value = users
            }
            "roomParticipantState.queryMessageDisabledUserList" -> {
                participantCache.disabledUserMap.clear()
                users.forEach { participantCache.disabledUserMap[it.userID] = it }
                messageDisabledUsers.value = users
            }
        }
    }

    private class UserListJson(val userList: List<RoomUser>?)

    private fun refreshAdmins() {
        val admins = participantMap.values.filter { it.role == ParticipantRole.ADMIN }
            .map { RoomUser(it.userID, it.userName, it.avatarURL) }
        participantCache.adminMap.clear()
        admins.forEach { participantCache.adminMap[it.userID] = it }
        participantCache.adminListState.value = admins
    }

    private fun putParticipant(participant: RoomParticipant) {
        participantMap[participant.userID] = participant
        publishParticipants()
    }

    private fun updateParticipant(userId: String, change: (RoomParticipant) -> RoomParticipant) {
        val current = participantMap[userId] ?: return
        participantMap[userId] = change(current)
        publishParticipants()
    }

    private fun selfId(): String = LoginStore.shared.loginState.loginUserInfo.value?.userID ?: ""

    private fun toParticipant(user: TUIRoomDefine.UserInfo) = RoomParticipant(
        userID = user.userId,
        userName = user.userName,
        avatarURL = user.avatarUrl,
        nameCard = user.nameCard,
        role = when (user.userRole) {
            TUIRoomDefine.Role.ROOM_OWNER -> ParticipantRole.OWNER
            TUIRoomDefine.Role.MANAGER -> ParticipantRole.ADMIN
            else -> ParticipantRole.GENERAL_USER
        },
        roomStatus = RoomParticipantStatus.IN_ROOM,
        microphoneStatus = if (user.hasAudioStream) DeviceStatus.ON else DeviceStatus.OFF,
        cameraStatus = if (user.hasVideoStream) DeviceStatus.ON else DeviceStatus.OFF,
        screenShareStatus = if (user.hasScreenStream) DeviceStatus.ON else DeviceStatus.OFF,
        isMessageDisabled = user.isMessageDisabled
    )

    private fun toNetworkInfo(userId: String, info: TUICommonDefine.NetworkInfo) = NetworkInfo(
        userID = userId,
        quality = NetworkQuality.values().firstOrNull { it.name == info.quality.name } ?: NetworkQuality.UNKNOWN,
        upLoss = info.upLoss,
        downLoss = info.downLoss,
        delay = info.delay
    )

    private fun toUser(user: TUIRoomDefine.UserInfo) = RoomUser(user.userId, user.userName, user.avatarUrl)

    private fun toRequestInfo(request: TUIRoomDefine.Request, device: DeviceType) = DeviceRequestInfo(
        request.timestamp, request.fromUser.userId, request.fromUser.userName, request.fromUser.nameCard,
        request.fromUser.avatarUrl, request.content, device
    )

    private fun mediaDevice(device: DeviceType) = when (device) {
        DeviceType.MICROPHONE -> TUIRoomDefine.MediaDevice.MICROPHONE
        DeviceType.CAMERA -> TUIRoomDefine.MediaDevice.CAMERA
        DeviceType.SCREEN_SHARE -> TUIRoomDefine.MediaDevice.SCREEN_SHARING
    }

    companion object {
        /** Volumes above this count as speaking. */
        private const val SPEAKING_VOLUME = 10

        /** Users asking the admin to let them open a device; the other device requests are invitations from admins. */
        private fun isOpenRequest(action: TUIRoomDefine.RequestAction) = when (action) {
            TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA,
            TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE,
            TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_SCREEN_SHARE -> true
            else -> false
        }

        private fun deviceOf(action: TUIRoomDefine.RequestAction): DeviceType? = when (action) {
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_CAMERA,
            TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_CAMERA -> DeviceType.CAMERA
            TUIRoomDefine.RequestAction.REQUEST_TO_OPEN_REMOTE_MICROPHONE,
            TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_MICROPHONE -> DeviceType.MICROPHONE
            TUIRoomDefine.RequestAction.REQUEST_TO_START_SCREEN_SHARE,
            TUIRoomDefine.RequestAction.REQUEST_APPLY_TO_ADMIN_TO_OPEN_LOCAL_SCREEN_SHARE -> DeviceType.SCREEN_SHARE
            else -> null
        }

        /**
         * Applies a participant update to the map, then publishes the map's values to the flow.
         * A FULL update replaces the whole map; the others add or remove the given entries.
         */
        @JvmStatic
        fun applyUpdateToMap(
            type: ParticipantListUpdateType,
            participants: List<RoomParticipant>,
            map: MutableMap<String, RoomParticipant>,
            flow: MutableStateFlow<List<RoomParticipant>>,
            keyOf: (RoomParticipant) -> String
        ) {
            when (type) {
                ParticipantListUpdateType.FULL -> {
                    map.clear()
                    participants.forEach { map[keyOf(it)] = it }
                }
                ParticipantListUpdateType.REMOVE -> participants.forEach { map.remove(keyOf(it)) }
                else -> participants.forEach { map[keyOf(it)] = it }
            }
            flow.value = map.values.sortedBy { it.role.ordinal }
        }
    }
}
