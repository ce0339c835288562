/*
 * A main-thread runnable that drives a GifDrawable's animation by setting the movie time and
 * invalidating the view, again and again.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import android.os.SystemClock;

public final class GifFrameTicker implements Runnable {
    // Advances the movie to the elapsed time and redraws about every 16 ms while running.
    @Override
    public final void run() {
        if (this.drawable.running) {
            long now = SystemClock.uptimeMillis();
            int duration = this.drawable.movie.duration();
            if (duration > 0) {
                // Elapsed time wraps by the duration so the GIF loops. Example: 2350 ms after
                // startTime, a 1000 ms GIF shows time 350.
                int currentTime = (int)((now - this.drawable.startTime) % (long)duration);
                this.drawable.movie.setTime(currentTime);
            } else {
                // A zero duration would make the modulo divide by zero, so time 0 is held instead.
                this.drawable.movie.setTime(0);
            }

            this.drawable.imageView.invalidate();
            // The loop ends once running is false, because nothing is re-posted then.
            this.drawable.handler.postDelayed(this, 16L);
        }

    }

    public final GifDrawable drawable;

    public GifFrameTicker(GifDrawable drawable) {
        this.drawable = drawable;
    }
}
