package com.fentedor.mediclientcbd.bean;

public class OperateServiceBean {

    private String downloadLink;
    private String icon;
    private String identifier;
    private String jumpLink;
    private String message;
    private String name;
    private boolean status;

    public String getDownloadLink() {
        return downloadLink;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public boolean isStatus() {
        return status;
    }

}
