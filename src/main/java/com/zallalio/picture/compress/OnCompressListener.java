package com.zallalio.picture.compress;

import java.util.List;

/**
 * Told on the main thread when compression starts, ends with the new paths, or fails.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(List<String> list);

    void onError(Throwable e);
}
