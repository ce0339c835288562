package com.fentedor.mediclientcbd.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

/**
 * Keeps the focused input of a scroll view above the soft keyboard: when the keyboard covers the
 * focused view, the bound scroll view is scrolled up by the covered part plus offset (dp).
 */
public class InputManagerHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final View rootView;
    private ScrollView scrollView;
    private int offsetPx;

    private InputManagerHelper(Activity activity) {
        this.activity = activity;
        this.rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static InputManagerHelper attachToActivity(Activity activity) {
        return new InputManagerHelper(activity);
    }

    public InputManagerHelper bind(ScrollView scrollView) {
        this.scrollView = scrollView;
        return this;
    }

    public InputManagerHelper offset(int offsetDp) {
        this.offsetPx = (int) (offsetDp * activity.getResources().getDisplayMetrics().density);
        return this;
    }

    @Override
    public void onGlobalLayout() {
        View focus = activity.getCurrentFocus();
        if (scrollView == null || focus == null) {
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        focus.getLocationInWindow(location);
        int covered = location[1] + focus.getHeight() + offsetPx - visible.bottom;
        if (covered > 0) {
            scrollView.smoothScrollBy(0, covered);
        }
    }
}
