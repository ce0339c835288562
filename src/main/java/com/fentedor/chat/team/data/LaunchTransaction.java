package com.fentedor.chat.team.data;

/**
 * A team call being started: the team it is for and, once made, its room.
 */
public class LaunchTransaction {
    private String teamID;
    private String roomName;

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
