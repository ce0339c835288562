/*
 * Static helpers that translate between the engine's ConnectionUser and SeatUserInfo for the
 * connection observer and its listener events. A lenient parser turns live canvas JSON into a
 * LiveCanvas.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;

import io.trtc.tuikit.atomicxcore.api.live.LiveCanvas;
import io.trtc.tuikit.atomicxcore.api.live.SeatUserInfo;

import org.json.JSONObject;

public abstract class LiveDataConverter {
    public static LiveCanvas parseLiveCanvas(String jsonString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        // The constructor values survive only when the string is not valid JSON. Once it parses,
        // all three setters run, with 0 for any missing key.
        LiveCanvas result = new LiveCanvas(0, 0, 600);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // Example: {"canvasWidth":720} sets W to 720 and sets both H and templateID to 0.
            result.setH(jsonObject.optInt("canvasHeight", 0));
            result.setW(jsonObject.optInt("canvasWidth", 0));
            result.setTemplateID(jsonObject.optInt("templateId", 0));
        } catch (Exception exception) {
            // Parse failures are printed and swallowed, so malformed JSON gives the default canvas
            // instead of an exception.
            exception.printStackTrace();
        }
        return result;
    }

    public static TUILiveConnectionManager.ConnectionUser toConnectionUser(SeatUserInfo seatInfo) {
        TUILiveConnectionManager.ConnectionUser connectionUser = new TUILiveConnectionManager.ConnectionUser();
        // A null seatInfo yields a ConnectionUser whose four fields are all null, instead of
        // failing.
        connectionUser.userId = seatInfo != null ? seatInfo.getUserID() : null;
        connectionUser.userName = seatInfo != null ? seatInfo.getUserName() : null;
        connectionUser.avatarUrl = seatInfo != null ? seatInfo.getAvatarURL() : null;
        connectionUser.roomId = seatInfo != null ? seatInfo.getLiveID() : null;
        return connectionUser;
    }

    public static SeatUserInfo toSeatUserInfo(TUILiveConnectionManager.ConnectionUser seatInfo) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seatInfo, "seatInfo");
        String liveID = seatInfo.roomId;
        String userID = seatInfo.userId;
        String userName = seatInfo.userName;
        String avatarURL = seatInfo.avatarUrl;
        // All four fields must be non-null. Role, device states, the two booleans and suspend
        // status are fixed defaults and are not taken from the engine user.
        kotlin.jvm.internal.Intrinsics.checkNotNull(userID);
        kotlin.jvm.internal.Intrinsics.checkNotNull(userName);
        kotlin.jvm.internal.Intrinsics.checkNotNull(avatarURL);
        kotlin.jvm.internal.Intrinsics.checkNotNull(liveID);
        return new SeatUserInfo(userID, userName, avatarURL, io.trtc.tuikit.atomicxcore.api.live.Role.GENERAL_USER, liveID, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.device.DeviceStatus.OFF, true, io.trtc.tuikit.atomicxcore.api.live.SuspendStatus.NONE);
    }
}
