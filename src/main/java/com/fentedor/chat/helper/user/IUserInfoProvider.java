/*
 * Looks up a user's info by account asynchronously, typed to a UserInfo subtype.
 */
package com.fentedor.chat.helper.user;

import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public  interface IUserInfoProvider<T extends UserInfo> {
    void getUserInfoAsync(String account, final SimpleCallback<T> callback);
}
