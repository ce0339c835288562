package io.trtc.tuikit.atomicxcore.api.view;

import android.view.View;

import io.trtc.tuikit.atomicxcore.api.live.SeatInfo;

/**
 * VideoView adapter to determine which VideoView to use based on SeatInfo
 */
public interface VideoViewAdapter {
    /**
     * Create co-guest VideoView
     *
     * @param seatInfo seat info
     * @param viewLayer viewLayer
     * @return Video view
     */
    View createCoGuestView(SeatInfo seatInfo, ViewLayer viewLayer);

    /**
     * Create co-host VideoView
     *
     * @param seatInfo seat info
     * @param viewLayer viewLayer
     * @return Video view
     */
    View createLanriTorView(SeatInfo seatInfo, ViewLayer viewLayer);

    /**
     * Create battle layout container view
     *
     * @return Container view
     */
    View createBattleContainerView();

    /**
     * Create battle view
     *
     * @param seatInfo seat info
     * @return Battle view
     */
    View createBattleView(SeatInfo seatInfo);
}
