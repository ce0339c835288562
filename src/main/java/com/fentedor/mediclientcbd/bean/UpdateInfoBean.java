package com.fentedor.mediclientcbd.bean;

public class UpdateInfoBean {

    private String chatUrl;
    private String downLoadUrl;
    private int forceUpdate;
    private String packageSize;
    private String updateContent;
    private String version;

    public String getChatUrl() {
        return chatUrl;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersion() {
        return version;
    }

}
