// Stand-in for the NetEase NIM/AVChat SDK (not served): no network or media.
package com.netease.nimlib.sdk.uinfo.model;

public class UserInfo {
    public void getName() {}
    public void getAvatar() {}
}
