package com.fentedor.mediclientcbd.bean;

public class ChatPicOrVoice {

    private Long created;
    private String url;

    public Long getCreated() {
        return created;
    }

    public String getUrl() {
        return url;
    }

}
