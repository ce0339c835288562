/*
 * Lists which feature holds device focus; each constant carries a lowercase string key. A string
 * is decoded back to its constant through a map built once at class initialization. Matching is
 * exact and case-sensitive, and unmatched strings decode to NONE.
 */
package io.trtc.tuikit.atomicxcore.api.device;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DeviceFocusOwner {
    CALL("call"),
    LIVE("live"),
    Room("room"),
    NONE("none");

    public static final Companion Companion = new Companion();

    private final String value;

    DeviceFocusOwner(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Keyed by strings, so lookups use String equality; LinkedHashMap accepts a null key, which
     * simply finds nothing.
     */
    private static final Map<String, DeviceFocusOwner> valueMap;

    static {
        Map<String, DeviceFocusOwner> map = new LinkedHashMap<>();
        for (DeviceFocusOwner owner : DeviceFocusOwner.values()) {
            map.put(owner.value, owner);
        }
        valueMap = map;
    }

    public static DeviceFocusOwner parse(String value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public DeviceFocusOwner parse(String value) {
            DeviceFocusOwner owner = valueMap.get(value);
            // Example: parse("live") gives LIVE, while parse("Live") or parse(null) give NONE.
            return owner != null ? owner : NONE;
        }
    }
}
