package com.zallalio.common.callback;

import java.io.File;

/**
 * Reports the result of an image compression: the output file or the error.
 */
public interface CompressionCallback {
    /**
     * The compression was successful and the resulting compress file is available
     * @param compressFile The compree file
     */
    void onSuccess(File compressFile);

    /**
     * An error occurred while compressing the image
     */
    void onError(Throwable e);
}
