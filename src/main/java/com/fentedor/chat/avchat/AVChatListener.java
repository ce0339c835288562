/*
 * Declares a single callback, uiExit, taking no arguments and returning nothing.
 */
package com.fentedor.chat.avchat;

/**
 * 音视频界面状态回调的通知。
 */
public interface AVChatListener {
    void uiExit();
}
