// Stand-in for the NetEase NIM SDK (not served): users' public profiles.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public interface UserService {
    /** The profiles of the accounts; with no server, each is named by its account and has no avatar. */
    AbortableFuture<List<UserInfo>> fetchUserInfo(List<String> accounts);
}
