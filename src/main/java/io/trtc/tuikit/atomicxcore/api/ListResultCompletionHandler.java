/*
 * Receives a list plus a next-cursor string on success, or a failure code and a description.
 */
package io.trtc.tuikit.atomicxcore.api;

import java.util.List;

public interface ListResultCompletionHandler<T> {
    void onSuccess(List<? extends T> list, String nextCursor);
    void onFailure(int code, String desc);
}
