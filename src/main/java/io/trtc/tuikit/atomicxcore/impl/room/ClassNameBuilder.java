/*
 * Appends the Kotlin simple name of a Java class to the given builder and returns the builder's
 * whole text, including anything it already held.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class ClassNameBuilder {
    public static String appendSimpleName(Class clazz, StringBuilder stringBuilder) {
        KClass kClass = Reflection.getOrCreateKotlinClass(clazz);
        stringBuilder.append(kClass.getSimpleName());
        return stringBuilder.toString();
    }
}
