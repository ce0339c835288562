/*
 * Maps enum constants to JSON through a reflected field named value. write emits that field as a
 * number or a string, depending on its declared type. read looks up the constant whose int value
 * equals an incoming number.
 */
package io.trtc.tuikit.atomicxcore.impl.common;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TypeAdapter that serializes enums by their "value" field, read via reflection.
 * Only numeric JSON values are mapped back to enum constants.
 */
public final class EnumValueTypeAdapter extends TypeAdapter<Enum> {

    @NotNull
    public final Class enumClass;
    @Nullable
    public final Field valueField;
    public final boolean isIntValue;
    public final boolean isStringValue;

    public EnumValueTypeAdapter(@NotNull Class enumClass) {
        this.enumClass = enumClass;
        Field f = null;
        try {
            f = enumClass.getDeclaredField("value");
            // Lets get read a private value field without throwing IllegalAccessException.
            f.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // No "value" field: values are written as an empty string
        }
        this.valueField = f;
        // Types are compared exactly, so an Integer or long field sets neither flag and writes an
        // empty string.
        this.isIntValue = valueField != null && valueField.getType() == int.class;
        this.isStringValue = valueField != null && valueField.getType() == String.class;
    }

    @Override
    public void write(JsonWriter out, Enum value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Object innerValue = null;
        if (valueField != null) {
            try {
                innerValue = valueField.get(value);
            } catch (IllegalAccessException e) {
                throw sneakyThrow(e);
            }
        }
        // For example, a constant holding int 3 writes 3, and one holding the String "on" writes
        // "on".
        if (innerValue instanceof Integer && isIntValue) {
            out.value((Number) innerValue);
        } else if (innerValue instanceof String && isStringValue) {
            out.value((String) innerValue);
        } else {
            out.value("");
        }
    }

    @Override
    public Enum read(JsonReader in) throws IOException {
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        Object[] constants = enumClass.getEnumConstants();
        if (constants == null) return null;

        if (in.peek() == com.google.gson.stream.JsonToken.NUMBER) {
            // The number is consumed before matching so the reader stays in step. A fractional
            // number such as 1.5 makes nextInt throw.
            int intValue = in.nextInt();
            if (valueField != null && isIntValue) {
                for (Object constant : constants) {
                    Object iv;
                    try {
                        iv = valueField.get(constant);
                    } catch (IllegalAccessException e) {
                        throw sneakyThrow(e);
                    }
                    // The first match wins; reading 7 when no constant holds 7 falls through to
                    // null.
                    if (iv instanceof Integer && (Integer) iv == intValue) {
                        return (Enum) constant;
                    }
                }
            }
        } else {
            // Strings, booleans, objects and arrays are skipped and decode to null.
            in.skipValue();
        }
        return null;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception escapes unwrapped; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
