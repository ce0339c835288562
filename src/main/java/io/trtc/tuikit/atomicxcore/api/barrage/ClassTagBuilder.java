package io.trtc.tuikit.atomicxcore.api.barrage;

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger;

import kc.n_2;

public abstract class ClassTagBuilder {

    /**
     * Appends the class name and then the prefix to sb. Returns the whole buffer and leaves sb
     * changed.
     */
    public static String buildClassTag(Class<?> clazz, StringBuilder sb, String prefix, TuikitLogger tuikitLogger, String methodName) {
        sb.append(clazz.getName());
        sb.append(prefix);
        String tag = sb.toString();
        // null check on the logger
        tuikitLogger.getClass();
        n_2.f(tag, methodName);
        return tag;
    }

}
