/*
 * Groups observable room-participant state into one holder whose every field is a read-only
 * StateFlow that consumers collect; participant and audience lists each pair with a String cursor,
 * and speaking and network data are maps keyed by String.
 */
package io.trtc.tuikit.atomicxcore.api.room

import io.trtc.tuikit.atomicxcore.api.device.NetworkInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * participantWithScreen and localParticipant are nullable, so either may hold null.
 */
data class RoomParticipantState(
    val participantList: StateFlow<List<RoomParticipant>>,
    val participantListCursor: StateFlow<String>,
    val audienceList: StateFlow<List<RoomUser>>,
    val audienceListCursor: StateFlow<String>,
    val adminList: StateFlow<List<RoomUser>>,
    val messageDisabledUserList: StateFlow<List<RoomUser>>,
    val participantListWithVideo: StateFlow<List<RoomParticipant>>,
    val participantWithScreen: StateFlow<RoomParticipant?>,
    val pendingDeviceApplications: StateFlow<List<DeviceRequestInfo>>,
    val pendingDeviceInvitations: StateFlow<List<DeviceRequestInfo>>,
    val speakingUsers: StateFlow<Map<String, Int>>,
    val networkQualities: StateFlow<Map<String, NetworkInfo>>,
    val pendingParticipantList: StateFlow<List<RoomParticipant>>,

    // Local participant
    val localParticipant: StateFlow<RoomParticipant?>
)
