package com.fentedor.mediclientcbd.data.parse;

public class ParseNewSessionData {

    private String sessionId;

    public String getSessionId() {
        return sessionId;
    }

}
