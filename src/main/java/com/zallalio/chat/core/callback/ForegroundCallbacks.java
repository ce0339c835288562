/*
 * Tracks whether the app is in the foreground by watching activity resume and pause events, and
 * tells registered ForegroundListeners about each change. A resume marks the app foreground at
 * once and notifies listeners if it was in the background. A pause only schedules a check after
 * CHECK_DELAY, so when another activity resumes quickly the check is cancelled and no background
 * event fires. One shared instance is created by init or the get overloads and registered with the
 * Application; onDestory unregisters it and drops all listeners.
 */
package com.zallalio.chat.core.callback;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.android.chat.util.IMLogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Delay in milliseconds, as passed to postDelayed.
     */
    public static final long CHECK_DELAY = 600;
    public static final String TAG = ForegroundCallbacks.class
            .getName();
    private static ForegroundCallbacks instance;
    /**
     * Starting as not foreground means the first resume always counts as coming from the
     * background and fires onBecameForeground.
     */
    private boolean foreground = false, paused = true;
    /**
     * Uses the looper of the thread that creates the instance, which is where delayed checks run;
     * creating it on a thread without a looper throws.
     */
    private Handler mHandler = new Handler();
    /**
     * The pending background check, kept so the next pause or resume can cancel it.
     */
    private Runnable check;

    /**
     * A copy-on-write list lets listeners add or remove themselves during notification without a
     * ConcurrentModificationException.
     */
    private List<ForegroundListener> mListeners = new CopyOnWriteArrayList<ForegroundListener>();

    /**
     * Creates the singleton on first call and registers it for the
     * application's activity lifecycle callbacks.
     *
     * @return the initialised ForegroundCallbacks instance
     */
    public static ForegroundCallbacks init(Application application) {
        // Later calls return the existing instance without registering it a second time.
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get(Application application) {
        if (instance == null) {
            init(application);
        }
        return instance;
    }

    /**
     * If the application context is not an Application and no instance exists yet, this returns
     * null.
     */
    public static ForegroundCallbacks get(Context ctx) {
        if (instance == null) {
            Context appContext = ctx.getApplicationContext();
            if (appContext instanceof Application) {
                init((Application) appContext);
            }
        }
        return instance;
    }

    /**
     * Returns null until init or one of the other get overloads has created the instance.
     */
    public static ForegroundCallbacks get() {
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        mListeners.add(listener);
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isBackground() {
        return !foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Cancelling the earlier check leaves at most one pending check, tied to the latest pause.
        if (check != null)
            mHandler.removeCallbacks(check);

        // Example: pause at 0 ms and resume at 300 ms, and the resume removes this check, so
        // nothing fires; with no resume by 600 ms, foreground becomes false and listeners hear
        // onBecameBackground.
        mHandler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    for (ForegroundListener l : mListeners) {
                        // Each listener has its own try, so one failing listener does not stop the
                        // rest from being notified.
                        try {
                            l.onBecameBackground();
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Read before foreground is set to true; otherwise the transition could never be detected.
        boolean wasBackground = !foreground;
        foreground = true;

        if (check != null)
            mHandler.removeCallbacks(check);

        if (wasBackground) {
            // Here the try encloses the whole loop, so an exception from one listener ends
            // notification for the listeners after it and is discarded.
            try {
                for (ForegroundListener l : mListeners) {

                    l.onBecameForeground();

                }
            } catch (Exception exc) {
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void removeListener(ForegroundListener listener) {
        mListeners.remove(listener);
    }

    public void onDestory(Application application) {
        IMLogUtils.d("注销了Application应用监听");
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(instance);
        }
        mListeners.clear();
    }

}
