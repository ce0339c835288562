package com.fentedor.mediclientcbd.data.message;

public class SystemMessageData {

    private String content;
    private long created;
    private String ext;
    private String id;
    private String router;
    private String tag;
    private String title;
    private String type;

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public String getRouter() {
        return router;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

}
