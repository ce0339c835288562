/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

public interface RoomStateMarker {
}
