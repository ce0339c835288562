// Stand-in for the NetEase NIM SDK (not served): a user's public profile.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getName();

    String getAvatar();
}
