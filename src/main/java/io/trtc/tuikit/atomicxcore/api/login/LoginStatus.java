/*
 * Turns integer login-state codes into one of two entries and back; the codes are 3 for UNLOGIN
 * and 1 for LOGINED rather than ordinals, so getValue and a map built at class load carry the
 * numbers, and parse falls back to UNLOGIN.
 */
package io.trtc.tuikit.atomicxcore.api.login;

import kotlin.collections.MapsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LoginStatus {
    UNLOGIN(3),
    LOGINED(1);

    private static final EnumEntries $ENTRIES;
    public static final Companion Companion;
    private static final Map<Integer, LoginStatus> valueMap;
    private final int value;

    private LoginStatus(final int value) {
        this.value = value;
    }

    public static EnumEntries<LoginStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Static shortcut so callers need not go through Companion; it returns the same result as
     * Companion.parse.
     */
    public static final LoginStatus parse(final int value) {
        return Companion.parse(value);
    }

    public final int getValue() {
        return value;
    }

    static {
        LoginStatus[] entries = values();
        // Even with only two entries this allocates capacity 16, the floor set by coerceAtLeast.
        Map<Integer, LoginStatus> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(
                MapsKt.mapCapacity(entries.length), 16)
        );

        for (LoginStatus element : entries) {
            destination.put(element.value, element);
        }

        valueMap = destination;
        $ENTRIES = EnumEntriesKt.enumEntries(values());
        Companion = new LoginStatus.Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final LoginStatus parse(final int value) {
            LoginStatus enumValueOrNull = LoginStatus.valueMap.get(value);
            // Any code other than 1 or 3, such as 0 or 2, is read as UNLOGIN.
            return enumValueOrNull != null ? enumValueOrNull : LoginStatus.UNLOGIN;
        }
    }
}
