/*
 * Receives the resulting image paths as strings when picking finishes.
 */
package com.zallalio.picture;

import java.util.List;

public interface PictureResultCallBack {

    void onResult(List<String> images);
}
