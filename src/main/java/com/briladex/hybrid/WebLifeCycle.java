package com.briladex.hybrid;

/**
 * Lifecycle hooks for the web view; DefaultWebLifeCycleImpl maps them onto WebView pause, resume
 * and teardown.
 */
public interface WebLifeCycle {
    void onDestroy();

    void onPause();

    void onResume();
}
