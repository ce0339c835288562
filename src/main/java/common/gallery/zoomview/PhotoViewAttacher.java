package common.gallery.zoomview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Gives an ImageView pinch zoom (1x..MAX_SCALE), drag while zoomed, double tap to zoom in/out,
 * and reports single taps to the OnViewTapListener. The image is fitted to the view at 1x.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener, View.OnLayoutChangeListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final android.view.GestureDetector tapDetector;
    private OnViewTapListener viewTapListener;
    private View.OnLongClickListener longClickListener;
    private float lastX, lastY;
    private boolean dragging;

    public PhotoViewAttacher(final ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                PhotoViewAttacher.this.onScale(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new android.view.GestureDetector(imageView.getContext(), new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                return viewTapListener != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                onScale(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) longClickListener.onLongClick(imageView);
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public float getScale() {
        float[] v = new float[9];
        suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Fits the drawable to the view again, at 1x. */
    public void update() {
        Drawable d = imageView.getDrawable();
        suppMatrix.reset();
        baseMatrix.reset();
        int vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        if (imageView.getDrawable() == null) return false;
        scaleDetector.onTouchEvent(ev);
        tapDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                if (getScale() > 1.01f && v.getParent() != null) v.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1) {
                    float dx = ev.getX() - lastX, dy = ev.getY() - lastY;
                    if (dragging || Math.hypot(dx, dy) > 8) {
                        dragging = true;
                        onDrag(dx, dy);
                    }
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        if (getScale() <= 1.01f) {
            // At 1x the parent (e.g. a ViewPager) gets the drag.
            if (imageView.getParent() != null) imageView.getParent().requestDisallowInterceptTouchEvent(false);
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float target = getScale() * scaleFactor;
        if (target < 1f) scaleFactor = 1f / getScale();
        if (target > MAX_SCALE) scaleFactor = MAX_SCALE / getScale();
        suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        apply();
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        if (l != ol || t != ot || r != or || b != ob) update();
    }

    /** Keeps the zoomed image covering the view (no empty border while it is larger than the view). */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        Drawable d = imageView.getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float vw = imageView.getWidth(), vh = imageView.getHeight();
            float dx = 0, dy = 0;
            if (rect.width() <= vw) dx = (vw - rect.width()) / 2 - rect.left;
            else if (rect.left > 0) dx = -rect.left;
            else if (rect.right < vw) dx = vw - rect.right;
            if (rect.height() <= vh) dy = (vh - rect.height()) / 2 - rect.top;
            else if (rect.top > 0) dy = -rect.top;
            else if (rect.bottom < vh) dy = vh - rect.bottom;
            suppMatrix.postTranslate(dx, dy);
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
    }
}
