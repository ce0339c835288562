package com.fentedor.mediclientcbd.bean.chat;

public class ChatNoticeBen {

    private String content;
    private String date;
    private String router;
    private String tag;
    private String url;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getRouter() {
        return router;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

}
