package com.fentedor.mediclientcbd.data.hybrid;

public class HybridShareData {

    private String content;
    private String icon;
    private String link;
    private String title;
    private int type;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

}
