/*
 * Callbacks for a general error and for an audio permission error.
 */
package com.zallalio.camera.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
