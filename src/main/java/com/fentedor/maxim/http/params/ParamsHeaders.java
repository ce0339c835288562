package com.fentedor.maxim.http.params;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request headers by name; a later put of the same name replaces the value.
 */
public class ParamsHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public ParamsHeaders() {
    }

    public ParamsHeaders put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
        return this;
    }

    public ParamsHeaders put(ParamsHeaders headers) {
        if (headers != null && headers != this) {
            headersMap.putAll(headers.headersMap);
        }
        return this;
    }

    public String get(String key) {
        return headersMap.get(key);
    }

    public boolean isEmpty() {
        return headersMap.isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : headersMap.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue()).append("\n");
        }
        return sb.toString();
    }
}
