// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.auth;

public class LoginInfo {
    public java.lang.Object /*FIXME*/ getAccount() { return null; }
    public LoginInfo(java.lang.String s, java.lang.String s2) {}
}
