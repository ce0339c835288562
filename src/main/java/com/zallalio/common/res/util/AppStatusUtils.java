package com.zallalio.common.res.util;

/**
 * Whether the app went through its launch screen in this process: the status is -1 until the
 * splash sets it, so -1 in a later screen means the process was recreated by the system.
 */
public class AppStatusUtils {

    private static final AppStatusUtils INSTANCE = new AppStatusUtils();

    private int mAppStatus = -1;

    public static AppStatusUtils getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return mAppStatus;
    }

    public void setAppStatus(int appStatus) {
        mAppStatus = appStatus;
    }
}
