// Stand-in for TUIRoomEngine (not served): tells its listener when the app goes to the background (no Activity
// started) or comes back.
package com.tencent.cloud.tuikit.engine.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.liteav.base.ContextUtils;

public class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    public interface BackgroundStateListener {
        void onBackgroundStateChanged(boolean isBackground);
    }

    private static AppStateMonitor sInstance;
    private BackgroundStateListener mListener;
    private int mStartedActivities;

    public static synchronized AppStateMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new AppStateMonitor();
            Context context = ContextUtils.getApplicationContext();
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(sInstance);
            }
        }
        return sInstance;
    }

    public void setBackgroundStateListener(BackgroundStateListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStartedActivities++;
        if (mStartedActivities == 1 && mListener != null) {
            mListener.onBackgroundStateChanged(false);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedActivities = Math.max(0, mStartedActivities - 1);
        if (mStartedActivities == 0 && mListener != null) {
            mListener.onBackgroundStateChanged(true);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
