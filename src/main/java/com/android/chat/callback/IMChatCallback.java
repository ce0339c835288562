/*
 * Events raised by the socket layer (open, text or binary frames, reconnect attempts) plus a
 * connection-state query; IMChatManager implements it.
 */
package com.android.chat.callback;

import okhttp3.Response;

import okio.ByteString;

public abstract class IMChatCallback {

    public abstract void onOpen(Response response);

    public abstract void onMessage(String text);

    public abstract void onMessage(ByteString bytes);

    public abstract void onReconnect();

    public abstract boolean isWsConnected();

}
