package com.zallalio.live.ui.bean;

import java.util.List;

/**
 * A meeting member and what they may do in the room.
 */
public class MeetingMemberBean {
    private String hospital;
    private String name;
    private List<String> roleList;
    private String username;
    public boolean isCamera;
    public boolean isChairman;
    public boolean isCourse;
    public boolean isMic;
    public boolean isMute;
    public boolean isShare;

    public String getHospital() {
        return hospital;
    }

    public String getName() {
        return name;
    }

    public List<String> getRoleList() {
        return roleList;
    }

    public String getUsername() {
        return username;
    }
}
