/*
 * Simple message holding an int code and any payload; obtain always allocates a new instance.
 */
package com.zallalio.common.audio;

/**
 * 语音消息体
 *
 */

public class AudioStateMessage {

    public int what;
    public Object obj;

    public static AudioStateMessage obtain() {
        return new AudioStateMessage();
    }

}
