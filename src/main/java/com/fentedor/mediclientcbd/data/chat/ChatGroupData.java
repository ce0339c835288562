package com.fentedor.mediclientcbd.data.chat;

public class ChatGroupData {

    private String groupSize;
    private String icon;
    private String id;
    private String name;
    private String sessionId;

    public String getGroupSize() {
        return groupSize;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

}
