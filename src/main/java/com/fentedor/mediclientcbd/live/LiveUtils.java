/*
 * A lazily created singleton that prepares live streaming in two steps. initSdkAppId resolves the
 * SDK app id from the field, then stored preferences, then the "/appconf/" request, and registers
 * it with RoomManager. initLiveUserInfo then logs the cached member into ProfileManager and the
 * TRTC live room. Each step reports a code through InitLiveCallback: -1 or the room's non-zero
 * login code on failure. memberInfoData and liveSdkAppId are shared state, set by saveMemberInfo
 * and saveLiveSdkAppId and reset by onDestroy.
 */
package com.fentedor.mediclientcbd.live;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.SPUtil;
import com.zallalio.live.model.TRTCLiveRoom;
import com.zallalio.live.model.TRTCLiveRoomCallback;
import com.zallalio.live.model.TRTCLiveRoomDef;
import com.zallalio.live.ui.common.ProfileManager;
import com.zallalio.live.ui.common.RoomManager;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.UpdateData;

public class LiveUtils {

    public static final String TAG = "LiveUtils: ";

    /**
     * Volatile, so the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static LiveUtils mLiveUtils;

    private MemberInfoData memberInfoData;
    // 直播API SdkAppid
    private String liveSdkAppId;

    private String[] LIVE_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    public static LiveUtils getInstance() {
        if (mLiveUtils == null) {
            synchronized (LiveUtils.class) {
                // The second check stops two threads that both passed the first check from each
                // creating an instance.
                if (mLiveUtils == null) {
                    mLiveUtils = new LiveUtils();
                }
            }
        }
        return mLiveUtils;
    }

    // 获取直播AppId
    private void getSdkAppId(InitLiveCallback callback) {
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httGet("/appconf/", requestParams, new ParseCallback<UpdateData>() {
            @Override
            public void onSuccess(UpdateData updateData, ResponseCode info, int flag) {
                liveSdkAppId = updateData.getLiveSdkAppId();
                MaxLog.i(TAG, "getSdkAppId appId： " + liveSdkAppId);
                // The callback below gets 0 whether or not the response held an id; only a
                // non-empty id is registered and persisted. Integer.valueOf throws
                // NumberFormatException on non-numeric text.
                if (!TextUtils.isEmpty(liveSdkAppId)) {
                    RoomManager.getInstance().initSdkAppId(Integer.valueOf(liveSdkAppId));
                    saveLiveSdkAppId(liveSdkAppId);
                }
                callback.onInitLiveComplete(0);
            }
        }, TAG);
    }

    // 初始化直播权限
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.permission("STORAGE", "MICROPHONE", "CAMERA").request();
        }
    }

    /**
     * 初始化直播
     */
    public void initLive(InitLiveCallback callback) {
        MaxLog.i("initLive");
        initSdkAppId(callback);
    }

    public void initLiveUserInfo(InitLiveCallback callback) {
        // When logged out, or when liveUserSig is empty, the callback receives a non-zero code.
        if (!AppStatusManager.getLoginStatus()) {
            callback.onInitLiveComplete(-1);
            return;
        }
        // The cache is read only while the field is null. After onDestroy the field holds an empty
        // object, so the cache is not consulted again until saveMemberInfo replaces it.
        if (memberInfoData == null)
            memberInfoData = MemberCacheManager.getInstance().getMemberInfo();
        if (memberInfoData != null && !TextUtils.isEmpty(memberInfoData.getLiveUserSig())) {//app后台返回直播需要的信息
            MaxLog.i(TAG, "liveUserSig: " + memberInfoData.getLiveUserSig());
            // ProfileManager gets the member's profile before the room login; the code the
            // callback receives comes from loginIM.
            ProfileManager.getInstance().login(AppManager.getWebToken(),
                    memberInfoData.getId(),//id
                    memberInfoData.getNickname(),//昵称
                    memberInfoData.getPortrait(),//头像
                    memberInfoData.getUsername(),//直播的userId
                    memberInfoData.getStatus(),//status
                    memberInfoData.getLiveUserSig(),//签名
                    memberInfoData.getNickname());//userName
            loginIM(ClientApp.getApp(), memberInfoData, callback);
        } else {
            MaxLog.i("liveUserSig is empty");
            callback.onInitLiveComplete(-1);
        }
    }

