// Stand-in for the TRTC SDK (not served): no network or media.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static class TRTCVideoEncParam {
        public java.lang.Object /*FIXME*/ videoResolution;
        public java.lang.Object /*FIXME*/ videoResolutionMode;
        public int videoFps;
        public boolean enableAdjustRes;
        public int videoBitrate;
    }
    public static class TRTCScreenShareParams {
    }
    public static class TRTCRenderParams {
        public java.lang.Object /*FIXME*/ fillMode;
        public int mirrorType;
    }
    public static final int TRTC_VIDEO_RESOLUTION_1280_720 = 940;
    public static final int TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE = 860;
    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 117;
    public static final int TRTC_VIDEO_STREAM_TYPE_SMALL = 726;
    public static final int TRTC_VIDEO_STREAM_TYPE_SUB = 747;
}
