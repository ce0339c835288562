package com.fentedor.maxim.http.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the model type that a callback subclass fills in for its type parameter.
 */
public class ClassTypeReflect {

    /**
     * Walks up from clazz to the first generic superclass with a concrete first type argument,
     * e.g. String for {@code new ParseCallBack<String>() {}}. Null when none is given.
     */
    public static Type getModelClazz(Class<?> clazz) {
        Class<?> c = clazz;
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                if (args.length > 0 && (args[0] instanceof Class || args[0] instanceof ParameterizedType)) {
                    return args[0];
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
