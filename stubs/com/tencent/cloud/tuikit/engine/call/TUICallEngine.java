// Stand-in for TUIRoomEngine (not served): a local room engine with no network or media.
package com.tencent.cloud.tuikit.engine.call;

public class TUICallEngine {
    public void callExperimentalAPI(java.lang.String s) {}
    public void closeCamera() {}
    public java.lang.Object /*FIXME*/ openMicrophone(com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Callback callback) { return null; }
    public void closeMicrophone() {}
    public com.tencent.trtc.TRTCCloud getTRTCCloudInstance() { return null; }
    public static com.tencent.cloud.tuikit.engine.call.TUICallEngine createInstance(android.content.Context context) { return null; }
}
