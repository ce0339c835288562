package common.base.vary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a content view in its parent for another layout (loading, empty, error) and back, at
 * the same position and with the same layout params.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View view;
    private ViewGroup parentView;
    private int viewIndex;
    private ViewGroup.LayoutParams params;
    private View currentView;

    public VaryViewHelper(View view) {
        this.view = view;
    }

    private void init() {
        params = view.getLayoutParams();
        parentView = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent()
                : (ViewGroup) view.getRootView().findViewById(android.R.id.content);
        viewIndex = parentView.indexOfChild(view);
        currentView = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(view.getContext()).inflate(layoutId, null, false);
    }

    @Override
    public void showLayout(View layout) {
        if (parentView == null) init();
        if (currentView == layout) return;
        if (layout.getParent() instanceof ViewGroup) ((ViewGroup) layout.getParent()).removeView(layout);
        parentView.removeViewAt(viewIndex);
        parentView.addView(layout, viewIndex, params);
        currentView = layout;
    }

    @Override
    public void restoreView() {
        showLayout(view);
    }

    @Override
    public View getCurrentLayout() {
        return currentView != null ? currentView : view;
    }

    @Override
    public Context getContext() {
        return view.getContext();
    }
}
