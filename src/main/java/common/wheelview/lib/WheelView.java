package common.wheelview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.zallalio.common.widget.wheelview.adapter.WheelAdapter;

import java.lang.reflect.Method;

/**
 * Vertical picker wheel: shows VISIBLE_ITEMS items of its adapter around the current one, turns
 * by drag or fling, settles on a whole item and tells the OnItemSelectedListener. An item shows
 * its getPickerViewText() (or getName()) when it has one, else toString().
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    private float offset; // pixels the wheel is moved from currentItem (positive = further down the list)
    private float lastY;
    private android.view.VelocityTracker velocity;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        float density = getResources().getDisplayMetrics().density;
        centerPaint.setColor(0xFF2A2A2A);
        outerPaint.setColor(0xFFA8A8A8);
        linePaint.setColor(0xFFD5D5D5);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        linePaint.setStrokeWidth(density);
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        offset = 0;
        scroller.forceFinished(true);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int n = count();
        if (n == 0) return 0;
        if (cyclic) return ((index % n) + n) % n;
        return Math.max(0, Math.min(n - 1, index));
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    static String textOf(Object item) {
        if (item == null) return "";
        if (item instanceof CharSequence) return item.toString();
        for (String name : new String[]{"getPickerViewText", "getName"}) {
            try {
                Method m = item.getClass().getMethod(name);
                Object v = m.invoke(item);
                if (v != null) return v.toString();
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float ih = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, cy - ih / 2, getWidth(), cy - ih / 2, linePaint);
        canvas.drawLine(0, cy + ih / 2, getWidth(), cy + ih / 2, linePaint);
        if (n == 0) return;
        int shift = (int) Math.floor(offset / ih);
        float rest = offset - shift * ih;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (!cyclic && (index < 0 || index >= n)) continue;
            float y = cy + i * ih - rest;
            Paint p = Math.abs(y - cy) < ih / 2 ? centerPaint : outerPaint;
            Paint.FontMetrics fm = p.getFontMetrics();
            canvas.drawText(textOf(adapter.getItem(clamp(index))), cx, y - (fm.ascent + fm.descent) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocity == null) velocity = android.view.VelocityTracker.obtain();
        velocity.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                limitOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocity.computeCurrentVelocity(1000);
                float vy = velocity.getYVelocity();
                velocity.recycle();
                velocity = null;
                int start = (int) offset;
                scroller.fling(0, start, 0, (int) -vy, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                int end = Math.round(scroller.getFinalY() / itemHeight()) * (int) itemHeight();
                scroller.forceFinished(true);
                scroller.startScroll(0, start, 0, end - start, 300);
                postInvalidateOnAnimation();
                return true;
            default:
                return true;
        }
    }

    private void limitOffset() {
        if (cyclic) return;
        float ih = itemHeight();
        offset = Math.max(-currentItem * ih, Math.min((count() - 1 - currentItem) * ih, offset));
    }

    @Override
    public void computeScroll() {
        if (scroller.isFinished()) return;
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            limitOffset();
            invalidate();
        }
        if (scroller.isFinished()) settle();
        else postInvalidateOnAnimation();
    }

    private void settle() {
        int steps = Math.round(offset / itemHeight());
        int previous = currentItem;
        currentItem = clamp(currentItem + steps);
        offset = 0;
        invalidate();
        if (listener != null && currentItem != previous) listener.onItemSelected(currentItem);
    }
}
