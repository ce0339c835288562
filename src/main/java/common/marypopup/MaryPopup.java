package common.marypopup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import common.marypopup.dragueur.Direction;
import common.marypopup.dragueur.DraggableView;
import common.marypopup.dragueur.ViewAnimator;

/**
 * Popup over an activity: a dimmed overlay and a content view that grows out of the view it is
 * opened from and shrinks back into it when closed. Set up with the builder methods, then
 * content(view).from(view).show().
 */
public class MaryPopup implements View.OnClickListener {

    private final Activity activity;
    private boolean cancellable;
    private boolean center;
    private boolean inlineMove = true;
    private boolean shadow = true;
    private boolean scaleDownCloseOnDrag;
    private long openDuration = 200;
    private long closeDuration = 200;
    private int blackOverlayColor = 0x99000000;
    private int backgroundColor = 0xFFFFFFFF;
    private View content;
    private View fromView;
    private FrameLayout overlay;
    private DraggableView popupView;
    private boolean opened;

    private MaryPopup(Activity activity) {
        this.activity = activity;
    }

    public static MaryPopup with(Activity activity) {
        return new MaryPopup(activity);
    }

    /** A tap on the dimmed overlay closes it. */
    public MaryPopup cancellable(boolean cancellable) { this.cancellable = cancellable; return this; }
    /** Centered on the screen instead of over the origin view. */
    public MaryPopup center(boolean center) { this.center = center; return this; }
    public MaryPopup inlineMove(boolean inlineMove) { this.inlineMove = inlineMove; return this; }
    public MaryPopup shadow(boolean shadow) { this.shadow = shadow; return this; }
    /** Dragging the content away shrinks and closes it. */
    public MaryPopup scaleDownCloseOnDrag(boolean value) { this.scaleDownCloseOnDrag = value; return this; }
    public MaryPopup openDuration(long duration) { this.openDuration = duration; return this; }
    public MaryPopup closeDuration(long duration) { this.closeDuration = duration; return this; }
    public MaryPopup blackOverlayColor(int color) { this.blackOverlayColor = color; return this; }
    public MaryPopup backgroundColor(int color) { this.backgroundColor = color; return this; }
    public MaryPopup content(View content) { this.content = content; return this; }
    public MaryPopup from(View view) { this.fromView = view; return this; }

    public boolean isOpened() {
        return opened;
    }

    public void show() {
        if (opened || content == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(blackOverlayColor);
        overlay.setOnClickListener(this);
        popupView = new DraggableView(activity);
        popupView.setBackgroundColor(backgroundColor);
        popupView.setClickable(true);
        if (shadow) popupView.setElevation(8 * activity.getResources().getDisplayMetrics().density);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        popupView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        popupView.setDraggable(scaleDownCloseOnDrag);
        popupView.setViewAnimator(new ViewAnimator<DraggableView>() {
            @Override
            public boolean animateExit(@NonNull DraggableView v, Direction direction, int duration) {
                return true;
            }

            @Override
            public boolean animateToOrigin(@NonNull DraggableView v, int duration) {
                v.animate().translationY(0).scaleX(1f).scaleY(1f).setDuration(duration).start();
                return true;
            }

            @Override
            public void update(@NonNull DraggableView v, float dx, float dy) {
                float scale = Math.max(0.5f, 1f - Math.abs(dy) / Math.max(1, v.getHeight()));
                v.setTranslationY(dy);
                v.setScaleX(scale);
                v.setScaleY(scale);
            }
        });
        popupView.setDragListener(new DraggableView.DragListener() {
            @Override
            public void onDrag(DraggableView view, float dx, float dy) {
            }

            @Override
            public void onDraggedOut(DraggableView view, Direction direction) {
                close(true);
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = center || fromView == null ? Gravity.CENTER : Gravity.TOP;
        if (!center && fromView != null) {
            Rect r = new Rect();
            fromView.getGlobalVisibleRect(r);
            lp.topMargin = r.top;
        }
        overlay.addView(popupView, lp);
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        opened = true;
        animateFromOrigin(popupView, true).setListener(null).start();
    }

    /** Closes it, shrinking into the origin view when animated. */
    public void close(boolean animated) {
        if (!opened) return;
        opened = false;
        final FrameLayout o = overlay;
        overlay = null;
        if (!animated) {
            remove(o);
            return;
        }
        animateFromOrigin(popupView, false).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove(o);
            }
        }).start();
    }

    private void remove(FrameLayout o) {
        if (o != null && o.getParent() instanceof ViewGroup) ((ViewGroup) o.getParent()).removeView(o);
        if (content != null && content.getParent() instanceof ViewGroup && content.getParent().getParent() == o) ((ViewGroup) content.getParent()).removeView(content);
    }

    private android.view.ViewPropertyAnimator animateFromOrigin(View v, boolean opening) {
        float startScale = 0.3f;
        if (fromView != null && inlineMove) {
            int[] loc = new int[2];
            fromView.getLocationOnScreen(loc);
            v.setPivotX(loc[0] + fromView.getWidth() / 2f);
        }
        if (opening) {
            v.setAlpha(0f);
            v.setScaleX(startScale);
            v.setScaleY(startScale);
            return v.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(openDuration);
        }
        return v.animate().alpha(0f).scaleX(startScale).scaleY(startScale).setDuration(closeDuration);
    }

    @Override
    public void onClick(View v) {
        if (cancellable && v == overlay) close(true);
    }
}
