/*
 * Returns clazz.getName() after Kotlin intrinsic checks that the map and the resulting name are
 * non-null, using methodName as the label of the name check.
 */
package io.trtc.tuikit.atomicxcore.api.barrage;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class ClassNameResolver {

    public static String resolveClassName(Map<?, ?> classNameMap, Class<?> clazz, String methodName) {
        Intrinsics.checkNotNull(classNameMap);
        String name = clazz.getName();
        Intrinsics.checkNotNullExpressionValue(name, methodName);
        return name;
    }

}
