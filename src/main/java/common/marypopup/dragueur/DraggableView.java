package common.marypopup.dragueur;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Frame that follows a vertical drag; let go past the exit distance it leaves (animateExit),
 * otherwise it goes back (animateToOrigin). Its ViewAnimator draws both; the DragListener hears
 * the outcome.
 */
public class DraggableView extends FrameLayout {

    public interface DragListener {
        void onDrag(DraggableView view, float dx, float dy);

        void onDraggedOut(DraggableView view, Direction direction);
    }

    private ViewAnimator<DraggableView> viewAnimator;
    private DragListener dragListener;
    private boolean draggable = true;
    private int animationDuration = 300;
    private float downX, downY;
    private boolean dragging;

    public DraggableView(Context context) {
        this(context, null);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAnimator(ViewAnimator<DraggableView> animator) {
        this.viewAnimator = animator;
    }

    public void setDragListener(DragListener listener) {
        this.dragListener = listener;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setAnimationDuration(int duration) {
        this.animationDuration = duration;
    }

    private float exitDistance() {
        return getHeight() / 4f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            dragging = Math.abs(ev.getRawY() - downY) > 16 * getResources().getDisplayMetrics().density;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggable) return super.onTouchEvent(ev);
        float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (viewAnimator != null) viewAnimator.update(this, dx, dy);
                if (dragListener != null) dragListener.onDrag(this, dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(dy) > exitDistance()) {
                    Direction direction = dy > 0 ? Direction.BOTTOM : Direction.TOP;
                    if (viewAnimator != null) viewAnimator.animateExit(this, direction, animationDuration);
                    if (dragListener != null) dragListener.onDraggedOut(this, direction);
                } else if (viewAnimator != null) {
                    viewAnimator.animateToOrigin(this, animationDuration);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
