/*
 * Joins prefix and representation into one message and writes it through the given TuikitLogger,
 * using enumIndex as the level value; a null logger throws before anything is logged.
 */
package io.trtc.tuikit.atomicxcore.impl.gift;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class GiftLogger {
    public static void log(String prefix, String representation, TuikitLogger logger, String level, int enumIndex) {
        String message = new StringBuilder(prefix).append(representation).toString();
        logger.getClass();
        Intrinsics.checkNotNullParameter(message, level);
        logger.logWithLevel(enumIndex, message);
    }
}
