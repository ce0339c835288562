/*
 * Converts between the public call API types and the call engine's types: outgoing call parameters
 * go to the engine's form, and engine media types and end reasons come back as public enums. The
 * notifier classes in this package call the two reverse converters while building listener events,
 * and the record loader calls the media type converter. Each method is static and keeps no state.
 * The only outside state read is the current login user, which supplies the offline push title.
 */
package io.trtc.tuikit.atomicxcore.impl.call;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParams;
import io.trtc.tuikit.atomicxcore.api.login.LoginStore;
import io.trtc.tuikit.atomicxcore.api.login.UserProfile;

public abstract class CallConverter {

    /**
     * Builds fresh engine parameters on each call. A null input returns engine defaults with no
     * room ID and no offline push info, so the push block below only runs for real parameters.
     * Room ID, timeout, ephemeral flag, chat group and user data are copied one to one.
     */
    public static final TUICallDefine.CallParams toEngineCallParams(CallParams params) {
        TUICallDefine.CallParams engineParams = new TUICallDefine.CallParams();
        if (params == null) return engineParams;

        TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
        roomId.strRoomId = params.getRoomId();
        engineParams.roomId = roomId;
        engineParams.timeout = params.getTimeout();
        engineParams.isEphemeralCall = params.isEphemeralCall();
        engineParams.chatGroupId = params.getChatGroupId();
        engineParams.userData = params.getUserData();

        TUICallDefine.OfflinePushInfo offlinePushInfo = new TUICallDefine.OfflinePushInfo();
        // The push title is the logged-in user's ID. When no user is logged in it is null, and the
        // push info is still attached with its fixed text and sound settings.
        UserProfile loginUserInfo = LoginStore.shared.getLoginState().getLoginUserInfo().getValue();
        offlinePushInfo.title = loginUserInfo != null ? loginUserInfo.getUserID() : null;
        offlinePushInfo.desc = "You have a new call.";
        offlinePushInfo.setIgnoreIOSBadge(false);
        offlinePushInfo.setIOSSound("phone_ringing.mp3");
        offlinePushInfo.androidSound = "phone_ringing";
        // Vendor push category, set for the Android channel alongside the Android sound name
        // above.
        offlinePushInfo.androidHuaWeiCategory = "IM";
        offlinePushInfo.setIOSPushType(TUICallDefine.IOSOfflinePushType.VoIP);
        engineParams.offlinePushInfo = offlinePushInfo;

        return engineParams;
    }

    /**
     * Returns null for a null input or for any type other than Audio or Video. The notifier
     * classes then fall back to Audio, but the record loader keeps the null.
     */
    public static final CallMediaType toCallMediaType(TUICallDefine.MediaType mediaType) {
        if (mediaType == TUICallDefine.MediaType.Audio) {
            return CallMediaType.Audio;
        }
        if (mediaType != TUICallDefine.MediaType.Video) {
            return null;
        }
        return CallMediaType.Video;
    }

    public static final CallEndReason toCallEndReason(TUICallDefine.CallEndReason callEndReason) {
        // A null reason maps to Unknown rather than throwing, because a switch on a null enum
        // would throw.
        if (callEndReason == null) {
            return CallEndReason.Unknown;
        }
        switch (callEndReason) {
            case Hangup:
                return CallEndReason.Hangup;
            case LineBusy:
                return CallEndReason.LineBusy;
            case Reject:
                return CallEndReason.Reject;
            case NoResponse:
                return CallEndReason.NoResponse;
            case Offline:
                return CallEndReason.Offline;
            case Canceled:
                return CallEndReason.Canceled;
            case OtherDeviceAccepted:
                return CallEndReason.OtherDeviceAccepted;
            case OtherDeviceReject:
                return CallEndReason.OtherDeviceReject;
            case EndByServer:
                return CallEndReason.EndByServer;
            // Any engine reason not listed above also becomes Unknown, so new engine values
            // degrade quietly.
            default:
                return CallEndReason.Unknown;
        }
    }
}
