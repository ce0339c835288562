/*
 * Converts SearchType to and from its integer value for Gson. read always consumes one full JSON
 * value. It yields null for JSON null, for text that is not an integer, for objects lacking a
 * usable value and for other tokens. write turns a null SearchType into JSON null.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.trtc.tuikit.atomicxcore.api.search.SearchType;

import java.io.IOException;
import java.util.Objects;

import kotlin.text.StringsKt;

/**
 * Accepts a bare number, a string passed through StringsKt.toIntOrNull, or an object carrying it under value, so 5
 * and {"value":5} read alike. Output is always a bare number.
 */
public final class SearchTypeTypeAdapter extends TypeAdapter<SearchType> {

    @Override
    public SearchType read(JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER) {
            // Fractions and numbers beyond int range make nextInt throw NumberFormatException
            // rather than yield null.
            return new SearchType(reader.nextInt());
        } else if (token == JsonToken.STRING) {
            final String stringValue = reader.nextString();
            // For example, "12" gives 12, while "12a" or "-" give null, because toIntOrNull parses
            // only a whole signed integer.
            final Integer intValueFromString = StringsKt.toIntOrNull(stringValue);
            if (intValueFromString != null) {
                return new SearchType(intValueFromString);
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
                // Unrelated keys are skipped. With {"value":5,"value":"x"} the later entry wins,
                // and the result is null.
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
            // An object with no value key, or one whose value did not parse, reads as null.
            if (extracted != null) {
                return new SearchType(extracted);
            }
            return null;
        } else {
            // Arrays and booleans are consumed whole and read as null.
            reader.skipValue();
            return null;
        }
    }

    @Override
    public void write(JsonWriter writer, SearchType value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(Integer.valueOf(value.getValue()));
        }
    }
}
