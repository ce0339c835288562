/*
 * Mirrors live-room state from store flows into the LiveData fields of one CoreState object. The
 * init block launches a parent coroutine on the main dispatcher. That coroutine creates a
 * LiveListStore, takes its seat, device, co-guest, LanriTor and battle stores, and starts one
 * child coroutine per flow. Each collector maps every emitted value into CoreState's types and
 * writes it with setValue. The collectors keep running until loaderJob is cancelled, which also
 * cancels every child.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore
import io.trtc.tuikit.atomicxcore.api.live.BattleStore
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.LanriTorStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CoreStateProvider {

    /**
     * Parent of all collector coroutines, assigned in init, so it is set once construction
     * returns; cancelling it stops every collector at once.
     */
    lateinit var loaderJob: Job

    @JvmField
    val coreState = LiveCoreViewDefine.CoreState()

    @JvmField
    var text: String = ""

    /**
     * The exposed fields are cast to MutableLiveData to be written. LiveData.setValue throws when
     * called off the main thread, so direct callers must be on it as well.
     */
    fun updateRoomState(liveInfo: LiveInfo) {
        (coreState.roomState.roomId as MutableLiveData<String>).setValue(liveInfo.liveID)
        (coreState.roomState.ownerInfo as MutableLiveData<TUIRoomDefine.UserInfo>).setValue(liveInfo.liveOwner.toRoomUserInfo())
        (coreState.roomState.maxCoGuestCount as MutableLiveData<Int>).setValue(liveInfo.maxSeatCount)
    }

    /**
     * collect suspends until the flow completes or the coroutine is cancelled, so each collector
     * needs its own launch; calling them one after another would stall at the first.
     */
    private suspend fun collectSeatList(liveSeatStore: LiveSeatStore) {
        liveSeatStore.liveSeatState.seatList
            .collect { seatList ->
                val coreSeats = seatList.map { it.toCoreUserInfo() }
                // Each emission replaces the whole list rather than merging, e.g. three seats
                // emitted yields a three-element list of core user infos.
                coreState.coGuestState.seatList.setValue(coreSeats)
            }
    }

    private suspend fun collectCurrentLive(liveListStore: LiveListStore) {
        liveListStore.liveState.currentLive
            .collect { liveInfo ->
                updateRoomState(liveInfo)
            }
    }

    private suspend fun collectFrontCamera(deviceStore: DeviceStore) {
        deviceStore.deviceState.isFrontCamera
            .collect { isFrontCamera ->
                coreState.coGuestState.frontCamera.setValue(isFrontCamera)
            }
    }

    private suspend fun collectCameraStatus(deviceStore: DeviceStore) {
        deviceStore.deviceState.cameraStatus
            .collect { status ->
                coreState.coGuestState.hasPrivateCameraPermission.setValue(status != DeviceStatus.OFF)
            }
    }

    private suspend fun collectMicrophoneStatus(deviceStore: DeviceStore) {
        deviceStore.deviceState.microphoneStatus
            .collect { status ->
                coreState.coGuestState.hasPrivateMicrophonePermission.setValue(status != DeviceStatus.OFF)
            }
    }

    private suspend fun collectCoGuestConnected(coGuestStore: CoGuestStore) {
        coGuestStore.coGuestState.connected
            .collect { connectedList ->
                coreState.coGuestState.connectedUserList.setValue(connectedList.map { it.toCoreUserInfo() })
            }
    }

    private suspend fun collectCoGuestInvitees(coGuestStore: CoGuestStore) {
        coGuestStore.coGuestState.invitees
            .collect { inviteesList ->
                coreState.coGuestState.sentCoGuestRequestList.setValue(inviteesList.map { it.toCoreSendRequestUserInfo() })
            }
    }

    private suspend fun collectCoGuestApplicants(coGuestStore: CoGuestStore) {
        coGuestStore.coGuestState.applicants
            .collect { applicants ->
                coreState.coGuestState.receivedCoGuestRequestList.setValue(applicants.map { it.toCoreRequestUserInfo() })
            }
    }

    /**
     * Same pattern as the co-guest collectors, but writes into lanriTorState instead of
     * coGuestState.
     */
    private suspend fun collectLanriTorConnected(lanriTorStore: LanriTorStore) {
        lanriTorStore.lanriTorState.connected
            .collect { connectedList ->
                coreState.lanriTorState.connectedUserList.setValue(connectedList.map { it.toCoreUserInfo() })
            }
    }

    private suspend fun collectLanriTorInvitees(lanriTorStore: LanriTorStore) {
        lanriTorStore.lanriTorState.invitees
            .collect { inviteesList ->
                val sendRequestList = inviteesList.map { it.toCoreSendRequestUserInfo() }
                coreState.lanriTorState.sentConnectionRequestList.setValue(sendRequestList)
            }
    }

    private suspend fun collectLanriTorApplicant(lanriTorStore: LanriTorStore) {
        // This flow holds at most one applicant, so it is wrapped into a list of zero or one
        // entries.
        lanriTorStore.lanriTorState.applicant
            .collect { applicant ->
                coreState.lanriTorState.receivedConnectionRequestList.setValue(
                    mutableListOf<CoreHostLayoutDefine.RequestUserInfo>().apply {
                        // A null emission yields an empty list, clearing any previously shown
                        // request.
                        if (applicant != null)
                            add(applicant.toCoreRequestUserInfo())
                    }
                )
            }
    }

    private suspend fun collectCurrentBattleInfo(battleStore: BattleStore) {
        battleStore.battleState.currentBattleInfo
            .collect { battleInfo ->
                coreState.lanriTorState.battleId.setValue(battleInfo?.battleID)
            }
    }

    private suspend fun collectBattleUsers(battleStore: BattleStore) {
        battleStore.battleState.battleUsers
            .collect { battleUsers ->
                val battlingUserList = battleUsers.map { battleUser ->
                    CoreHostLayoutDefine.BattlingUserInfo(
                        userId = battleUser.userID,
                        userName = battleUser.userName,
                        avatarUrl = battleUser.avatarURL,
                        score = battleUser.score
                    )
                }
                coreState.lanriTorState.battleUsers.setValue(battlingUserList)
            }
    }

    /**
     * Same mapping as collectCameraStatus. Both run, so hasPrivateCameraPermission receives each
     * camera status from two collectors with equal values.
     */
    private suspend fun collectCameraState(deviceStore: DeviceStore) {
        deviceStore.deviceState.cameraStatus
            .collect { status ->
                coreState.coGuestState.hasPrivateCameraPermission.setValue(status != DeviceStatus.OFF)
            }
    }

    init {
        // Dispatchers.Main keeps every setValue call on the main thread, which LiveData requires.
        loaderJob = CoroutineScope(Dispatchers.Main).launch {

            // One store serves all collectors. Each get*Store call is made inside its child
            // coroutine, after the parent has started.
            val liveListStore = LiveListStore.create("")
            // Children are launched in the parent's scope without a SupervisorJob. An exception in
            // any one collector therefore cancels the parent and all sibling collectors.
            launch { collectSeatList(liveListStore.getSeatStore()) }
            launch { collectCurrentLive(liveListStore) }
            launch { collectFrontCamera(liveListStore.getDeviceStore()) }
            launch { collectCameraStatus(liveListStore.getDeviceStore()) }
            launch { collectMicrophoneStatus(liveListStore.getDeviceStore()) }
            launch { collectCoGuestConnected(liveListStore.getCoGuestStore()) }
            launch { collectCoGuestInvitees(liveListStore.getCoGuestStore()) }
            launch { collectCoGuestApplicants(liveListStore.getCoGuestStore()) }
            launch { collectLanriTorConnected(liveListStore.getLanriTorStore()) }
            launch { collectLanriTorInvitees(liveListStore.getLanriTorStore()) }
            launch { collectLanriTorApplicant(liveListStore.getLanriTorStore()) }
            launch { collectCurrentBattleInfo(liveListStore.getBattleStore()) }
            launch { collectBattleUsers(liveListStore.getBattleStore()) }
            launch { collectCameraState(liveListStore.getDeviceStore()) }
        }
    }

}
