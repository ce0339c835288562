/*
 * Receives battle events, from a request passed between an inviter and an invitee through the
 * battle's start, membership changes and end. Every method has an empty body, so subclasses
 * override only the events they handle.
 */
package io.trtc.tuikit.atomicxcore.api.live;

import java.util.List;

public abstract class BattleListener {

    public void onBattleRequestReceived(String battleID, SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    public void onBattleRequestCancelled(String battleID, SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    public void onBattleRequestTimeout(String battleID, SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    public void onBattleRequestAccept(String battleID, SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    public void onBattleRequestReject(String battleID, SeatUserInfo inviter, SeatUserInfo invitee) {
    }

    /**
     * The start event reports one inviter with a list of invitees, while request events name a
     * single invitee.
     */
    public void onBattleStarted(BattleInfo battleInfo, SeatUserInfo inviter, List<SeatUserInfo> invitees) {
    }

    public void onBattleEnded(BattleInfo battleInfo, BattleEndedReason reason) {
    }

    public void onUserJoinBattle(String battleID, SeatUserInfo battleUser) {
    }

    public void onUserExitBattle(String battleID, SeatUserInfo battleUser) {
    }
}
