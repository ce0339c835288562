package com.zallalio.live.ui.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Likes: each addFavor sends a heart of a random colour floating up from the bottom and fading.
 */
public class TCHeartLayout extends RelativeLayout {
    private static final int[] COLORS = {0xFFFF4D6D, 0xFFFFB300, 0xFF7E57C2, 0xFF26C6DA, 0xFF66BB6A};
    private final Random mRandom = new Random();

    public TCHeartLayout(Context context) {
        this(context, null);
    }

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final HeartView heart = new HeartView(getContext(), COLORS[mRandom.nextInt(COLORS.length)]);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);
        float rise = -Math.max(getHeight(), size * 6);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0, (mRandom.nextFloat() - 0.5f) * size * 3),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(2500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }

    /** A heart drawn in one colour. */
    static class HeartView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        HeartView(Context context, int color) {
            super(context);
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            mPath.reset();
            mPath.moveTo(w / 2, h * 0.9f);
            mPath.cubicTo(-w * 0.2f, h * 0.35f, w * 0.25f, -h * 0.1f, w / 2, h * 0.3f);
            mPath.cubicTo(w * 0.75f, -h * 0.1f, w * 1.2f, h * 0.35f, w / 2, h * 0.9f);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
