/*
 * Lists conversation kinds with fixed int codes and turns a code back into a constant through a
 * lookup map built once when the enum class initializes. The static parse and the Companion's
 * parse share that map.
 */
package io.trtc.tuikit.atomicxcore.api.conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ConversationType {
    UNKNOWN(0),
    C2C(1),
    GROUP(2);

    public static final Companion Companion = new Companion();

    private final int value;

    ConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The static block fills this map after all constants exist, keyed by each constant's code.
     * parse reads it at call time, so it does not matter that the Companion field was initialized
     * earlier.
     */
    private static final Map<Integer, ConversationType> valueMap;

    static {
        Map<Integer, ConversationType> map = new LinkedHashMap<>();
        for (ConversationType type : ConversationType.values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    public static ConversationType parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        // Returns null for values without a matching type.
        public ConversationType parse(int value) {
            // Example: parse(1) gives C2C, while parse(3) gives null rather than UNKNOWN, even
            // though UNKNOWN has code 0.
            return valueMap.get(value);
        }
    }
}
