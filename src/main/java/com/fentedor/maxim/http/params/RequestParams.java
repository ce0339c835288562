package com.fentedor.maxim.http.params;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters of one request: plain values go to urlParamsMap (query string for GET, form fields for
 * POST), files to fileParamsMap (multipart parts). A collection puts one value per element under
 * the same key; a null value is not sent.
 */
public class RequestParams {

    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public RequestParams() {
    }

    public RequestParams put(String key, Object value) {
        if (key == null || value == null) {
            return this;
        }
        if (value instanceof File) {
            list(fileParamsMap, key).add((File) value);
        } else if (value instanceof Collection) {
            for (Object item : (Collection<?>) value) {
                put(key, item);
            }
        } else if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                put(key, item);
            }
        } else {
            list(urlParamsMap, key).add(String.valueOf(value));
        }
        return this;
    }

    /** Adds every value of another set; keys already here keep their values and get the new ones after them. */
    public RequestParams put(RequestParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                list(urlParamsMap, e.getKey()).addAll(e.getValue());
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                list(fileParamsMap, e.getKey()).addAll(e.getValue());
            }
        }
        return this;
    }

    public boolean hasFiles() {
        return !fileParamsMap.isEmpty();
    }

    private static <V> List<V> list(Map<String, List<V>> map, String key) {
        List<V> l = map.get(key);
        if (l == null) {
            l = new ArrayList<>();
            map.put(key, l);
        }
        return l;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : urlParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(e.getKey()).append("=").append(e.getValue().size() == 1 ? e.getValue().get(0) : e.getValue());
        }
        for (Map.Entry<String, List<File>> e : fileParamsMap.entrySet()) {
            if (sb.length() > 0) sb.append("&");
            sb.append(e.getKey()).append("=").append(e.getValue());
        }
        return sb.toString();
    }
}
