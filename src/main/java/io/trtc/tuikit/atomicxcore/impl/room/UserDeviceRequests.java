/*
 * Couples a user id with a raw map of that user's device requests; equality compares both fields
 * by value and the hash combines them as 31 times the id's hash plus the map's hash.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable pair of a user id and that user's device requests, with value-based
 * {@link #equals(Object)}, {@link #hashCode()} and {@link #toString()}.
 */
public final class UserDeviceRequests {

    public final String userId;

    /**
     * Equality and hashing read the map's contents, so if the map changes after an instance is
     * stored in a hash-based collection, its hash changes too.
     */
    public final Map deviceRequests;

    public UserDeviceRequests(
            final String userId,
            final Map deviceRequests) {
        // Both fields are checked non-null here, which lets hashCode call userId.hashCode without
        // a null check.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(deviceRequests, "deviceRequests");
        this.userId = userId;
        this.deviceRequests = deviceRequests;
    }

    // Data-class equals
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserDeviceRequests)) {
            return false;
        }
        UserDeviceRequests other = (UserDeviceRequests) o;
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(deviceRequests, other.deviceRequests)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = userId.hashCode();
        result = 31 * result + deviceRequests.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "UserDeviceRequests(userId=" + userId + ", deviceRequests=" + deviceRequests + ")";
    }
}
