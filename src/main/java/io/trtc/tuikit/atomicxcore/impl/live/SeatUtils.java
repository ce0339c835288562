/*
 * Helpers that find a seat by user ID and check whether a layout has a seat sized to the canvas.
 */
package io.trtc.tuikit.atomicxcore.impl.live;

import io.trtc.tuikit.atomicxcore.api.live.LiveSeatStore;
import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class SeatUtils {
    public static SeatInfo findSeatByUserId(LiveSeatStore liveSeatStore, String userId) {
        Intrinsics.checkNotNullParameter(liveSeatStore, "<this>");
        // A null or empty ID returns null at once, so seats whose user ID is empty are never
        // matched.
        if (userId == null || userId.length() == 0) {
            return null;
        }
        for (Object seat : (Iterable<?>) liveSeatStore.getLiveSeatState().getSeatList().getValue()) {
            if (Intrinsics.areEqual(((SeatInfo) seat).getUserInfo().getUserID(), userId)) {
                return (SeatInfo) seat;
            }
        }
        return null;
    }

    public static boolean hasMatchingRegionSize(SeatLayout seatLayout) {
        // Zero or one seat counts as matching, without comparing sizes.
        if (seatLayout.seatList.size() <= 1) {
            return true;
        }
        for (SeatInfo info : (List<SeatInfo>) seatLayout.seatList) {
            // Only width and height are compared, not position. Example: on a 720x1280 canvas, two
            // 360x640 seats give false, while any 720x1280 seat gives true.
            if (info.getRegion().getW() == seatLayout.canvas.getW() && info.getRegion().getH() == seatLayout.canvas.getH()) {
                return true;
            }
        }
        return false;
    }
}
