package com.zallalio.common.http.params;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters: text values (any value is sent as String.valueOf) and files (multipart).
 */
public class RequestParams {

    private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<>();
    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (value instanceof File) {
            fileParams.put(key, (File) value);
        } else if (key != null) {
            urlParams.put(key, value == null ? "" : String.valueOf(value));
        }
    }

    public void put(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
    }

    public Map<String, String> getUrlParams() {
        return urlParams;
    }

    public Map<String, File> getFileParams() {
        return fileParams;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append("=FILE(").append(e.getValue().getName()).append(')');
        }
        return sb.toString();
    }
}
