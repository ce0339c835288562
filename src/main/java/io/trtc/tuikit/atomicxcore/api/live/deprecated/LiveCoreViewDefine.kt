package io.trtc.tuikit.atomicxcore.api.live.deprecated

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine

/**
 * Types of the deprecated LiveCoreView interface: the observers of co-guest connections, cross-room
 * connections and battles, the battle request callback, the layout modes, and the observable
 * state of the live core.
 */
class LiveCoreViewDefine private constructor() {

    enum class LayoutMode {
        GRID_LAYOUT,
        FLOAT_LAYOUT,
        FREE_LAYOUT
    }

    /** Co-guests on this room's seats, and other rooms connected to it. */
    abstract class ConnectionObserver {
        open fun onConnectedUsersUpdated(
            userList: List<TUIRoomDefine.UserInfo>,
            joinList: List<TUIRoomDefine.UserInfo>,
            leaveList: List<TUIRoomDefine.UserInfo>
        ) {}

        open fun onUserConnectionRequest(inviterUser: TUIRoomDefine.UserInfo) {}

        open fun onUserConnectionCancelled(inviterUser: TUIRoomDefine.UserInfo) {}

        open fun onUserConnectionAccepted(userInfo: TUIRoomDefine.UserInfo) {}

        open fun onUserConnectionRejected(userInfo: TUIRoomDefine.UserInfo) {}

        open fun onUserConnectionTimeout(userInfo: TUIRoomDefine.UserInfo) {}

        open fun onUserConnectionTerminated() {}

        open fun onUserConnectionExited(userInfo: TUIRoomDefine.UserInfo) {}

        open fun onConnectedRoomsUpdated(roomList: List<TUILiveConnectionManager.ConnectionUser>) {}

        open fun onCrossRoomConnectionRequest(roomInfo: TUILiveConnectionManager.ConnectionUser) {}

        open fun onCrossRoomConnectionCancelled(roomInfo: TUILiveConnectionManager.ConnectionUser) {}

        open fun onCrossRoomConnectionAccepted(roomInfo: TUILiveConnectionManager.ConnectionUser) {}

        open fun onCrossRoomConnectionRejected(roomInfo: TUILiveConnectionManager.ConnectionUser) {}

        open fun onCrossRoomConnectionTimeout(
            inviter: TUILiveConnectionManager.ConnectionUser,
            invitee: TUILiveConnectionManager.ConnectionUser
        ) {}

        open fun onCrossRoomConnectionExited(roomInfo: TUILiveConnectionManager.ConnectionUser) {}

        open fun onRoomDismissed(roomId: String) {}
    }

    /** Battles between connected rooms. */
    abstract class BattleObserver {
        open fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo) {}

        open fun onBattleEnded(battleInfo: TUILiveBattleManager.BattleInfo) {}

        open fun onUserJoinBattle(battleId: String, battleUser: TUILiveBattleManager.BattleUser) {}

        open fun onUserExitBattle(battleId: String, battleUser: TUILiveBattleManager.BattleUser) {}

        open fun onBattleScoreChanged(battleId: String, battleUserList: List<TUILiveBattleManager.BattleUser>) {}

        open fun onBattleRequestReceived(
            battleId: String, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser
        ) {}

        open fun onBattleRequestCancelled(
            battleId: String, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser
        ) {}

        open fun onBattleRequestTimeout(
            battleId: String, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser
        ) {}

        open fun onBattleRequestAccept(
            battleId: String, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser
        ) {}

        open fun onBattleRequestReject(
            battleId: String, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser
        ) {}
    }

    /** Answer to a battle request: the battle id and the users the request reached. */
    interface BattleRequestCallback {
        fun onSuccess(battleId: String, requestedUserIdList: List<String>)

        fun onError(error: TUICommonDefine.Error, message: String)
    }

    class RoomState {
        @JvmField val roomId: LiveData<String> = MutableLiveData("")
        @JvmField val ownerInfo: LiveData<TUIRoomDefine.UserInfo> = MutableLiveData(TUIRoomDefine.UserInfo())
        @JvmField val maxCoGuestCount: LiveData<Int> = MutableLiveData(0)
    }

    class CoGuestState {
        @JvmField val seatList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
        @JvmField val connectedUserList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
        @JvmField val sentCoGuestRequestList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
        @JvmField val receivedCoGuestRequestList: LiveData<List<TUIRoomDefine.UserInfo>> = MutableLiveData(emptyList())
        @JvmField val frontCamera: LiveData<Boolean> = MutableLiveData(true)
        @JvmField val hasPrivateCameraPermission: LiveData<Boolean> = MutableLiveData(false)
        @JvmField val hasPrivateMicrophonePermission: LiveData<Boolean> = MutableLiveData(false)
    }

    class LanriTorState {
        @JvmField val connectedUserList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        @JvmField val sentConnectionRequestList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        @JvmField val receivedConnectionRequestList: LiveData<List<TUILiveConnectionManager.ConnectionUser>> = MutableLiveData(emptyList())
        @JvmField val battleId: LiveData<String?> = MutableLiveData(null)
        @JvmField val battleUsers: LiveData<List<TUILiveBattleManager.BattleUser>> = MutableLiveData(emptyList())
    }

    class MediaState {
        @JvmField val isMicrophoneMuted: LiveData<Boolean> = MutableLiveData(false)
    }

    /** Everything the live core shows, as LiveData the view and its users observe. */
    class CoreState {
        @JvmField val roomState = RoomState()
        @JvmField val coGuestState = CoGuestState()
        @JvmField val lanriTorState = LanriTorState()
        @JvmField val mediaState = MediaState()
    }
}
