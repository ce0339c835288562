package com.fentedor.chat.helper.user;

import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Profiles from NimInfoCache.
 */
public class DefaultUserInfoProvider implements IUserInfoProvider<UserInfo> {
    @Override
    public void getUserInfoAsync(String account, SimpleCallback<UserInfo> callback) {
        NimInfoCache.getInstance().getUserInfoAsync(account, callback);
    }
}
