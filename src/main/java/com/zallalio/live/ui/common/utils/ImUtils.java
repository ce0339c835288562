package com.zallalio.live.ui.common.utils;

import android.content.Context;

import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.ui.bean.UserModel;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;

/**
 * Logs the current user into the live rooms with the profile ProfileManager keeps.
 */
public class ImUtils {
    private static final ImUtils INSTANCE = new ImUtils();

    public static ImUtils getInstance() {
        return INSTANCE;
    }

    private ImUtils() {
    }

    public void loginIM(Context context, final ProfileManager.ActionCallback callback) {
        final UserModel user = ProfileManager.getInstance().getUserModel();
        if (user == null) {
            callback.onFailed(-1, "no user is logged in");
            return;
        }
        final TRTCLiveRoom liveRoom = TRTCLiveRoom.sharedInstance(context);
        liveRoom.login(RoomManager.getInstance().getSdkAppId(), user.userId, user.userSig,
                new TRTCLiveRoomDef.TRTCLiveRoomConfig(false, ""), new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if (code != 0) {
                            callback.onFailed(code, msg);
                            return;
                        }
                        liveRoom.setSelfProfile(user.userName, user.userAvatar, null);
                        callback.onSuccess();
                    }
                });
    }
}
