// Stand-in for the hedgehog RatingBar (not served): a row of five stars; a tap on a star (when clickable) sets the
// rating to that star and tells the listener.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private boolean mClickable = true;
    private int mRating;
    private OnRatingChangeListener mListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        for (int i = 0; i < STAR_COUNT; i++) {
            final int rating = i + 1;
            Star star = new Star(context);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickable) {
                        return;
                    }
                    setStar(rating);
                    if (mListener != null) {
                        mListener.onRatingChange(rating);
                    }
                }
            });
            addView(star, new LayoutParams(size, size));
        }
    }

    /** Whether taps change the rating. */
    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    /** Fills the first starCount stars. */
    public void setStar(int starCount) {
        mRating = Math.max(0, Math.min(STAR_COUNT, starCount));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i < mRating);
            getChildAt(i).invalidate();
        }
    }

    private static final class Star extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Star(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(cx, cy) * 0.9f;
            float inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(isSelected() ? Color.parseColor("#FFB300") : Color.LTGRAY);
            canvas.drawPath(path, paint);
        }
    }
}
