// Stand-in for the iFlytek MSC speech SDK (not served): why recognition failed.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** There is no speech engine on this device. */
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 21001;

    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
