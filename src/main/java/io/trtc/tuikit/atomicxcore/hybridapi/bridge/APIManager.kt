/*
 * Routes JSON requests from the hybrid bridge to native feature objects, choosing the target by
 * the request's api name. callAPI parses the text into a HybridRequest, then offers it to a chain
 * of per-feature handlers in turn. Each handler either forwards the request and the caller's
 * callback to its feature object and returns true, or returns false so the next one is tried. Chat
 * names go last, to the shared ChatStoreManager. A request that fails to parse, or that no handler
 * claims, gets a failure response through the same callback, so the caller still hears back when
 * nothing is dispatched.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.bridge

import android.content.Context

import io.trtc.tuikit.atomicxcore.hybridapi.api.AudioEffectAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.BarrageAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.BaseBeautyAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.BattleAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.CoGuestAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LanriTorAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.DeviceAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.GiftAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LikeAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LiveAudienceAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LiveListAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LiveSeatAPI
import io.trtc.tuikit.atomicxcore.hybridapi.api.LoginAPI
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson

/**
 * The one Context is handed to every feature object built below. chatStoreManager is received
 * rather than created, so its lifetime and state belong to whoever constructs this manager.
 */
class APIManager(private val context: Context, private val chatStoreManager: ChatStoreManager) {

    /**
     * All thirteen feature objects are built eagerly when the manager is constructed. Each one
     * then serves every request for its group for as long as this manager lives, so any state a
     * feature object keeps carries over between calls.
     */
    private val loginAPI = LoginAPI(context)
    private val liveListAPI = LiveListAPI(context)
    private val deviceAPI = DeviceAPI(context)
    private val baseBeautyAPI = BaseBeautyAPI(context)
    private val audioEffectAPI = AudioEffectAPI(context)
    private val likeAPI = LikeAPI(context)
    private val giftAPI = GiftAPI(context)
    private val battleAPI = BattleAPI(context)
    private val coGuestAPI = CoGuestAPI(context)
    private val lanriTorAPI = LanriTorAPI(context)
    private val liveAudienceAPI = LiveAudienceAPI(context)
    private val liveSeatAPI = LiveSeatAPI(context)
    private val barrageAPI = BarrageAPI(context)

