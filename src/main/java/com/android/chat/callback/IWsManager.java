/*
 * Contract for the WebSocket holder: start and stop the connection, read or set its status code,
 * and send text frames.
 */
package com.android.chat.callback;

import okhttp3.WebSocket;

public interface IWsManager {

    WebSocket getWebSocket();

    boolean isWsConnected();

    void startConnect();

    void stopConnect();

    int getCurrentStatus();

    void setCurrentStatus( int currentStatus );

    boolean sendMessage( String msg );
}
