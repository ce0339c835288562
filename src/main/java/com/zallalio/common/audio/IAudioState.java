/*
 * Base for audio states: subclasses handle messages, and enter does nothing by default.
 */
package com.zallalio.common.audio;

/**
 * 语音播放通用接口
 *
 */

public abstract class IAudioState {

    abstract void handleMessage(AudioStateMessage msg);

    void enter() {
    }
}
