package common.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinning arc that shows loading; start()/stop() run it. setExternalRadius sets the arc radius
 * (dp) and setDuration the time of one frame step (ms; a turn takes 12 steps).
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float radiusPx;
    private long stepMillis = 80;
    private float angle;
    private ValueAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        radiusPx = 20 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF56ABE4);
    }

    public void setExternalRadius(int radiusDp) {
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setDuration(int stepMillis) {
        this.stepMillis = stepMillis;
        if (animator != null && animator.isRunning()) {
            stop();
            start();
        }
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(stepMillis * 12);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                angle = (float) a.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (2 * radiusPx + paint.getStrokeWidth() * 2);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radiusPx, cy - radiusPx, cx + radiusPx, cy + radiusPx);
        canvas.drawArc(oval, angle, 270f, false, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
