package io.trtc.tuikit.atomicxcore.impl.ai;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null check reports under paramName, so a null message throws before anything is logged.
 */
public abstract class TranscriberLog {
    // Checks the named argument for null, then logs the text at the given level
    public static void log(TuikitLogger logger, String message, String paramName, int level, String text) {
        Intrinsics.checkNotNullParameter(message, paramName);
        logger.logWithLevel(level, text);
    }
}
