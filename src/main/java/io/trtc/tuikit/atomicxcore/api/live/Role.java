/*
 * Maps integer role codes to Role constants: OWNER is 0, ADMIN is 1 and GENERAL_USER is 2. The
 * lookup goes through a map filled once in the static initializer and read by parse.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

public enum Role {
    OWNER(0),
    ADMIN(1),
    GENERAL_USER(2);

    private static final EnumEntries<Role> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    private static final Map<Integer, Role> valueMap;

    static {
        Role[] items = values();
        Map<Integer, Role> map = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(items.length), 16));
        for (Role item : items) {
            // Each constant is keyed by its own code, so parse(c).getValue() equals c for any c
            // from 0 to 2.
            map.put(item.getValue(), item);
        }
        valueMap = map;
    }

    public static final Role parse(int value) {
        return Companion.parse(value);
    }

    private final int value;

    Role(int value) {
        this.value = value;
    }

    public static EnumEntries<Role> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final Role parse(int value) {
            Role role = Role.valueMap.get(value);
            // The fallback is GENERAL_USER rather than the first constant, so an unknown code such
            // as 5 never yields OWNER or ADMIN.
            return (role == null) ? Role.GENERAL_USER : role;
        }
    }
}
