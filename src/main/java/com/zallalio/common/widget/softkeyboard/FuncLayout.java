package com.zallalio.common.widget.softkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Panel under a chat input that shows one of several function views (emoji, more, ...) in the
 * place of the soft keyboard, as tall as the keyboard was.
 */
public class FuncLayout extends LinearLayout {

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    /** Key of "no function view shown". */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    private final SparseArray<View> mFuncViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mKeyBoardListeners = new ArrayList<>();
    private OnFuncChangeListener mFuncChangeListener;
    private int mCurrentFuncKey = DEF_KEY;
    private int mHeight;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeight = (int) (260 * getResources().getDisplayMetrics().density);
    }

    public void addFuncView(int key, View view) {
        if (mFuncViews.get(key) != null) return;
        mFuncViews.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    /**
     * Shows the function view of key, or, when it is already shown, goes back to the keyboard on
     * editText.
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (mCurrentFuncKey == key && isShown()) {
            if (isSoftKeyboardPop) {
                SoftKeyboardUtils.closeSoftKeyboard(editText);
            } else {
                SoftKeyboardUtils.openSoftKeyboard(editText);
            }
            return;
        }
        if (isSoftKeyboardPop) {
            SoftKeyboardUtils.closeSoftKeyboard(editText);
        }
        showFuncView(key);
    }

    private void showFuncView(int key) {
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(mFuncViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setVisibility(true);
        if (mFuncChangeListener != null) mFuncChangeListener.onFuncChange(key);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mFuncViews.size(); i++) {
            mFuncViews.valueAt(i).setVisibility(GONE);
        }
        mCurrentFuncKey = DEF_KEY;
        setVisibility(false);
    }

    /** True while no function view is shown (only the keyboard may be). */
    public boolean isOnlyShowSoftKeyboard() {
        return mCurrentFuncKey == DEF_KEY;
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    /** Opens the panel at the keyboard's height, or closes it, telling the keyboard listeners. */
    public void setVisibility(boolean visible) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = visible ? mHeight : 0;
            setLayoutParams(lp);
        }
        setVisibility(visible ? VISIBLE : GONE);
        for (OnFuncKeyBoardListener l : mKeyBoardListeners) {
            if (visible) {
                l.OnFuncPop(mHeight);
            } else {
                l.OnFuncClose();
            }
        }
    }

    /** The keyboard's height, which the panel takes when open. */
    public void updateHeight(int height) {
        mHeight = height;
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        mFuncChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        mKeyBoardListeners.add(listener);
    }
}
