package io.trtc.tuikit.atomicxcore.api.barrage;

import java.util.Map;

import kc.n_2;

public abstract class ClassNameResolver {

    /**
     * The result is always clazz's fully qualified name, whatever the map holds.
     */
    public static String resolveClassName(Map<?, ?> classNameMap, Class<?> clazz, String methodName) {
        n_2.c(classNameMap);
        String name = clazz.getName();
        n_2.e(name, methodName);
        return name;
    }

}
