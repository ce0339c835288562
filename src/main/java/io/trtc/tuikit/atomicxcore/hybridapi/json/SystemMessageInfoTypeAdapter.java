package io.trtc.tuikit.atomicxcore.hybridapi.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.trtc.tuikit.atomicxcore.api.message.SystemMessageInfo;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a SystemMessageInfo as one JSON object: "type" names its kind (the subclass name, such as
 * "JoinGroup") and the kind's own fields follow. Reading builds that kind again; a missing or
 * unknown type reads as Unknown. Field values go through the given Gson, so its enum and byte
 * array rules apply to them.
 */
public final class SystemMessageInfoTypeAdapter extends TypeAdapter<SystemMessageInfo> {
    private final Gson gson;

    public SystemMessageInfoTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, SystemMessageInfo value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("type", value.getClass().getSimpleName());
        try {
            for (Field field : fieldsOf(value.getClass())) {
                obj.add(field.getName(), gson.toJsonTree(field.get(value), field.getGenericType()));
            }
        } catch (IllegalAccessException e) {
            throw new IOException(e);
        }
        gson.toJson(obj, out);
    }

    @Override
    public SystemMessageInfo read(JsonReader in) throws IOException {
        JsonElement element = gson.fromJson(in, JsonElement.class);
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject obj = element.getAsJsonObject();
        JsonElement type = obj.get("type");
        Class<?> kind = null;
        if (type != null && type.isJsonPrimitive()) {
            for (Class<?> nested : SystemMessageInfo.class.getDeclaredClasses()) {
                if (nested.getSimpleName().equals(type.getAsString()) && SystemMessageInfo.class.isAssignableFrom(nested)) {
                    kind = nested;
                }
            }
        }
        if (kind == null || kind == SystemMessageInfo.Unknown.class) {
            return SystemMessageInfo.Unknown.INSTANCE;
        }
        List<Field> fields = fieldsOf(kind);
        Object[] args = new Object[fields.size()];
        Class<?>[] types = new Class<?>[fields.size()];
        for (int i = 0; i < args.length; i++) {
            Field field = fields.get(i);
            types[i] = field.getType();
            args[i] = gson.fromJson(obj.get(field.getName()), field.getGenericType());
        }
        try {
            Constructor<?> constructor = kind.getDeclaredConstructor(types);
            return (SystemMessageInfo) constructor.newInstance(args);
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IOException("cannot build " + kind.getSimpleName(), e);
        }
    }

    /** The kind's own fields in declaration order, which is the order of its constructor. */
    private static List<Field> fieldsOf(Class<?> kind) {
        List<Field> fields = new ArrayList<>();
        for (Field field : kind.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
