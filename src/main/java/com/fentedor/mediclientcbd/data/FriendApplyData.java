package com.fentedor.mediclientcbd.data;

public class FriendApplyData {

    private String nickname;
    private String portrait;
    private String source;
    private int state;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getSource() {
        return source;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

}
