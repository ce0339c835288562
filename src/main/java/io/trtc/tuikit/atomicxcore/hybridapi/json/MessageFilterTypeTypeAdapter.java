/*
 * Gson adapter between MessageFilterType and its integer value. Each read consumes exactly one
 * JSON value, whatever its shape, and returns null for JSON null, for non-numeric text and for any
 * other token. write maps a null filter to JSON null.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.trtc.tuikit.atomicxcore.api.message.MessageFilterType;

import java.io.IOException;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Reads a bare number, a string passed through StringsKt.toIntOrNull, or an object whose value field holds either,
 * so 2 and {"value":2} give the same result. Writing always emits a bare number.
 */
public final class MessageFilterTypeTypeAdapter extends TypeAdapter<MessageFilterType> {

    @Override
    public MessageFilterType read(JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER) {
            // nextInt throws NumberFormatException for fractional or out-of-range numbers, so
            // those fail instead of returning null.
            return new MessageFilterType(reader.nextInt());
        } else if (token == JsonToken.STRING) {
            final String stringValue = reader.nextString();
            // toIntOrNull rejects surrounding spaces and fractions, so "3" reads as 3 while " 3"
            // and "3.0" read as null.
            final Integer intValueFromString = StringsKt.toIntOrNull(stringValue);
            if (intValueFromString != null) {
                return new MessageFilterType(intValueFromString);
            }
            return null;
        } else if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (token == JsonToken.BEGIN_OBJECT) {
            reader.beginObject();

            Integer extracted = null;
            while (reader.hasNext()) {
                final String fieldName = reader.nextName();
                // Other keys are skipped, so {"value":"7","id":1} reads as 7. If value repeats,
                // the last one wins, and a value of any other type resets the result to null.
                if (Objects.equals(fieldName, "value")) {
                    final JsonToken fieldToken = reader.peek();
                    if (fieldToken == JsonToken.NUMBER) {
                        extracted = reader.nextInt();
                    } else if (fieldToken == JsonToken.STRING) {
                        final String stringValue = reader.nextString();
                        extracted = StringsKt.toIntOrNull(stringValue);
                    } else {
                        reader.skipValue();
                        extracted = null;
                    }
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            // An object without a usable value reads as null.
            if (extracted != null) {
                return new MessageFilterType(extracted);
            }
            return null;
        } else {
            // Arrays and booleans are consumed whole and read as null.
            reader.skipValue();
            return null;
        }
    }

    @Override
    public void write(JsonWriter writer, MessageFilterType value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(Integer.valueOf(value.getValue()));
        }
    }
}
