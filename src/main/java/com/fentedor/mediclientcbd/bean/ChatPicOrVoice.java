package com.fentedor.mediclientcbd.bean;

public class ChatPicOrVoice {

    private String created;
    private String url;

    public String getCreated() {
        return created;
    }

    public String getUrl() {
        return url;
    }

}
