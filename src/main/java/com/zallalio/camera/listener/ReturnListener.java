/*
 * Callback with a single method, onReturn, taking no arguments.
 */
package com.zallalio.camera.listener;

public interface ReturnListener {
    void onReturn();
}
