/*
 * Notified when the whole app moves into the foreground or the background.
 */
package com.android.chat.callback;

public interface ForegroundListener {

    void onBecameForeground();

    void onBecameBackground();
}
