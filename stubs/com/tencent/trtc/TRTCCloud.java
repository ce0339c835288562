// Stand-in for the TRTC SDK (not served): no network or media.
package com.tencent.trtc;

public class TRTCCloud {
    public static class BGMNotify {
    }
    public void stopScreenCapture() {}
    public static java.lang.Object /*FIXME*/ sharedInstance(com.zallalio.live.ui.meeting.MeetingAudienceActivity meetingAudienceActivity) { return null; }
    public static java.lang.Object /*FIXME*/ sharedInstance(com.zallalio.live.ui.meeting.MeetingAnchorActivity meetingAnchorActivity) { return null; }
    public void pauseScreenCapture() {}
    public void resumeScreenCapture() {}
    public void startScreenCapture(com.tencent.trtc.TRTCCloudDef.TRTCVideoEncParam param, com.tencent.trtc.TRTCCloudDef.TRTCScreenShareParams params) {}
    public static com.tencent.liteav.transcriber.AITranscriberManager sharedInstance(android.content.Context context) { return null; }
    public void callExperimentalAPI(java.lang.String s) {}
    public void removeListener(com.tencent.trtc.TRTCCloudListener listener) {}
    public void addListener(com.tencent.trtc.TRTCCloudListener listener) {}
}
