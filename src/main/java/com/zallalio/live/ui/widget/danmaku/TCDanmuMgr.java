package com.zallalio.live.ui.widget.danmaku;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Barrage: each message crosses the barrage view from right to left on one of a few lines.
 * Paused, no new message starts and running ones stop; destroyed, all are removed.
 */
public class TCDanmuMgr {
    static final int LINES = 4;
    static final long DURATION_MS = 6000;

    private final Context mContext;
    private ViewGroup mDanmakuView;
    private final List<ObjectAnimator> mRunning = new ArrayList<>();
    private int mNextLine;
    private boolean mPaused;

    public TCDanmuMgr(Context context) {
        mContext = context;
    }

    /** The view the barrage runs over; a ViewGroup (a plain view shows none). */
    public void setDanmakuView(View view) {
        mDanmakuView = view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    public void addDanmu(String avatar, String name, String text) {
        if (mDanmakuView == null || mPaused) {
            return;
        }
        final TextView item = new TextView(mContext);
        item.setText((name == null ? "" : name + "：") + text);
        item.setTextColor(Color.WHITE);
        item.setShadowLayer(2, 1, 1, Color.BLACK);
        item.setSingleLine(true);
        int lineHeight = (int) (28 * mContext.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lineHeight);
        lp.topMargin = lineHeight * mNextLine;
        mNextLine = (mNextLine + 1) % LINES;
        mDanmakuView.addView(item, lp);
        float width = mDanmakuView.getWidth();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", width, -width);
        animator.setDuration(DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning.remove(animator);
                if (mDanmakuView != null) {
                    mDanmakuView.removeView(item);
                }
            }
        });
        mRunning.add(animator);
        animator.start();
    }

    public void pause() {
        mPaused = true;
        for (ObjectAnimator animator : mRunning) {
            animator.pause();
        }
    }

    public void resume() {
        mPaused = false;
        for (ObjectAnimator animator : mRunning) {
            animator.resume();
        }
    }

    public void destroy() {
        for (ObjectAnimator animator : new ArrayList<>(mRunning)) {
            animator.cancel();
        }
        mRunning.clear();
        if (mDanmakuView != null) {
            mDanmakuView.removeAllViews();
        }
        mDanmakuView = null;
    }
}
