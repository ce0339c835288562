package com.fentedor.mediclientcbd.data.chat;

public class ShelvesTabData {

    private String nickname;
    private String userId;

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

}
