/*
 * Callbacks for capture actions: a picture, short or full recordings, zoom and recording errors.
 */
package com.zallalio.camera.listener;

public interface CaptureListener {

    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();

}
