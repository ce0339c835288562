/*
 * Appends the class name and then prefix to the given builder and returns the builder's contents.
 * The logger is only dereferenced as a null check, and the tag is checked non-null under
 * methodName's label.
 */
package io.trtc.tuikit.atomicxcore.api.barrage;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClassTagBuilder {

    public static String buildClassTag(Class<?> clazz, StringBuilder sb, String prefix, TuikitLogger tuikitLogger, String methodName) {
        sb.append(clazz.getName());
        sb.append(prefix);
        String tag = sb.toString();
        // null check on the logger
        tuikitLogger.getClass();
        Intrinsics.checkNotNullParameter(tag, methodName);
        return tag;
    }

}
