/*
 * Declares an empty final class with no fields or methods.
 */
package io.trtc.tuikit.atomicxcore.impl.room;

public final class RoomDefaults {
}
