/*
 * Callback contract with three hooks for a session-creation request: one when it starts, one when
 * it completes, and one that delivers the resulting session id as a String.
 */
package com.fentedor.mediclientcbd.cache.callback;

public interface OnCreateSessionCallback {
    void onStart();

    void onComplete();

    void onGetSessionId(String sessionId);
}
