/*
 * Receives socket connect success, raw ByteString frames and kick-off codes.
 */
package com.zallalio.chat.core.callback;

import okio.ByteString;

public interface OnReceiveMessageCallback {

    void connectSuccess();

    void onReceiveMessage(ByteString data);


    void onKickedOff(int code);
}
