// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): follows a call's channel.
package com.netease.nimlib.sdk.avchat;

import java.util.Map;

public interface AVChatStateObserver {
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);
}
