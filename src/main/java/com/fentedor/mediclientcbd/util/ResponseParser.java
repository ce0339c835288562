package com.fentedor.mediclientcbd.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the answers of the legacy (loopj) requests. An answer is a JSON object; it succeeded when
 * "isSuccess" is true or, without that key, when "code" is 0. Its payload is under "data".
 */
public final class ResponseParser {

    private static final Gson GSON = new Gson();

    private ResponseParser() {
    }

    private static JsonObject root(String response) {
        if (response == null || response.trim().isEmpty()) return null;
        try {
            JsonElement e = JsonParser.parseString(response);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public static boolean isSuccess(String response) {
        JsonObject o = root(response);
        if (o == null) return false;
        if (o.has("isSuccess")) return o.get("isSuccess").getAsBoolean();
        if (o.has("code")) return o.get("code").getAsInt() == 0;
        return false;
    }

    /** The answer's top-level fields (nested objects and arrays as JSON text); empty when unreadable. */
    public static HashMap<String, Object> toMap(String response) {
        HashMap<String, Object> map = new HashMap<>();
        JsonObject o = root(response);
        if (o == null) return map;
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonNull()) map.put(e.getKey(), null);
            else if (v.isJsonPrimitive()) map.put(e.getKey(), v.getAsJsonPrimitive().isString() ? v.getAsString() : v.getAsJsonPrimitive().toString());
            else map.put(e.getKey(), v.toString());
        }
        return map;
    }

    private static JsonElement data(String response) {
        JsonObject o = root(response);
        if (o == null) return null;
        return o.has("data") ? o.get("data") : o;
    }

    /** A bean of the same class as bean, read from the answer's "data"; bean itself when there is none. */
    @SuppressWarnings("unchecked")
    public static <T> T fill(T bean, String response) {
        JsonElement d = data(response);
        if (bean == null || d == null || !d.isJsonObject()) return bean;
        return (T) GSON.fromJson(d, bean.getClass());
    }

    /** The string field of the answer's "data" (or of the answer) with that name; null when absent. */
    public static String getString(String response, String name) {
        JsonElement d = data(response);
        if (d == null || !d.isJsonObject()) return null;
        JsonElement v = d.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /** Replaces the list's content with the items of the answer's "data" array, read as itemClass. */
    public static <T> List<T> fillList(List<T> list, String response, Class<T> itemClass) {
        JsonElement d = data(response);
        if (d == null || !d.isJsonArray()) return list;
        JsonArray array = d.getAsJsonArray();
        List<T> items = GSON.fromJson(array, TypeToken.getParameterized(List.class, itemClass).getType());
        list.clear();
        list.addAll(items);
        return list;
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideSoftInput(Context context) {
        if (!(context instanceof Activity)) return;
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
