package common.gallery.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap fitted to the view with a crop frame over it. Dragging inside the frame moves
 * it, dragging near a corner resizes it (kept square when square is set). getCroppedBitmap cuts
 * the framed part out of the bitmap at full resolution.
 */
public class CropImageView extends AppCompatImageView {

    private final Paint shade = new Paint();
    private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private boolean square;
    private int touchMode; // 0 none, 1 move, 2..5 corners (tl, tr, bl, br)
    private float lastX, lastY;
    private final float touchSlop;
    private final float minSize;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        touchSlop = 24 * d;
        minSize = 48 * d;
        shade.setColor(0x99000000);
        frame.setColor(0xFFFFFFFF);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * d);
        setScaleType(ScaleType.MATRIX);
    }

    public void setSquare(boolean square) {
        this.square = square;
        resetFrame();
    }

    public void setImageBitmapForCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        layoutImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        setImageMatrix(matrix);
        matrix.mapRect(imageRect, src);
        resetFrame();
    }

    private void resetFrame() {
        if (imageRect.isEmpty()) return;
        float w = imageRect.width() * 0.8f, h = imageRect.height() * 0.8f;
        if (square) w = h = Math.min(w, h);
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) return;
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        canvas.drawRect(cropRect, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (cropRect.isEmpty()) return false;
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchMode = corner(x, y);
                if (touchMode == 0 && cropRect.contains(x, y)) touchMode = 1;
                lastX = x;
                lastY = y;
                return touchMode != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (touchMode == 1) move(dx, dy);
                else if (touchMode >= 2) resize(dx, dy);
                invalidate();
                return true;
            default:
                touchMode = 0;
                return true;
        }
    }

    private int corner(float x, float y) {
        boolean left = Math.abs(x - cropRect.left) < touchSlop, right = Math.abs(x - cropRect.right) < touchSlop;
        boolean top = Math.abs(y - cropRect.top) < touchSlop, bottom = Math.abs(y - cropRect.bottom) < touchSlop;
        if (left && top) return 2;
        if (right && top) return 3;
        if (left && bottom) return 4;
        if (right && bottom) return 5;
        return 0;
    }

    private void move(float dx, float dy) {
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resize(float dx, float dy) {
        if (square) {
            float d = Math.abs(dx) > Math.abs(dy) ? dx : ((touchMode == 3 || touchMode == 4) ? -dy : dy);
            dx = d;
            dy = (touchMode == 3 || touchMode == 4) ? -d : d;
        }
        RectF r = new RectF(cropRect);
        if (touchMode == 2 || touchMode == 4) r.left += dx; else r.right += dx;
        if (touchMode == 2 || touchMode == 3) r.top += dy; else r.bottom += dy;
        if (r.width() < minSize || r.height() < minSize) return;
        if (r.left < imageRect.left || r.top < imageRect.top || r.right > imageRect.right || r.bottom > imageRect.bottom) return;
        cropRect.set(r);
    }

    /** The framed part of the bitmap, scaled down to fit maxW x maxH when those are above 0. */
    public Bitmap getCroppedBitmap(int maxW, int maxH) {
        if (bitmap == null || cropRect.isEmpty()) return null;
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF src = new RectF();
        inverse.mapRect(src, cropRect);
        int left = Math.max(0, Math.round(src.left)), top = Math.max(0, Math.round(src.top));
        int w = Math.min(bitmap.getWidth() - left, Math.round(src.width()));
        int h = Math.min(bitmap.getHeight() - top, Math.round(src.height()));
        if (w <= 0 || h <= 0) return null;
        Bitmap out = Bitmap.createBitmap(bitmap, left, top, w, h);
        if (maxW > 0 && maxH > 0 && (w > maxW || h > maxH)) {
            float scale = Math.min(maxW / (float) w, maxH / (float) h);
            out = Bitmap.createScaledBitmap(out, Math.round(w * scale), Math.round(h * scale), true);
        }
        return out;
    }
}
