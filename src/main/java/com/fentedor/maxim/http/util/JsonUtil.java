package com.fentedor.maxim.http.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * JSON helpers on Gson. Parse methods give null for empty input and throw on malformed JSON.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) return null;
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Type type) {
        if (json == null || json.length() == 0) return null;
        return GSON.fromJson(json, type);
    }

    public static <T> T getObject(String json, Class<T> clazz) {
        return parseObject(json, clazz);
    }

    public static <T> ArrayList<T> parseArrList(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) return new ArrayList<>();
        ArrayList<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        return list != null ? list : new ArrayList<T>();
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The "data" object of a response envelope such as {"code":0,"data":{...}}; null when the
     * response has no object under "data".
     */
    public static JsonObject jsonData(String response) {
        if (response == null || response.length() == 0) return null;
        JsonElement root = JsonParser.parseString(response);
        if (!root.isJsonObject()) return null;
        JsonElement data = root.getAsJsonObject().get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }
}
