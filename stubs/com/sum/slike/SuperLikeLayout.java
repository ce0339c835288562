// Stand-in for SuperLike (not served): a transparent overlay; launch() throws a few of the provider's pictures up
// from a screen point, fading out over a second.
package com.sum.slike;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SuperLikeLayout extends View {
    private static final long DURATION_MS = 1000;
    private static final int PICTURES_PER_LAUNCH = 6;

    private final List<Particle> particles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private BitmapProvider.Provider provider;

    private static final class Particle {
        Bitmap bitmap;
        float x;
        float y;
        float vx;
        float vy;
        long start;
    }

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    /** Starts the animation at the screen point (x, y). */
    public void launch(int x, int y) {
        if (provider == null) {
            return;
        }
        int[] origin = new int[2];
        getLocationOnScreen(origin);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < PICTURES_PER_LAUNCH; i++) {
            Bitmap bitmap = provider.getRandomBitmap();
            if (bitmap == null) {
                continue;
            }
            Particle particle = new Particle();
            particle.bitmap = bitmap;
            particle.x = x - origin[0];
            particle.y = y - origin[1];
            particle.vx = (random.nextFloat() - 0.5f) * 0.4f;
            particle.vy = -0.3f - random.nextFloat() * 0.3f;
            particle.start = now;
            particles.add(particle);
        }
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        Iterator<Particle> it = particles.iterator();
        while (it.hasNext()) {
            Particle p = it.next();
            long elapsed = now - p.start;
            if (elapsed >= DURATION_MS) {
                it.remove();
                continue;
            }
            paint.setAlpha((int) (255 * (1f - elapsed / (float) DURATION_MS)));
            canvas.drawBitmap(p.bitmap, p.x + p.vx * elapsed - p.bitmap.getWidth() / 2f,
                    p.y + p.vy * elapsed - p.bitmap.getHeight() / 2f, paint);
        }
        if (!particles.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
