/*
 * Lists group mention kinds with int codes and maps a code back to its constant through a map
 * filled once at class initialization. Any code not in the map falls back to AT_ME. The static
 * parse only forwards to the shared Companion.
 */
package io.trtc.tuikit.atomicxcore.api.conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public enum GroupAtType {
    AT_ME(1),
    AT_ALL(2),
    AT_ALL_AT_ME(3);

    public static final Companion Companion = new Companion();

    private final int value;

    GroupAtType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    private static final Map<Integer, GroupAtType> valueMap;

    static {
        Map<Integer, GroupAtType> map = new LinkedHashMap<>();
        for (GroupAtType type : GroupAtType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static GroupAtType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public GroupAtType parse(int value) {
            GroupAtType type = valueMap.get(value);
            // parse never returns null. parse(3) gives AT_ALL_AT_ME, while parse(0) or parse(4)
            // give AT_ME, so an unknown code cannot be told apart from a real AT_ME.
            return type != null ? type : AT_ME;
        }
    }
}
