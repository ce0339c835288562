/*
 * Callback with a single method, used here for the camera's left button.
 */
package com.zallalio.camera.listener;

public interface ClickListener {
    void onClick();
}
