/*
 * Gson adapter that stores byte arrays as single-line Base64 strings and reads them back, turning
 * null, non-string and undecodable values into null instead of failing.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json;

import android.util.Base64;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ByteArrayTypeAdapter extends TypeAdapter<byte[]> {

    @Override
    public byte[] read(JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (token == JsonToken.STRING) {
            final String base64 = reader.nextString();
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch below turns into null.
                return Base64.decode(base64, Base64.NO_WRAP);
            } catch (Exception e) {
                return null;
            }
        } else {
            // Skipping consumes the whole value, such as an array, so the reader stays positioned
            // for the next token.
            reader.skipValue();
            return null;
        }
    }

    @Override
    public void write(JsonWriter writer, byte[] value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(Base64.encodeToString(value, Base64.NO_WRAP));
        }
    }
}
