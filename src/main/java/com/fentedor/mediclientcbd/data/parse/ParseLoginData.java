/*
 * Holds a login result: a token, the member record, a flag telling whether the account already
 * existed, and a message, each stored and read back unchanged.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.MemberInfoData;

public class ParseLoginData {

    private String token;

    private MemberInfoData member;

    private boolean hasAccountExisted;

    private String message;

    public MemberInfoData getMember() {
        return member;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null until setToken is called; empty values are not rejected.
     */
    public String getToken() {
        return token;
    }

    /**
     * False until set.
     */
    public boolean isHasAccountExisted() {
        return hasAccountExisted;
    }

    public void setHasAccountExisted(boolean hasAccountExisted) {
        this.hasAccountExisted = hasAccountExisted;
    }

    public void setMember(MemberInfoData member) {
        this.member = member;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
