/*
 * Identifies a grid cell by participant id alone, so keys for the same id are equal and hash alike
 * whatever view they hold.
 */
package io.trtc.tuikit.atomicxcore.impl.view.call.grid;

import io.trtc.tuikit.atomicxcore.impl.view.call.CallParticipantView;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemKey {
    public CallParticipantView view;
    /**
     * id must not change while the key sits in a hash-based collection, since hashCode depends on
     * it.
     */
    public String id = "";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridItemKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((GridItemKey) obj).id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }
}
