// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {
    public static final int KEY_VIDEO_ROTATE_IN_RENDING = 365;
    public static final int KEY_SESSION_MULTI_MODE_USER_ROLE = 68;
    public static final int KEY_AUDIO_REPORT_SPEAKER = 311;
    public static final int KEY_VIDEO_FIXED_CROP_RATIO = 49;
}
