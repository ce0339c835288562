package io.trtc.tuikit.atomicxcore.impl.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exception that carries an error code and message.
 */
public final class ErrorCodeException extends Exception {
    /**
     * The same code that getMessage() pairs with.
     */
    public final int errorCode;
    @NotNull
    public final String errorMessage;

    public ErrorCodeException(int errorCode, @NotNull String errorMessage) {
        // The message also becomes the Throwable message, so getMessage() equals errorMessage.
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    // A missing code falls back to 6017, a missing message to an empty string.
    public ErrorCodeException(@Nullable Integer errorCode, @Nullable String errorMessage) {
        // super must be the first statement, so the null fallback has to be repeated for the
        // field.
        super(errorMessage != null ? errorMessage : "");
        this.errorCode = errorCode != null ? errorCode : 6017;
        this.errorMessage = errorMessage != null ? errorMessage : "";
    }
}
