/*
 * Lists message-receiving options with int codes 0 to 4 and decodes a code through a map built
 * once in the static block. Unknown codes fall back to RECEIVE. The static parse and
 * Companion.parse use the same map.
 */
package io.trtc.tuikit.atomicxcore.api.conversation;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ReceiveMessageOpt {
    RECEIVE(0),
    NOT_RECEIVE(1),
    NOT_NOTIFY(2),
    NOT_NOTIFY_EXCEPT_MENTION(3),
    NOT_RECEIVE_EXCEPT_MENTION(4);

    public static final Companion Companion = new Companion();

    private final int value;

    ReceiveMessageOpt(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Keyed by each constant's code; LinkedHashMap keeps declaration order, though lookups alone
     * do not depend on it.
     */
    private static final Map<Integer, ReceiveMessageOpt> valueMap;

    static {
        Map<Integer, ReceiveMessageOpt> map = new LinkedHashMap<>();
        for (ReceiveMessageOpt opt : ReceiveMessageOpt.values()) {
            map.put(opt.value, opt);
        }
        valueMap = map;
    }

    public static ReceiveMessageOpt parse(int value) {
        return Companion.parse(value);
    }

    public static final class Companion {
        private Companion() {}

        public ReceiveMessageOpt parse(int value) {
            ReceiveMessageOpt opt = valueMap.get(value);
            // Example: parse(4) gives NOT_RECEIVE_EXCEPT_MENTION, while parse(-1) or parse(5) give
            // RECEIVE, the option with code 0.
            return opt != null ? opt : RECEIVE;
        }
    }
}
