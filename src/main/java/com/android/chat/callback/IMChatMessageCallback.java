/*
 * Result of one request: onSuccess gets the reply payload, and onFailer reports a timeout or a
 * missing connection.
 */
package com.android.chat.callback;

public abstract class IMChatMessageCallback {
    public abstract void onSuccess( String s );

    public abstract void onFailer();

}
