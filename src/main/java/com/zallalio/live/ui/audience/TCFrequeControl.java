package com.zallalio.live.ui.audience;

import android.os.SystemClock;

import java.util.ArrayDeque;

/**
 * Lets an action through at most counts times within any seconds-long window.
 */
public class TCFrequeControl {
    private int mCounts = 1;
    private long mWindowMs = 1000;
    private final ArrayDeque<Long> mTriggers = new ArrayDeque<>();

    public void init(int counts, int seconds) {
        mCounts = counts;
        mWindowMs = seconds * 1000L;
        mTriggers.clear();
    }

    public boolean canTrigger() {
        return canTrigger(SystemClock.elapsedRealtime());
    }

    boolean canTrigger(long now) {
        while (!mTriggers.isEmpty() && now - mTriggers.peekFirst() >= mWindowMs) {
            mTriggers.pollFirst();
        }
        if (mTriggers.size() >= mCounts) {
            return false;
        }
        mTriggers.addLast(now);
        return true;
    }
}
