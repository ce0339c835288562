/*
 * Generic Gson adapter for enums that serializes a constant through its declared value field when
 * that field is an int or a String. The constructor looks up the field once by reflection, and
 * read and write reuse it on every call. Reading accepts a string or a number and tries the value
 * field first, then the constant name for strings. Anything unmatched becomes null rather than an
 * error.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

import kotlin.text.StringsKt;

final class EnumTypeAdapter<T extends Enum<?>> extends TypeAdapter<T> {

    /**
     * Supplies the constants searched on every read.
     */
    private final Class<T> enumClass;

    /**
     * Null when the enum declares no field named value; only a field declared on enumClass itself
     * is looked up.
     */
    private final Field valueField;

    private final boolean isIntValue;

    private final boolean isStringValue;

    public EnumTypeAdapter(Class<T> enumClass) {
        super();

        this.enumClass = enumClass;

        // 若枚举声明了 value 字段，则按该字段的值（int 或 String）序列化
        Field field;
        try {
            field = enumClass.getDeclaredField("value");
            // getDeclaredField also finds private fields, and setAccessible lets the later get
            // calls read them.
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            field = null;
        }
        valueField = field;

        // At most one of these flags is true. A value field of any other type leaves both false,
        // so read falls back to names.
        isIntValue = valueField != null && valueField.getType() == int.class;

        isStringValue = valueField != null && valueField.getType() == String.class;
    }

    @Override
    public T read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        // getEnumConstants returns null when the class is not an enum type.
        final T[] constants = enumClass.getEnumConstants();
        if (constants == null) {
            return null;
        }
        final JsonToken token = reader.peek();
        if (token == JsonToken.STRING) {
            final String stringValue = reader.nextString();
            if (valueField != null) {
                // For int value fields the string goes through StringsKt.toIntOrNull, and a null result skips
                // straight to the name pass.
                if (isIntValue) {
                    final Integer intValueFromString = StringsKt.toIntOrNull(stringValue);
                    if (intValueFromString != null) {
                        for (T enumValue : constants) {
                            final Object fieldValueRaw;
                            try {
                                fieldValueRaw = valueField.get(enumValue);
                            } catch (IllegalAccessException e) {
                                throw sneakyThrow(e);
                            }
                            // Field.get boxes an int field into an Integer, so equals compares
                            // numbers. With constants whose value fields are 1 and 2, the string
                            // "2" matches the second constant.
                            if (intValueFromString.equals(fieldValueRaw)) {
                                return enumValue;
                            }
                        }
                    }
                } else if (isStringValue) {
                    for (T enumValue : constants) {
                        Object fieldValueRaw;
                        try {
                            fieldValueRaw = valueField.get(enumValue);
                        } catch (IllegalAccessException e) {
                            throw sneakyThrow(e);
                        }
                        if (stringValue.equals(fieldValueRaw)) {
                            return enumValue;
                        }
                    }
                }
            }
            // Also reached when the value field found no match, so a constant's own name still
            // resolves for an enum with an int value field.
            for (T enumValue : constants) {
                if (enumValue.name().equals(stringValue)) {
                    return enumValue;
                }
            }
            return null;
        } else if (token == JsonToken.NUMBER) {
            // nextInt throws NumberFormatException for a number with a fraction or outside int
            // range.
            final int intValue = reader.nextInt();
            // Numbers match only an int value field and ordinals are never used, so 0 reads as
            // null for an enum without one.
            if (valueField != null && isIntValue) {
                for (T enumValue : constants) {
                    Object fieldValueRaw;
                    try {
                        fieldValueRaw = valueField.get(enumValue);
                    } catch (IllegalAccessException e) {
                        throw sneakyThrow(e);
                    }
                    if (fieldValueRaw instanceof Integer && ((Integer) fieldValueRaw) == intValue) {
                        return enumValue;
                    }
                }
            }
            return null;
        } else {
            reader.skipValue();
            return null;
        }
    }

    @Override
    public void write(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        if (valueField != null) {
            final Object fieldValue;
            try {
                fieldValue = valueField.get(value);
            } catch (IllegalAccessException e) {
                throw sneakyThrow(e);
            }
            if (isIntValue && fieldValue instanceof Integer) {
                writer.value((Integer) fieldValue);
                return;
            }
            if (isStringValue && fieldValue instanceof String) {
                writer.value((String) fieldValue);
                return;
            }
        }
        // Enums without an int or String value field are written as an empty string. read turns
        // that back into null, because no constant name is empty.
        writer.value("");
    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // Declaring RuntimeException as the return type lets callers write throw sneakyThrow(e),
        // which ends the branch for the compiler. The method itself always throws.
        throw (E) thrown;
    }
}
