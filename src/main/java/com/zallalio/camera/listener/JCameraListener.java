/*
 * Receives a captured photo, a finished recording with its first frame, and the recording start
 * and stop.
 */
package com.zallalio.camera.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);
    void recordSuccess(String url, Bitmap firstFrame);
    void onStartRecord();
    void onStopRecord();
}
