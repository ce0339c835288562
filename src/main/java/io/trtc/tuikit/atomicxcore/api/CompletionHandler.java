/*
 * Reports an operation's outcome: plain success, or failure with a numeric code and a description.
 */
package io.trtc.tuikit.atomicxcore.api;

public interface CompletionHandler {
    void onSuccess();
    void onFailure(int code, String desc);
}
