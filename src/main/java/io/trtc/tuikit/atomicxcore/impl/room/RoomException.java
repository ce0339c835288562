/*
 * Checked exception holding an error code and message. Its message text combines them, so code -1
 * with message "failed" gives "-1 : failed".
 */
package io.trtc.tuikit.atomicxcore.impl.room;

public final class RoomException extends Exception {
    public final int errorCode;
    public final String errorMessage;

    public RoomException(int errorCode, String errorMessage) {
        super(errorCode + " : " + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
