package com.fentedor.mediclientcbd.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Desc : 两次点击间隔
 */
public class OnDoubleClickListener implements View.OnClickListener {
    /**
     * Uptimes of the last two clicks, oldest first; both start at 0, so a lone click fires only
     * within 2 s of boot.
     */
    long[] mHits = new long[2];
    private OnDoubleClickCallback mOnDoubleClickCallback;

    static final int COUNTS = 2; // 点击次数
    static final long DURATION = 2000; // 规定有效时间

    public OnDoubleClickListener(OnDoubleClickCallback callback) {
        this.mOnDoubleClickCallback = callback;
    }

    /**
     * Clicks at 5000 and 6500 ms fire; the history is then cleared, so a third quick click does
     * not fire.
     */
    @Override
    public void onClick(View v) {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //把从第二位至最后一位之间的数字复制到第一位至倒数第一位
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        //为数组最后一位赋值
        if (mHits[0] >= (mHits[mHits.length - 1] - DURATION)) {
            //两次点击间隔不超过2s时触发
            mHits = new long[mHits.length];
            if (mOnDoubleClickCallback != null) {
                mOnDoubleClickCallback.onAction();
            }
        }
    }

    public interface OnDoubleClickCallback {
        void onAction();
    }
}
