/*
 * Static holder that creates the default user-info and team providers on first access. This class
 * has no setters, so these getters always return those defaults.
 */
package com.fentedor.chat.helper.user;

public class NimUIKitImpl {
    private static  IUserInfoProvider userInfoProvider;
    private static  TeamProvider mTeamProvider;

    public static IUserInfoProvider getUserInfoProvider() {
        if (userInfoProvider == null){
            userInfoProvider = new DefaultUserInfoProvider();
        }
        return userInfoProvider;
    }

    public static TeamProvider getTeamProvider() {
        if (mTeamProvider == null){
            mTeamProvider = new DefaultTeamProvider();
        }
        return mTeamProvider;
    }
}
