// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media, no peers): a created call room.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
}