    // 初始化直播API SdkAppid
    public void initSdkAppId(InitLiveCallback callback) {
        // Lookup order is memory first, then preferences. For example, with "12345" saved, the id
        // is registered and 0 is reported without any request; only when both are empty does
        // getSdkAppId fetch it.
        if (TextUtils.isEmpty(liveSdkAppId)) {
            liveSdkAppId = getLiveSdkAppId();
        }
        MaxLog.i(TAG, "initLive appId： " + liveSdkAppId);
        if (!TextUtils.isEmpty(liveSdkAppId)) {
            RoomManager.getInstance().initSdkAppId(Integer.valueOf(liveSdkAppId));
            callback.onInitLiveComplete(0);
        } else {
            getSdkAppId(callback);
        }
    }

    // 登录直播IM
    public void loginIM(Context context, MemberInfoData memberInfoData, InitLiveCallback callback) {
        TRTCLiveRoom mTRTCLiveRoom = TRTCLiveRoom.sharedInstance(context);
        boolean useCdnPlay = SPUtils.getInstance().getBoolean("use_cdn_play", false);
        // CDN playback follows the "use_cdn_play" preference and defaults to false.
        TRTCLiveRoomDef.TRTCLiveRoomConfig config = new TRTCLiveRoomDef.TRTCLiveRoomConfig(useCdnPlay, "");

        // Uses the id RoomManager already holds, so initSdkAppId must have completed before this
        // call.
        mTRTCLiveRoom.login(RoomManager.getInstance().getSdkAppId(),
                memberInfoData.getId(),
                memberInfoData.getLiveUserSig(),
                config,
                new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        MaxLog.e(TAG, "loginIM code： " + code + "  msg: " + msg);
                        // The profile is set only after a successful login. The code is passed on
                        // unchanged, so LiveSplashActivity treats any non-zero value as an IM
                        // login failure.
                        if (code == 0) {
                            setSelfProfile(mTRTCLiveRoom, memberInfoData);
                        }
                        callback.onInitLiveComplete(code);
                    }
                });
    }

    public void onDestroy(Context context) {
        memberInfoData = new MemberInfoData();
        // Only the in-memory id is cleared. The stored preference remains, so the next
        // initSdkAppId reloads it from there without a request.
        liveSdkAppId = "";
        ProfileManager.getInstance().logout();

        TRTCLiveRoom.sharedInstance(context).logout((code, msg) -> MaxLog.i(TAG, "onDestroy code： " + code + "  msg: " + msg));
    }


    public void saveLiveSdkAppId(String liveSdkAppId) {
        this.liveSdkAppId = liveSdkAppId;
        // Persisting the id lets a later process start skip the "/appconf/" request.
        SPUtil.save("liveSdkAppId", liveSdkAppId);
    }


    private void setSelfProfile(TRTCLiveRoom mTRTCLiveRoom, MemberInfoData memberInfoData) {
        mTRTCLiveRoom.setSelfProfile(memberInfoData.getNickname(), memberInfoData.getPortrait(), new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                MaxLog.i(TAG, "setSelfProfile code： " + code + "  msg: " + msg);
            }
        });
    }


    public void fnInitLiveUserInfo(InitLiveCallback callback) {
        initLiveUserInfo(callback);
    }

    public String getLiveSdkAppId() {
        // Returns "" when nothing was saved, which sends initSdkAppId to the network.
        return (String) SPUtil.get("liveSdkAppId", "");
    }

    public void saveMemberInfo(MemberInfoData memberInfoData) {
        this.memberInfoData = memberInfoData;
    }
}