    /**
     * The wire name "resetAudioEffect" maps to reset(). The bare name "reset" is claimed by the
     * live-list group, which callAPI checks earlier, so a bare "reset" would never reach this
     * group.
     */
    private fun handleAudioEffectAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        // The when is used as a statement with no else branch, so an unmatched name falls out of
        // it to the false return below.
        when (req.api) {
            "setAudioReverbType" -> {
                audioEffectAPI.setAudioReverbType(req, callback)
                return true
            }
            "setAudioChangerType" -> {
                audioEffectAPI.setAudioChangerType(req, callback)
                return true
            }
            "setVoiceEarMonitorEnable" -> {
                audioEffectAPI.setVoiceEarMonitorEnable(req, callback)
                return true
            }
            "resetAudioEffect" -> {
                audioEffectAPI.reset(req, callback)
                return true
            }
            "setVoiceEarMonitorVolume" -> {
                audioEffectAPI.setVoiceEarMonitorVolume(req, callback)
                return true
            }
        }
        // Returning false means only that the name is not in this group; callAPI then moves on to
        // the next handler.
        return false
    }

    /**
     * A true return means the request was handed to barrageAPI, not that sending succeeded. Any
     * result, success or failure, has to come through the callback that barrageAPI receives.
     */
    private fun handleBarrageAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "sendCustomMessage" -> {
                barrageAPI.sendCustomMessage(req, callback)
                return true
            }
            "appendLocalTip" -> {
                barrageAPI.appendLocalTip(req, callback)
                return true
            }
            "sendTextMessage" -> {
                barrageAPI.sendTextMessage(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Covers the three beauty levels plus "resetBaseBeauty", which maps to reset() for the same
     * shadowing reason as the other prefixed reset names.
     */
    private fun handleBaseBeautyAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "setRuddyLevel" -> {
                baseBeautyAPI.setRuddyLevel(req, callback)
                return true
            }
            "setWhitenessLevel" -> {
                baseBeautyAPI.setWhitenessLevel(req, callback)
                return true
            }
            "resetBaseBeauty" -> {
                baseBeautyAPI.reset(req, callback)
                return true
            }
            "setSmoothLevel" -> {
                baseBeautyAPI.setSmoothLevel(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Holds five battle operations. The request is passed on whole, so reading the parameters for
     * each one is left to battleAPI.
     */
    private fun handleBattleAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "exitBattle" -> {
                battleAPI.exitBattle(req, callback)
                return true
            }
            "requestBattle" -> {
                battleAPI.requestBattle(req, callback)
                return true
            }
            "acceptBattle" -> {
                battleAPI.acceptBattle(req, callback)
                return true
            }
            "cancelBattleRequest" -> {
                battleAPI.cancelBattleRequest(req, callback)
                return true
            }
            "rejectBattle" -> {
                battleAPI.rejectBattle(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * This is the largest group after device and seat, with nine names. "disconnect" is a generic
     * name, so a same-named entry in any group checked earlier in callAPI would take it first.
     */
    private fun handleCoGuestAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "rejectApplication" -> {
                coGuestAPI.rejectApplication(req, callback)
                return true
            }
            "rejectInvitation" -> {
                coGuestAPI.rejectInvitation(req, callback)
                return true
            }
            "cancelApplication" -> {
                coGuestAPI.cancelApplication(req, callback)
                return true
            }
            "applyForSeat" -> {
                coGuestAPI.applyForSeat(req, callback)
                return true
            }
            "inviteToSeat" -> {
                coGuestAPI.inviteToSeat(req, callback)
                return true
            }
            "disconnect" -> {
                coGuestAPI.disconnect(req, callback)
                return true
            }
            "cancelInvitation" -> {
                coGuestAPI.cancelInvitation(req, callback)
                return true
            }
            "acceptApplication" -> {
                coGuestAPI.acceptApplication(req, callback)
                return true
            }
            "acceptInvitation" -> {
                coGuestAPI.acceptInvitation(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Holds the five host-connection operations. They follow the same request, accept, reject,
     * cancel and exit pattern as the battle group, but under distinct names, so the two groups do
     * not collide.
     */
    private fun handleLanriTorAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "rejectHostConnection" -> {
                lanriTorAPI.rejectHostConnection(req, callback)
                return true
            }
            "requestHostConnection" -> {
                lanriTorAPI.requestHostConnection(req, callback)
                return true
            }
            "acceptHostConnection" -> {
                lanriTorAPI.acceptHostConnection(req, callback)
                return true
            }
            "exitHostConnection" -> {
                lanriTorAPI.exitHostConnection(req, callback)
                return true
            }
            "cancelHostConnection" -> {
                lanriTorAPI.cancelHostConnection(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * This is the largest group, with thirteen names. "resetDevice" maps to reset(), and every
     * other name maps to the method of the same name.
     */
    private fun handleDeviceAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "setOutputVolume" -> {
                deviceAPI.setOutputVolume(req, callback)
                return true
            }
            "startScreenShare" -> {
                deviceAPI.startScreenShare(req, callback)
                return true
            }
            "setCaptureVolume" -> {
                deviceAPI.setCaptureVolume(req, callback)
                return true
            }
            "openLocalCamera" -> {
                deviceAPI.openLocalCamera(req, callback)
                return true
            }
            "closeLocalCamera" -> {
                deviceAPI.closeLocalCamera(req, callback)
                return true
            }
            "stopScreenShare" -> {
                deviceAPI.stopScreenShare(req, callback)
                return true
            }
            "updateVideoQuality" -> {
                deviceAPI.updateVideoQuality(req, callback)
                return true
            }
            "resetDevice" -> {
                deviceAPI.reset(req, callback)
                return true
            }
            "closeLocalMicrophone" -> {
                deviceAPI.closeLocalMicrophone(req, callback)
                return true
            }
            "switchCamera" -> {
                deviceAPI.switchCamera(req, callback)
                return true
            }
            "switchMirror" -> {
                deviceAPI.switchMirror(req, callback)
                return true
            }
            "openLocalMicrophone" -> {
                deviceAPI.openLocalMicrophone(req, callback)
                return true
            }
            "setAudioRoute" -> {
                deviceAPI.setAudioRoute(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * "setLanguage" is a generic name that only this group claims among the shown handlers. If
     * chat also claimed it, gift would win, because chat is asked last.
     */
    private fun handleGiftAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "refreshUsableGifts" -> {
                giftAPI.refreshUsableGifts(req, callback)
                return true
            }
            "setLanguage" -> {
                giftAPI.setLanguage(req, callback)
                return true
            }
            "sendGift" -> {
                giftAPI.sendGift(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * This group holds a single name, yet it keeps the same when shape as the others, so a new
     * like operation only needs one more branch.
     */
    private fun handleLikeAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "sendLike" -> {
                likeAPI.sendLike(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Covers listing the audience and moderating it: setting or revoking administrators, muting,
     * and kicking users out of the room.
     */
    private fun handleLiveAudienceAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "fetchAudienceList" -> {
                liveAudienceAPI.fetchAudienceList(req, callback)
                return true
            }
            "revokeAdministrator" -> {
                liveAudienceAPI.revokeAdministrator(req, callback)
                return true
            }
            "disableSendMessage" -> {
                liveAudienceAPI.disableSendMessage(req, callback)
                return true
            }
            "setAdministrator" -> {
                liveAudienceAPI.setAdministrator(req, callback)
                return true
            }
            "kickUserOutOfRoom" -> {
                liveAudienceAPI.kickUserOutOfRoom(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * The live list is checked second, right after login. It claims the bare "reset", so no later
     * group can receive that name. For example, "reset" stops here, while "resetDevice" passes by
     * and reaches the device group.
     */
    private fun handleLiveListAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "updateLiveInfo" -> {
                liveListAPI.updateLiveInfo(req, callback)
                return true
            }
            "fetchLiveList" -> {
                liveListAPI.fetchLiveList(req, callback)
                return true
            }
            "endLive" -> {
                liveListAPI.endLive(req, callback)
                return true
            }
            "joinLive" -> {
                liveListAPI.joinLive(req, callback)
                return true
            }
            "reset" -> {
                liveListAPI.reset(req, callback)
                return true
            }
            "updateLiveMetaData" -> {
                liveListAPI.updateLiveMetaData(req, callback)
                return true
            }
            "queryMetaData" -> {
                liveListAPI.queryMetaData(req, callback)
                return true
            }
            "createLive" -> {
                liveListAPI.createLive(req, callback)
                return true
            }
            "leaveLive" -> {
                liveListAPI.leaveLive(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Holds twelve seat and remote media names. kickUserOutOfSeat here is distinct from
     * kickUserOutOfRoom in the audience group.
     */
    private fun handleLiveSeatAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "openRemoteCamera" -> {
                liveSeatAPI.openRemoteCamera(req, callback)
                return true
            }
            "moveUserToSeat" -> {
                liveSeatAPI.moveUserToSeat(req, callback)
                return true
            }
            "closeRemoteCamera" -> {
                liveSeatAPI.closeRemoteCamera(req, callback)
                return true
            }
            "unlockSeat" -> {
                liveSeatAPI.unlockSeat(req, callback)
                return true
            }
            "takeSeat" -> {
                liveSeatAPI.takeSeat(req, callback)
                return true
            }
            "unmuteMicrophone" -> {
                liveSeatAPI.unmuteMicrophone(req, callback)
                return true
            }
            "openRemoteMicrophone" -> {
                liveSeatAPI.openRemoteMicrophone(req, callback)
                return true
            }
            "muteMicrophone" -> {
                liveSeatAPI.muteMicrophone(req, callback)
                return true
            }
            "closeRemoteMicrophone" -> {
                liveSeatAPI.closeRemoteMicrophone(req, callback)
                return true
            }
            "kickUserOutOfSeat" -> {
                liveSeatAPI.kickUserOutOfSeat(req, callback)
                return true
            }
            "leaveSeat" -> {
                liveSeatAPI.leaveSeat(req, callback)
                return true
            }
            "lockSeat" -> {
                liveSeatAPI.lockSeat(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Login is checked first, so login, logout and setSelfInfo win over any same-named entry
     * elsewhere and cost only one lookup.
     */
    private fun handleLoginAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        when (req.api) {
            "setSelfInfo" -> {
                loginAPI.setSelfInfo(req, callback)
                return true
            }
            "logout" -> {
                loginAPI.logout(req, callback)
                return true
            }
            "login" -> {
                loginAPI.login(req, callback)
                return true
            }
        }
        return false
    }

    /**
     * Entry point for each bridge message. The callback receives either whatever a feature object
     * sends back, or a failure string built by sendErrorResponse.
     */
    fun callAPI(json: String, callback: (String) -> Unit) {
        // sharedGson is used for parsing, so the field names and any custom adapters for
        // HybridRequest match the rest of the bridge's JSON handling.
        val gson = sharedGson
        // Any exception during parsing becomes null, so malformed JSON and a null result from Gson
        // take the same error path rather than throwing into the bridge caller.
        val req = try {
            gson.fromJson(json, HybridRequest::class.java)
        } catch (e: Exception) {
            null
        }
        if (req == null) {
            // No request could be read at this point, so there is no api name to echo back. The
            // literal "unknown" is reported in its place.
            sendErrorResponse(callback, "unknown", "Json parse failed")
            return
        }

        // Handlers are tried in this fixed order, and the first one that claims the name wins.
        // Any new name should be checked against every group before it is added.
        if (handleLoginAPI(req, callback)) {
            return
        }
        if (handleLiveListAPI(req, callback)) {
            return
        }
        if (handleDeviceAPI(req, callback)) {
            return
        }
        if (handleBaseBeautyAPI(req, callback)) {
            return
        }
        if (handleAudioEffectAPI(req, callback)) {
            return
        }
        if (handleLikeAPI(req, callback)) {
            return
        }
        if (handleGiftAPI(req, callback)) {
            return
        }
        if (handleBattleAPI(req, callback)) {
            return
        }
        if (handleCoGuestAPI(req, callback)) {
            return
        }
        if (handleLanriTorAPI(req, callback)) {
            return
        }
        if (handleLiveAudienceAPI(req, callback)) {
            return
        }
        if (handleLiveSeatAPI(req, callback)) {
            return
        }
        if (handleBarrageAPI(req, callback)) {
            return
        }
        // Chat is asked last of the fourteen handlers. For example, "sendLike" misses the first
        // five groups and is claimed by the sixth, while an unclaimed name such as "foo" is
        // checked by all fourteen before it fails.
        if (handleChatAPI(req, callback)) {
            return
        }
        // The reply echoes the request's own api name with the message "Unknown api: " followed by
        // that name. For example, "foo" yields a failure for api "foo" with the text "Unknown api:
        // foo".
        sendErrorResponse(callback, req.api, "Unknown api: " + req.api)
    }

    /**
     * This only delegates, so which chat names are claimed, and whether the callback is invoked,
     * depends entirely on ChatStoreManager. Its boolean return keeps the same claim-or-pass
     * meaning as the other handlers.
     */
    private fun handleChatAPI(req: HybridRequest, callback: (String) -> Unit): Boolean {
        return chatStoreManager.handleChatAPI(req, callback)
    }

    /**
     * Every failure raised here uses the error code -1, whether the JSON could not be parsed or
     * the name was unknown. The two cases are told apart only by the api name and the message
     * text.
     */
    private fun sendErrorResponse(callback: (String) -> Unit, api: String, msg: String) {
        callback.invoke(HybridResponse.failure(api, -1, msg))
    }
}
