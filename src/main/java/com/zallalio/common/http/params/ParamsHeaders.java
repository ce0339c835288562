package com.zallalio.common.http.params;

import java.util.LinkedHashMap;

/**
 * Request headers, kept in insertion order.
 */
public class ParamsHeaders extends LinkedHashMap<String, String> {

    /** Adds all of other's headers, replacing those of the same name. */
    public void put(ParamsHeaders other) {
        if (other != null) {
            putAll(other);
        }
    }
}
