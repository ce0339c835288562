/*
 * Pauses and resumes a GifDrawable's frame loop as its ImageView leaves or joins a window, by
 * flipping the drawable's shared running flag and its handler posts.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import android.os.SystemClock;
import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View v) {
        // The running check stops a second frameTicker from being queued, and resetting startTime
        // makes playback resume from the first frame.
        if (!this.drawable.running) {
            this.drawable.running = true;
            this.drawable.startTime = SystemClock.uptimeMillis();
            this.drawable.handler.post(this.drawable.frameTicker);
        }

    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.drawable.running = false;
        this.drawable.handler.removeCallbacks(this.drawable.frameTicker);
        // Unregisters itself, so later attach events no longer restart playback.
        this.drawable.imageView.removeOnAttachStateChangeListener(this);
    }

    public final GifDrawable drawable;

    public AttachStateListener(GifDrawable drawable) {
        this.drawable = drawable;
    }
}
