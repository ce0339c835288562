/*
 * Reads and writes CustomMessageInfo as a JSON object with data, description and extensionInfo
 * keys. read collects the three fields through the private helpers and builds the message once the
 * object ends. write always emits all three keys and writes explicit nulls for absent values.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.trtc.tuikit.atomicxcore.api.message.CustomMessageInfo;

import java.io.IOException;

import kotlin.text.Charsets;

/**
 * data and extensionInfo are written as the text of their bytes in charset Charsets.UTF_8, not as Base64. A
 * write-read round trip keeps only bytes that decode cleanly in that charset.
 */
public final class CustomMessageInfoTypeAdapter extends TypeAdapter<CustomMessageInfo> {

    @Override
    public CustomMessageInfo read(JsonReader reader) throws IOException {
        // A JSON null stands for the whole message being absent, not for an empty message.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        reader.beginObject();
        String name;
        // Fields missing from the input stay null, so {"data":"hi"} gives the bytes 0x68 0x69, a
        // null description and a null extensionInfo.
        byte[] newData = null;
        String newDescription = null;
        byte[] newExtension = null;
        while (reader.hasNext()) {
            name = reader.nextName();
            if (name == null) {
                reader.skipValue();
                continue;
            }
            // Unknown keys are skipped, and a key that repeats overwrites its earlier value.
            switch (name) {
                case "data":
                    newData = readUtf8StringAsByteArray(reader);
                    break;
                case "description":
                    newDescription = readNullableString(reader);
                    break;
                case "extensionInfo":
                    newExtension = readUtf8StringAsByteArray(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new CustomMessageInfo(newData, newDescription, newExtension);
    }

    @Override
    public void write(JsonWriter writer, CustomMessageInfo value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        writer.name("data");
        writeByteArrayAsUtf8String(writer, value.getData());
        writer.name("description");
        if (value.getDescription() == null) {
            writer.nullValue();
        } else {
            writer.value(value.getDescription());
        }
        writer.name("extensionInfo");
        writeByteArrayAsUtf8String(writer, value.getExtensionInfo());
        writer.endObject();
    }

    private byte[] readUtf8StringAsByteArray(JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (token == JsonToken.STRING) {
            final String raw = reader.nextString();
            return raw.getBytes(Charsets.UTF_8);
        } else {
            // A number, object or array given for a byte field is consumed and read as null rather
            // than raising an error.
            reader.skipValue();
            return null;
        }
    }

    private String readNullableString(JsonReader reader) throws IOException {
        final JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (token == JsonToken.STRING) {
            return reader.nextString();
        }
        // A non-string description is skipped the same way and treated as null.
        reader.skipValue();
        return null;
    }

    private void writeByteArrayAsUtf8String(JsonWriter writer, byte[] value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            // new String replaces malformed UTF-8 sequences with U+FFFD, which is where non-UTF-8
            // bytes are lost.
            writer.value(new String(value, Charsets.UTF_8));
        }
    }
}
