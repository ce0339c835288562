/*
 * Receives foreground and background transitions from ForegroundCallbacks.
 */
package com.zallalio.chat.core.callback;

public interface ForegroundListener {

    void onBecameForeground();

    void onBecameBackground();

}
