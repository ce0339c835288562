package com.fentedor.mediclientcbd.bean;

public class MessageData {

    private String abstractId;
    private String content;
    private int id;
    private int isRead;
    private String memberId;
    private String pressToPay;
    private String time;
    private int type;

    public String getAbstractId() {
        return abstractId;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPressToPay() {
        return pressToPay;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

}
