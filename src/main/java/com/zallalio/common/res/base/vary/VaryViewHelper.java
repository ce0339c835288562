package com.zallalio.common.res.base.vary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a view in its parent for another layout (loading, empty, error) and back, keeping its
 * place and layout params.
 */
public class VaryViewHelper implements IVaryViewHelper {

    private final View mView;
    private ViewGroup mParent;
    private int mIndex;
    private ViewGroup.LayoutParams mParams;
    private View mCurrent;

    public VaryViewHelper(View view) {
        mView = view;
        mCurrent = view;
    }

    private boolean findParent() {
        if (mParent != null) return true;
        mParams = mView.getLayoutParams();
        if (mView.getParent() instanceof ViewGroup) {
            mParent = (ViewGroup) mView.getParent();
            mIndex = mParent.indexOfChild(mView);
            return true;
        }
        return false;
    }

    @Override
    public Context getContext() {
        return mView.getContext();
    }

    @Override
    public View getCurrentLayout() {
        return mCurrent;
    }

    @Override
    public void restoreView() {
        showLayout(mView);
    }

    @Override
    public void showLayout(View view) {
        if (view == mCurrent || !findParent()) return;
        mParent.removeViewAt(mIndex);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mParent.addView(view, mIndex, mParams);
        mCurrent = view;
    }

    @Override
    public View inflate(int layoutId) {
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    @Override
    public View getView() {
        return mView;
    }
}
