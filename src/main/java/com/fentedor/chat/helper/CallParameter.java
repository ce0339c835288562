package com.fentedor.chat.helper;

import android.content.Context;

import java.util.ArrayList;

/**
 * What a call is started with: the callee (one-to-one) or the team and its members, the call type
 * and the chat session it comes from. It also travels as the JSON extra of an incoming call, where
 * the session id tells which chat the call belongs to.
 */
public class CallParameter {
    private transient Context context;
    private String account;
    private String callType;
    private String sessionId;
    private String teamId;
    private String teamName;
    private ArrayList<String> accounts;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public ArrayList<String> getAccounts() {
        return accounts;
    }

    public void setAccounts(ArrayList<String> accounts) {
        this.accounts = accounts;
    }
}
