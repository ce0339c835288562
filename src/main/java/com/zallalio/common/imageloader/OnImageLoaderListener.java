/*
 * Callback passed to ImageLoader.loadImageFile, which receives a File result.
 */
package com.zallalio.common.imageloader;

import java.io.File;

public interface OnImageLoaderListener {
    void onLoaderSuccess(File result);
}
