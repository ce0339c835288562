package com.zallalio.common.http.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallalio.common.log.MaxLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON with gson. The parse methods never throw: unreadable or empty text gives null (or an empty
 * list) and a log line.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T parseObject(String json, Type type) {
        if (TextUtils.isEmpty(json) || type == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            MaxLog.e("JsonUtil", "parse failed: " + e.getMessage());
            return null;
        }
    }

    /** As parseObject(json, type), with T taken from cls (so Kotlin callers need no type argument). */
    public static <T> T parseObject(String json, Class<T> cls) {
        return parseObject(json, (Type) cls);
    }

    public static <T> T getObject(String json, Class<T> cls) {
        return parseObject(json, (Type) cls);
    }

    /** The elements of a JSON array as cls; empty when json is empty or not an array. */
    public static <T> List<T> parseArrList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(GSON.fromJson(element, cls));
            }
        } catch (Exception e) {
            MaxLog.e("JsonUtil", "parse list failed: " + e.getMessage());
        }
        return list;
    }

    /** The value of key in a JSON object, as text; null when absent or unreadable. */
    public static String getJsonString(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            MaxLog.e("JsonUtil", "read " + key + " failed: " + e.getMessage());
            return null;
        }
    }
}
