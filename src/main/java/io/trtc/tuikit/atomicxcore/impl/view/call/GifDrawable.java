/*
 * Draws an animated GIF held as a Movie, scaled to fit and centered in its bounds, inside an
 * ImageView. The drawable owns the main-thread handler, the running flag and the startTime.
 * GifFrameTicker reads these to pick the frame and re-post itself, and AttachStateListener flips
 * them when the view is detached or reattached. Playback starts in the constructor, before the
 * drawable is set on the view.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;

public final class GifDrawable extends Drawable {
    public final Movie movie;
    public final ImageView imageView;
    public long startTime;
    public boolean running;
    /**
     * Uses the main looper so the ticker invalidates the view on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final GifFrameTicker frameTicker = new GifFrameTicker(this);

    public GifDrawable(Movie movie, ImageView imageView) {
        super();
        this.movie = movie;
        this.imageView = imageView;

        // Initial bounds equal the GIF's own pixel size.
        setBounds(0, 0, movie.width(), movie.height());

        if (!running) {
            running = true;
            startTime = SystemClock.uptimeMillis();
            handler.post(frameTicker);
        }

        // Registers the listener that stops the ticker when the view is detached.
        imageView.addOnAttachStateChangeListener(new AttachStateListener(this));
    }

    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }

        // Example: bounds of 200x100 with a 100x100 movie give scaleX 2 and scaleY 1, so scale is
        // 1 and the frame is drawn at 100x100 with left 50 and top 0.
        float scaleX = (float)bounds.width() / movie.width();
        float scaleY = (float)bounds.height() / movie.height();
        float scale = kotlin.ranges.RangesKt.coerceAtMost(scaleX, scaleY);

        float width = movie.width() * scale;
        float height = movie.height() * scale;

        float left = (bounds.width() - width) / 2;
        float top = (bounds.height() - height) / 2;

        // save and restore keep the translate and scale from reaching later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scale, scale);

        // Draws whichever frame the ticker last chose with setTime.
        movie.draw(canvas, 0, 0);
        canvas.restore();
    }

    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Redraws the host view so the new bounds take effect.
        imageView.invalidate();
    }

    public void setAlpha(int alpha) {
        // Alpha is ignored
    }

    public void setColorFilter(ColorFilter colorFilter) {
        // Color filters are ignored
    }

    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public int getIntrinsicWidth() {
        // The intrinsic size is the GIF size, which the ImageView uses to measure and scale the
        // drawable.
        return movie.width();
    }

    public int getIntrinsicHeight() {
        return movie.height();
    }
}
